/*
 * Reuses ArticleAdapter's Article handling but creates a CollectItemHolder for each row instead of
 * the search-result holder. The load-more footer behaves as in BaseListAdapter.
 */
package com.ralranex.jkzx.adapter;

import android.content.Context;

import com.ralranex.jkzx.holder.CollectItemHolder;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.Article;

import java.util.List;

/**
 * 收藏列表
 */
public class CollectListAdapterImpl extends ArticleAdapter {

    public CollectListAdapterImpl(Context context, List<Article> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder<Article> createViewHolder() {
        return new CollectItemHolder(context);
    }
}
