/*
 * Shows articles with one SearchItemHolder per row, on top of BaseListAdapter's row logic and
 * trailing load-more row. CollectListAdapterImpl subclasses it and only swaps the holder.
 */
package com.ralranex.jkzx.adapter;

import android.content.Context;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.holder.SearchItemHolder;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.Article;

import java.util.List;

/**
 * 文章列表(搜索结果, 相关阅读)
 */
public class ArticleAdapter extends BaseListAdapter<Article> {

    public ArticleAdapter(Context context, List<Article> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder<Article> createViewHolder() {
        return new SearchItemHolder(context);
    }
}
