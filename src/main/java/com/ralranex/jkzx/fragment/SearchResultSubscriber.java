/*
 * Handles a successful search load: the fragment's state layout is switched to state 4 first, then
 * the SearchBean is passed to showResults for display.
 */
package com.ralranex.jkzx.fragment;

import com.ralranex.jkzx.model.SearchBean;

import rx.functions.Action1;

class SearchResultSubscriber implements Action1<SearchBean> {
    final SearchResultFragment fragment;

    SearchResultSubscriber(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(SearchBean searchBean) {
        showSearchResults(searchBean);
    }

    public void showSearchResults(SearchBean searchBean) {
        fragment.stateLayout.setPageState(4);
        fragment.showResults(searchBean);

    }
}
