/*
 * Shows one notice: the sender's avatar cropped to a circle, their name, the notice date and the
 * message text. All of these are taken from a Notice in bindData after createView has inflated and
 * bound the layout.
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
import com.ralranex.jkzx.transform.CircleCropTransformation;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.Notice;
import com.ralranex.jkzx.util.TimeUtils;

public class MessageNoriceHolder extends BaseViewHolder<Notice> {
    @Bind(R.id.iv_header)
    ImageView iv_header;
    @Bind(R.id.tv_comm_name)
    TextView tv_comm_name;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_comm_content)
    TextView tv_content;
    public MessageNoriceHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.holder_message_norice, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(Notice data) {
        // The default user header shows until the avatar loads, and the circle crop transform is
        // built with the holder's context.
        Glide.with(context)
                .load(data.getMsgUserAvatar())
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_user_header)
                .transform(new CircleCropTransformation(context))
                .into(iv_header);
        tv_comm_name.setText(data.getMsgUserName());
        // The notice time is shown as a date through TimeUtils.formatDate, unlike comment rows,
        // which show a relative time.
        tv_time.setText(TimeUtils.formatDate(data.getMsgTime()));
        tv_content.setText(data.getMsgContent());
    }
}
