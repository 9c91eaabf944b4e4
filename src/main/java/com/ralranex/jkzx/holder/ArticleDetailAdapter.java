/*
 * Adapter for the related-articles list in the article detail view, built on ArticleAdapter with
 * load-more paging turned off.
 */
package com.ralranex.jkzx.holder;

import android.content.Context;

import com.ralranex.jkzx.adapter.ArticleAdapter;

import java.util.List;

class ArticleDetailAdapter extends ArticleAdapter {
    final ArticleDetailBottomHolder holder;

    ArticleDetailAdapter(ArticleDetailBottomHolder holder,Context ctx,List relateArticles) {
        super(ctx,relateArticles);
        this.holder = holder;
    }

    @Override
    protected MoreHolder.LoadMoreType getLoadMoreType() {
        // unLoadMore tells the base adapter this list is fixed to the items passed in.
        return MoreHolder.LoadMoreType.unLoadMore;
    }
}
