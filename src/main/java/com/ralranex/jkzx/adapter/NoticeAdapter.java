/*
 * Binds Notice items to MessageNoriceHolder rows. The list keeps BaseListAdapter's default
 * load-more footer, so paging relies on a LoadMoreListener being set on it.
 */
package com.ralranex.jkzx.adapter;

import android.content.Context;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.holder.MessageNoriceHolder;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.Notice;

import java.util.List;

/**
 * 通知列表
 */
public class NoticeAdapter extends BaseListAdapter<Notice> {

    public NoticeAdapter(Context context, List<Notice> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder<Notice> createViewHolder() {
        return new MessageNoriceHolder(context);
    }
}
