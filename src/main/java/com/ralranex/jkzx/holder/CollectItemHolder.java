/*
 * Displays one collected article as a list row. createView inflates the item layout and binds its
 * views, and bindData loads the article picture with Glide and fills the title, tag, date, view
 * count and comment count from an Article.
 */
package com.ralranex.jkzx.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.Article;
import com.ralranex.jkzx.util.TimeUtils;

public class CollectItemHolder extends BaseViewHolder<Article> {
    @Bind(R.id.iv_image)
    ImageView iv_image;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_tag)
    TextView tv_tag;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_look)
    TextView tv_look;
    @Bind(R.id.tv_comm)
    TextView tv_comm;
    public CollectItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.item_collect, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(Article item) {
        // Glide shows the default image until the picture loads, crops the picture to fill the
        // view, and caches it on disk in all forms.
        Glide.with(context)
                .load(item.getNewsPic())
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_image)
                .into(iv_image);
        tv_tag.setText(item.getTagName());
        // The date and both counts are formatted through TimeUtils, so their text format is
        // decided there.
        tv_time.setText(TimeUtils.formatDate(item.getNewsTime()));
        tv_title.setText(item.getNewsTitle());
        tv_look.setText(TimeUtils.formatCount(item.getHitsNum()));
        tv_comm.setText(TimeUtils.formatCount(item.getCommentNum()));
    }
}
