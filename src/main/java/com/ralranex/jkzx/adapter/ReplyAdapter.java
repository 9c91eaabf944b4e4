/*
 * Binds Reply items to MessageReplyHolder rows. Paging goes through BaseListAdapter's footer and
 * whatever LoadMoreListener the owner registers.
 */
package com.ralranex.jkzx.adapter;

import android.content.Context;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.holder.MessageReplyHolder;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.Reply;

import java.util.List;

/**
 * 评论回复列表
 */
public class ReplyAdapter extends BaseListAdapter<Reply> {

    public ReplyAdapter(Context context, List<Reply> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder<Reply> createViewHolder() {
        return new MessageReplyHolder(context);
    }
}
