/*
 * A popup holding a grid of channel tags, built by TabMenuPopWindowHolder, that moves a ViewPager
 * to the chosen channel. showAsDropDown first marks the pager's current page in the holder. A
 * click reports a position, which becomes the pager's page, and then the popup closes. Positions
 * are used directly as page indices, so the tag list must be in the pager's page order.
 */
package com.ralranex.jkzx.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralranex.jkzx.holder.TabMenuPopWindowHolder;
import com.ralranex.jkzx.model.DocTag;

import java.util.List;

/**
 * 频道菜单: 频道网格, 选中一个频道就翻到它那页并关闭
 */
public class TabMenuPopup extends PopupWindow implements TabMenuPopWindowHolder.OnTabItemClickListener {

    private final TabMenuPopWindowHolder holder;
    private final ViewPager pager;

    public TabMenuPopup(Activity activity, List<DocTag> tags, ViewPager pager) {
        super(activity);
        this.pager = pager;
        holder = new TabMenuPopWindowHolder(activity);
        holder.setData(tags);
        holder.setOnTabItemClickListener(this);
        setContentView(holder.getView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background gives the popup a drawable without showing a frame behind the
        // holder's view.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable lets the popup receive key input such as back while it is shown.
        setFocusable(true);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Read on every show, because the page may have changed by swiping since the last time.
        holder.selectItem(pager.getCurrentItem());
        super.showAsDropDown(anchor);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Moves the pager; the tab strip follows through its own page-change listener.
        pager.setCurrentItem(position);
        dismiss();
    }
}
