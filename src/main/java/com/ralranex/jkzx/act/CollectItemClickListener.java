package com.ralranex.jkzx.act;

import android.view.View;

import com.ralranex.jkzx.model.Article;

class CollectItemClickListener implements View.OnClickListener {
    final CollectActivity activity;
    final int position;

    CollectItemClickListener(CollectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // 请求取消收藏
        activity.cancelFavor(((Article) activity.adapter.getItems().get(position)).getFavorId());
    }
}
