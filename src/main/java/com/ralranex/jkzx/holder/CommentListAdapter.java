/*
 * Comment list adapter for the article detail comment section, built on BaseCommentListAdapter
 * with load-more paging turned off.
 */
package com.ralranex.jkzx.holder;

import android.content.Context;

import com.ralranex.jkzx.adapter.BaseCommentListAdapter;

import java.util.List;

class CommentListAdapter extends BaseCommentListAdapter {
    final ArticleDetailCommentHolder holder;

    CommentListAdapter(ArticleDetailCommentHolder holder, Context ctx, List commentItems) {
        super(ctx, commentItems);
        this.holder = holder;
    }

    @Override
    protected MoreHolder.LoadMoreType getLoadMoreType() {
        // unLoadMore keeps this list to the comment items passed to the constructor.
        return MoreHolder.LoadMoreType.unLoadMore;
    }
}
