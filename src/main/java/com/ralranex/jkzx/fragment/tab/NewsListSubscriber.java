/*
 * Success callback for NewsTabFragment page requests: the tab is switched to page state 4, then
 * showArticles appends or replaces the list and advances the page counter.
 */
package com.ralranex.jkzx.fragment.tab;

import com.ralranex.jkzx.model.ArticleListBean;

import rx.functions.Action1;

class NewsListSubscriber implements Action1<ArticleListBean>{
    final NewsTabFragment fragment;

    NewsListSubscriber(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(ArticleListBean articleListBean) {
        this.onArticlesLoaded(articleListBean);
    }

    public void onArticlesLoaded(ArticleListBean articleListBean) {
        fragment.setPageState(4);
        fragment.showArticles(articleListBean);
    }

}
