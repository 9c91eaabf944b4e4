/*
 * Fills comment rows with CommentItemHolder, always created with its second argument true.
 * Counting, holder reuse and the load-more footer come from BaseListAdapter, which keeps the
 * default load-more mode.
 */
package com.ralranex.jkzx.adapter;

import android.content.Context;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.holder.CommentItemHolder;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.CommentItem;

import java.util.List;

/**
 * 评论列表
 */
public class BaseCommentListAdapter extends BaseListAdapter<CommentItem> {

    public BaseCommentListAdapter(Context context, List<CommentItem> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder<CommentItem> createViewHolder() {
        return new CommentItemHolder(context, true);
    }
}
