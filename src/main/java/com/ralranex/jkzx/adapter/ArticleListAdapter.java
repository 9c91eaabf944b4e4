/*
 * Renders each Article row through a NewsItemHolder. It relies on BaseListAdapter for counting,
 * holder reuse and the trailing load-more row, which stays in the default load-more mode.
 */
package com.ralranex.jkzx.adapter;

import android.content.Context;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.holder.NewsItemHolder;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.Article;

import java.util.List;

/**
 * 新闻列表
 */
public class ArticleListAdapter extends BaseListAdapter<Article> {

    public ArticleListAdapter(Context context, List<Article> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder<Article> createViewHolder() {
        return new NewsItemHolder(context);
    }
}
