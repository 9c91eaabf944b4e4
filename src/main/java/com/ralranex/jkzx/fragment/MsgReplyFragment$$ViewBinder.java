/*
 * Looks up the reply list and its swipe-refresh container by id and assigns them to the fragment's
 * fields. unbind nulls both fields so the fragment stops referencing the views.
 */
package com.ralranex.jkzx.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class MsgReplyFragment$$ViewBinder<T extends com.ralranex.jkzx.fragment.MsgReplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if an id is missing, so the bound view
    // tree must contain both lv_list and swipe_refresh.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
