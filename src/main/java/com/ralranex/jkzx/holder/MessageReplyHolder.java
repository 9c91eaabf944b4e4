/*
 * Shows one reply to a comment as a list row. createView inflates the reply layout and binds its
 * views, and bindData fills them from a Reply. A tap on the title row opens the article that was
 * replied to. createView has to run before bindData, because the view fields are only set by the
 * ButterKnife.bind call there.
 */
package com.ralranex.jkzx.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.ArticleDetailActivity;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.Reply;
import com.ralranex.jkzx.transform.CircleCropTransformation;
import com.ralranex.jkzx.util.TimeUtils;

/**
 * 消息回复的界面
 */
public class MessageReplyHolder extends BaseViewHolder<Reply> {

    @Bind(R.id.tv_news_title)   TextView tv_news_title;
    @Bind(R.id.iv_header)       ImageView iv_header;
    @Bind(R.id.tv_comm_name)    TextView tv_comm_name;
    @Bind(R.id.tv_time)         TextView tv_time;
    @Bind(R.id.tv_comm_content) TextView tv_content;

    public MessageReplyHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.holder_message_reply,null);
        // Fills the @Bind fields; without this call every view field stays null and bindData would
        // fail on its first setText.
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * The avatar is loaded by Glide with a placeholder and cropped to a circle. The news title is
     * wrapped in <u> tags and parsed by Html.fromHtml so it shows underlined, so any HTML tags
     * inside the title itself are interpreted as well.
     */
    @Override
    protected void bindData(Reply data) {
        //头像
        Glide.with(context).load(data.getCmtUserAvatar())
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_user_header)
                .transform(new CircleCropTransformation(context))
                .into(iv_header);

        //解析标题
        tv_news_title.setText(Html.fromHtml(
                        "<u>"+
                        data.getNewsTitle()+
                        "</u>")
        );
        //用户名
        tv_comm_name.setText(data.getCmtUserName());
        //时间
        tv_time.setText(TimeUtils.formatDate(data.getCmtTime()));

        //内容
        tv_content.setText(data.getCmtContent());

    }

    /**
     * 打开资讯
     */
    @OnClick(R.id.ll_top_title)
    void openArticle(){
        // Uses the Reply currently held by the holder and passes its news id under the key
        // "docId", so the detail screen knows which article to load.
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("docId",getData().getNewsId());
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so the custom transition is applied
        // only when the context is one; any other context starts the screen with the default
        // animation.
        if(context instanceof Activity){
            ((Activity)context).overridePendingTransition(R.anim.tran_right_in,R.anim.scale_small_out);
        }
    }
}
