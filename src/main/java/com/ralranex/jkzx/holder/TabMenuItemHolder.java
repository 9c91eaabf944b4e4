/*
 * Shows one tag as a cell of the tab menu pop-up. createView inflates the cell and binds tv_tab,
 * bindData writes the tag name into it, and getTvTab gives callers that text view.
 */
package com.ralranex.jkzx.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.DocTag;

public class TabMenuItemHolder extends BaseViewHolder<DocTag> {

    @Bind(R.id.tv_tab) TextView tv_tab;

    public TabMenuItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.item_tabmenu_pop,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void bindData(DocTag data) {
        tv_tab.setText(data.getTagName());
    }

    /**
     * Returns the bound text view, which stays null until createView has run.
     */
    public TextView getTvTab(){
        return tv_tab;
    }
}
