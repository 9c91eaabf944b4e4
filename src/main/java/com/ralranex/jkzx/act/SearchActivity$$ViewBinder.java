/*
 * Binds SearchActivity's search field and clear icon to its fields and attaches click listeners to
 * the clear icon, the search button text and the back icon. Each lookup is required, so a layout
 * without one of these ids fails when binding.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class SearchActivity$$ViewBinder<T extends com.ralranex.jkzx.act.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    // The clear icon is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'clearEditText'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
    view.setOnClickListener(new SearchClearClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_search, "method 'doSearch'");
    view.setOnClickListener(new SearchSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new SearchBackClickListener(this, target));
  }

  /**
   * Only the two view fields are cleared; the three listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.et_search = null;
    target.iv_del = null;
  }
}
