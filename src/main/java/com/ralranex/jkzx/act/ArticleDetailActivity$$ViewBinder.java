/*
 * Binds the article detail screen. After the base binding, the web view and the bottom layout are
 * looked up and cast into the activity's fields. The share icon gets a debounced click listener
 * that calls share(). unbind clears both fields but leaves the click listener on the view.
 */
package com.ralranex.jkzx.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity$$ViewBinder;

public class ArticleDetailActivity$$ViewBinder<T extends ArticleDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.iv_share, "method 'share'");
    // The debouncing listener drops clicks that arrive before the main thread has run again after
    // a handled click, so a fast double tap calls share() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mWebView = null;
    target.ll_bottom = null;
  }
}
