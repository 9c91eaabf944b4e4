/*
 * Success callback for the like request. It flips the holder's liked state and moves the displayed
 * like count one step in the matching direction, with a toast for each case.
 */
package com.ralranex.jkzx.holder;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class LoveAction implements Action1<Object> {
    final ArticleDetailBottomHolder holder;

    LoveAction(ArticleDetailBottomHolder holder) {
        this.holder = holder;
    }

    @Override
    public void call(Object o) {
        // The flip comes first, so the branch below reads the new state. For example, false
        // becomes true, the count text "5" becomes "6", and love_ok is shown.
        holder.isLoved = !holder.isLoved;
        // The count is read back from the TextView's text. Text that is not a plain integer throws
        // NumberFormatException here, after the flag has already been flipped.
        int num = Integer.parseInt(holder.tv_love_num.getText().toString());
        if (holder.isLoved) {
            UiUtils.showShortToastRes(R.string.love_ok);
            holder.tv_love_num.setText(String.valueOf(++num));
        } else {
            UiUtils.showShortToastRes(R.string.un_love);
            holder.tv_love_num.setText(String.valueOf(--num));
        }
    }
}
