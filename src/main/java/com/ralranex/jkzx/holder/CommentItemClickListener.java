/*
 * Handles a tap on a row of the comment list. It opens CommentOnePerActivity for the tapped
 * comment, passing the item from the holder's adapter as the data_comment_item extra.
 */
package com.ralranex.jkzx.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.CommentOnePerActivity;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final ArticleDetailCommentHolder holder;

    CommentItemClickListener(ArticleDetailCommentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the holder's context, so the launch follows whatever context the holder was built
        // with.
        Intent intent = new Intent(holder.context, CommentOnePerActivity.class);
        // Position indexes the adapter's data list directly.
        intent.putExtra("data_comment_item", holder.commentAdapter.getData().get(position));
        holder.context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so the slide-in animation is skipped
        // for other contexts and the launch still goes ahead.
        if (holder.context instanceof Activity) {
            ((Activity) holder.context).overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
        }
    }
}
