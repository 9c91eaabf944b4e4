/*
 * Connects CommentActivity's annotated fields to views in its layout and wires the send button,
 * after the base binder has bound its own fields. bind and unbind form a pair: bind fills five
 * fields and installs the click listener, and unbind clears those same five fields so the activity
 * no longer holds the views.
 */
package com.ralranex.jkzx.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity$$ViewBinder;

@SuppressWarnings("all")
public class CommentActivity$$ViewBinder<T extends CommentActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so each of these ids
    // must exist in the activity's view tree when bind runs.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.et_comm, "field 'et_comm'");
    target.et_comm = finder.castView(view, R.id.et_comm, "field 'et_comm'");
    view = finder.findRequiredView(source, R.id.rl_send, "field 'rl_send' and method 'sendComment'");
    target.rl_send = finder.castView(view, R.id.rl_send, "field 'rl_send'");
    // The debouncing listener drops repeat taps that arrive before the main thread re-enables it,
    // so a quick double tap calls sendComment only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.sendComment();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_title = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.et_comm = null;
    target.rl_send = null;
  }
}
