/*
 * Shows the channel tags as unpaged TabMenuItemHolder rows. After the base class binds each row,
 * it marks the tab at selectedPosition by toggling that holder's tab TextView selected state.
 */
package com.ralranex.jkzx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.holder.MoreHolder;
import com.ralranex.jkzx.holder.TabMenuItemHolder;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.DocTag;

import java.util.List;

/**
 * 频道菜单, 当前频道的标签处于选中状态
 */
public class TabMenuAdapter extends BaseListAdapter<DocTag> {
    /**
     * Defaults to 0, so the first tag is selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public TabMenuAdapter(Context context, List<DocTag> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder<DocTag> createViewHolder() {
        return new TabMenuItemHolder(context);
    }

    @Override
    protected MoreHolder.LoadMoreType getLoadMoreType() {
        return MoreHolder.LoadMoreType.unLoadMore;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Skips the trailing footer row, which BaseListAdapter serves from MoreHolder rather than
        // from a TabMenuItemHolder.
        if (position < getData().size()) {
            ((TabMenuItemHolder) view.getTag(R.id.tag_holder)).getTvTab().setSelected(position == selectedPosition);
        }
        return view;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
