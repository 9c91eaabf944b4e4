/*
 * Renders one article row in the news list. createView inflates the row, binds its views and bolds
 * the title. bindData fills the image, title, summary, tag, time, view and comment counts, and the
 * unread badge from an Article. The badge is hidden when PreferenceUtils reports the news id as
 * read, so it only changes when the row is bound again. A tap on the comment area opens the
 * article's comments.
 */
package com.ralranex.jkzx.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.CommentActivity;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.Article;
import com.ralranex.jkzx.util.PreferenceUtils;
import com.ralranex.jkzx.util.TimeUtils;

public class NewsItemHolder extends BaseViewHolder<Article> {

    @Bind(R.id.tv_title)    TextView tv_title;
    @Bind(R.id.iv_image)    ImageView iv_image;
    @Bind(R.id.tv_msg)      TextView tv_msg;
    @Bind(R.id.iv_new)      ImageView iv_new;//标识是否已读
    @Bind(R.id.tv_tag)      TextView tv_tag;
    @Bind(R.id.tv_time)     TextView tv_time;
    @Bind(R.id.tv_look)     TextView tv_look;
    @Bind(R.id.tv_comm)     TextView tv_comm;

    //多种标签颜色
    private int[] tagDrawables = new int[]{
        R.drawable.tag_brown,
        R.drawable.tag_pink
    };

    public NewsItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context,R.layout.item_news,null);
        ButterKnife.bind(this,view);
        // Bold text is set once on the title's paint when the view is created, not again on each
        // bind.
        tv_title.getPaint().setFakeBoldText(true);//加粗
        return view;
    }

    @Override
    protected void bindData(Article data) {
        Glide.with(context)
                .load(data.getNewsPic())
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_image)
                .into(iv_image);
        tv_title.setText(data.getNewsTitle());
        tv_msg.setText(data.getNewsDesc());
        //标签名称
        tv_tag.setText(data.getTagName());
        //标签图片
        if(data.getTagId()% tagDrawables.length == 0){
            tv_tag.setBackgroundResource(tagDrawables[0]);
        }else if(data.getTagId()% tagDrawables.length == 1){
            tv_tag.setBackgroundResource(tagDrawables[1]);
        }
        //时间
        tv_time.setText(TimeUtils.formatDate(data.getNewsTime()));
        //查看数
        tv_look.setText(TimeUtils.formatCount((long) data.getHitsNum()));
        //评论数
        tv_comm.setText(TimeUtils.formatCount((long)data.getCommentNum()));
        //是否已经阅读
        iv_new.setVisibility(PreferenceUtils.isReaded(data.getNewsId()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Both the comm view and the comment count lead here, and the held Article's news id is passed
     * under "docId" to the comment screen.
     */
    @OnClick({R.id.comm,R.id.tv_comm})
    void openComment(){
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("docId",getData().getNewsId());
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.tran_right_in,R.anim.scale_small_out);
    }
}
