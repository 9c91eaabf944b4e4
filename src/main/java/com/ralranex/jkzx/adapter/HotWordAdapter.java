/*
 * Lists hot words, one HotWordHolder per row. Because getLoadMoreType is overridden,
 * BaseListAdapter builds the footer MoreHolder in unLoadMore mode, whatever its loadMoreType field
 * holds.
 */
package com.ralranex.jkzx.adapter;

import android.content.Context;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.holder.MoreHolder;
import com.ralranex.jkzx.holder.HotWordHolder;
import com.ralranex.jkzx.holder.base.BaseViewHolder;

import java.util.List;

/**
 * 热词
 */
public class HotWordAdapter extends BaseListAdapter<String> {

    public HotWordAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder<String> createViewHolder() {
        return new HotWordHolder(context);
    }

    // 不分页, 没有加载更多
    @Override
    protected MoreHolder.LoadMoreType getLoadMoreType() {
        return MoreHolder.LoadMoreType.unLoadMore;
    }
}
