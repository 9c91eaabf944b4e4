/*
 * Binds the about-us screen's title: bind runs the base binding, then looks up the required
 * tv_title view and casts it into the activity's field. unbind clears that field after the base
 * unbind.
 */
package com.ralranex.jkzx.act;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity$$ViewBinder;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing and uses the description string in its
    // message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_title = null;
  }
}
