/*
 * Finds the search result list, the result-count text and the swipe-refresh view by id and assigns
 * them to the fragment's fields. unbind nulls all three fields.
 */
package com.ralranex.jkzx.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class SearchResultFragment$$ViewBinder<T extends com.ralranex.jkzx.fragment.SearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails with the quoted field description, so the views placed under stateLayout
    // must supply all three ids.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_search_num, "field 'mSearchNumView'");
    target.mSearchNumView = finder.castView(view, R.id.tv_search_num, "field 'mSearchNumView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'mRefreshLayout'");
  }

  /**
   * Clearing the fields lets the fragment drop its references to the destroyed views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mSearchNumView = null;
    target.mRefreshLayout = null;
  }
}
