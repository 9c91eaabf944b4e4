/*
 * Shows one hot-word string in a text view: createView inflates the item_tabmenu_pop layout and
 * binds tv_tab, and bindData sets the given string as its text.
 */
package com.ralranex.jkzx.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.holder.base.BaseViewHolder;

public class HotWordHolder extends BaseViewHolder<String> {
    @Bind(R.id.tv_tab)
    TextView tv_tab;
    public HotWordHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.item_tabmenu_pop, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(String data) {
        tv_tab.setText(data);
    }
}
