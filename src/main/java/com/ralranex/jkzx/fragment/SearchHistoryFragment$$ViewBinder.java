/*
 * Finds the five views of the search history screen by id and stores them in the fragment's
 * fields. It also wires the clear button to clearHistory. unbind nulls the fields so the fragment
 * stops referencing the views.
 */
package com.ralranex.jkzx.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralranex.jkzx.R;

public class SearchHistoryFragment$$ViewBinder<T extends com.ralranex.jkzx.fragment.SearchHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its quoted description if the id is missing, so the layout
    // must contain all five ids.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.gv_group, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_group, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    // The description names both a field and a method because this single view is stored and also
    // given a click handler.
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'mClearView' and method 'clearHistory'");
    target.mClearView = finder.castView(view, R.id.tv_clear, "field 'mClearView'");
    // DebouncingOnClickListener ignores further taps that arrive before the first one is handled,
    // so a burst of taps runs clearHistory once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.clearHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_not_history, "field 'mNotHistoryView'");
    target.mNotHistoryView = finder.castView(view, R.id.tv_not_history, "field 'mNotHistoryView'");
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.ll_top = null;
    target.mGridView = null;
    target.mListView = null;
    target.mClearView = null;
    target.mNotHistoryView = null;
  }
}
