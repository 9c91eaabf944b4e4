/*
 * Shows one past search term as a list row: createView inflates the row and binds tv_word, and
 * bindData puts the given string into it.
 */
package com.ralranex.jkzx.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.holder.base.BaseViewHolder;

public class SearchHistoryItemHolder extends BaseViewHolder<String> {

    @Bind(R.id.tv_word)TextView tv_word;

    public SearchHistoryItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.item_search_history,null);
        // This sets tv_word, which bindData writes to, so createView has to run before any data is
        // bound.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void bindData(String data) {
        tv_word.setText(data);
    }
}
