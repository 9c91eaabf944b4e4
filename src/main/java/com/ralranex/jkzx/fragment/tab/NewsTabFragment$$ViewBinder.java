/*
 * Binds NewsTabFragment's list view and swipe-refresh layout by id from the view passed to bind.
 * findRequiredView fails when either id is absent, so both fields are set once bind returns.
 */
package com.ralranex.jkzx.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class NewsTabFragment$$ViewBinder<T extends NewsTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'mRefreshLayout'");
  }

  /**
   * Clears both view references so the fragment stops holding views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
