/*
 * Renders one comment with the author's round avatar, name, relative time and text, followed by
 * its reply floors. bindData rebuilds the reply container on every call: it removes the old rows
 * and then inflates one row per reply, numbered from 1. The clickable flag chosen at construction
 * decides whether tapping a reply opens CommentOnePerActivity with that reply passed as an extra.
 */
package com.ralranex.jkzx.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.CommentOnePerActivity;
import com.ralranex.jkzx.transform.CircleCropTransformation;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.CommentItem;
import com.ralranex.jkzx.util.TimeUtils;

import java.util.List;

public class CommentItemHolder extends BaseViewHolder<CommentItem> {
    @Bind(R.id.tv_comm_name)
    TextView tv_comm_user;
    @Bind(R.id.iv_header)
    ImageView iv_header;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_comm_content)
    TextView tv_comm_content;
    @Bind(R.id.ll_reply)
    LinearLayout ll_reply;
    /**
     * Fixed for the holder's life and read by bindData for each reply row.
     */
    private boolean clickable;
    public CommentItemHolder(Context context, boolean clickable) {
        super(context);
        this.clickable = clickable;
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.item_comment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(CommentItem item) {
        Glide.with(context)
                .load(item.getCmtUserAvatar())
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_user_header)
                .transform(new CircleCropTransformation(context))
                .into(iv_header);
        tv_comm_user.setText(item.getCmtUserName());
        tv_comm_content.setText(item.getCmtContent());
        // The comment time is narrowed to int before it is formatted as a relative time.
        tv_time.setText(TimeUtils.formatTimeAgo((int)item.getCmtTime()));
        List<CommentItem> floorArr = item.getFloorArr();
        // Without this clearing, binding a second comment to this holder would add its replies
        // after the previous comment's rows.
        if (ll_reply.getChildCount() > 0){
            ll_reply.removeAllViews();
        }
        // A null or empty floor list hides the container; a later comment with replies sets it
        // visible again in the branch below.
        if (floorArr == null || floorArr.size() == 0){
            ll_reply.setVisibility(View.GONE);
        }else {
            ll_reply.setVisibility(View.VISIBLE);
            // Example: with three replies the rows get floor labels 1, 2 and 3 in list order.
            for (int i = 0; i < floorArr.size();i++){
                CommentItem reply = floorArr.get(i);
                View view = View.inflate(context,R.layout.item_reply,null);
                TextView contentTv = (TextView) view.findViewById(R.id.tv_reply_content);
                // Each row reads as the replier's name, a full-width colon, and then the reply
                // text.
                contentTv.setText(reply.getCmtUserName()+"："+reply.getCmtContent());
                ((TextView) view.findViewById(R.id.tv_reply_lv)).setText(String.valueOf(i+1));
                if (clickable){
                    view.setOnClickListener(new ReplyClickListener(reply));
                }else {
                    view.setOnClickListener(null);
                }
                ll_reply.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * Keeps the reply it was built for, so each row opens its own reply rather than the last one
     * in the loop.
     */
    private class ReplyClickListener implements View.OnClickListener{
        private CommentItem item;

        public ReplyClickListener(CommentItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, CommentOnePerActivity.class);
            // The reply is passed whole under data_comment_item, so CommentItem must be a type an
            // Intent extra can hold.
            intent.putExtra("data_comment_item",item);
            context.startActivity(intent);
            if (context instanceof Activity){
                ((Activity)context).overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
            }
        }
    }
}
