/*
 * Keyboard action handler for the search field: the search action runs doSearch, just as the
 * submit button does.
 */
package com.ralranex.jkzx.act;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.doSearch();
        }
        // Returning true for every action marks each one as handled, including actions other than
        // search.
        return true;
    }
}
