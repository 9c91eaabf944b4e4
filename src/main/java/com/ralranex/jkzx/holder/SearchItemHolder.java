/*
 * Renders one search result row from an Article. createView inflates the result layout and binds
 * its views, and bindData loads the picture and fills in the tag, time, title and the two counts.
 * Unlike the news list row, it has no click handling, no unread badge and no tag colour.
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

/**
 * 搜索列表的界面
 */
public class SearchItemHolder extends BaseViewHolder<Article> {

    @Bind(R.id.iv_image)    ImageView iv_image;
    @Bind(R.id.tv_tag)      TextView tv_tag;
    @Bind(R.id.tv_time)     TextView tv_time;
    @Bind(R.id.tv_title)    TextView tv_title;
    @Bind(R.id.tv_look)     TextView tv_look;
    @Bind(R.id.tv_comm)     TextView tv_comm;

    public SearchItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.item_search_result,null);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * The picture is centre-cropped, cached on disk and shows a placeholder while loading. The
     * view and comment counts are widened to long and formatted by TimeUtils.formatCount, the same
     * way as in the news row.
     */
    @Override
    protected void bindData(Article data) {
        //图片
        Glide.with(context).load(data.getNewsPic())
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_image)
                .into(iv_image);
        //标签
        tv_tag.setText(data.getTagName());
        //时间
        tv_time.setText(TimeUtils.formatDate(data.getNewsTime()));
        //标题
        tv_title.setText(data.getNewsTitle());
        //查看数
        tv_look.setText(TimeUtils.formatCount( (long)data.getHitsNum()));
        //评论数
        tv_comm.setText(TimeUtils.formatCount((long)data.getCommentNum()));
    }
}
