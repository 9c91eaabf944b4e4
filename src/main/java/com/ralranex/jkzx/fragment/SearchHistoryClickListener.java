/*
 * Debounced click handler built by SearchHistoryFragment's view binder; each click that
 * DebouncingOnClickListener lets through makes the fragment clear its search history.
 */
package com.ralranex.jkzx.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchHistoryClickListener extends DebouncingOnClickListener {
    final SearchHistoryFragment$$ViewBinder binder;
    final SearchHistoryFragment fragment;

    SearchHistoryClickListener(SearchHistoryFragment$$ViewBinder binder, SearchHistoryFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clearHistory();
    }
}
