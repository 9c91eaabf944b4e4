/*
 * Lists search history strings, one SearchHistoryItemHolder per row. Overriding getLoadMoreType
 * makes BaseListAdapter create the footer MoreHolder in unLoadMore mode, whatever its loadMoreType
 * field holds.
 */
package com.ralranex.jkzx.adapter;

import android.content.Context;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.holder.MoreHolder;
import com.ralranex.jkzx.holder.SearchHistoryItemHolder;
import com.ralranex.jkzx.holder.base.BaseViewHolder;

import java.util.List;

/**
 * 搜索历史
 */
public class HistoryAdapter extends BaseListAdapter<String> {

    public HistoryAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder<String> createViewHolder() {
        return new SearchHistoryItemHolder(context);
    }

    // 不分页, 没有加载更多
    @Override
    protected MoreHolder.LoadMoreType getLoadMoreType() {
        return MoreHolder.LoadMoreType.unLoadMore;
    }
}
