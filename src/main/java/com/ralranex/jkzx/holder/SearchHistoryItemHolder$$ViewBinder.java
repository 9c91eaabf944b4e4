/*
 * Connects a SearchHistoryItemHolder to its row layout by looking up the required word text view
 * and storing it in tv_word; unbind sets that field back to null.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class SearchHistoryItemHolder$$ViewBinder<T extends SearchHistoryItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_word, "field 'tv_word'");
    target.tv_word = finder.castView(view, R.id.tv_word, "field 'tv_word'");
  }

  @Override public void unbind(T target) {
    target.tv_word = null;
  }
}
