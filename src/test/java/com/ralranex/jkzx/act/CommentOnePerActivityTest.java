/*
 * Drives the reply flow end to end against the test server. It seeds one comment through
 * CommentActivityTest's helpers, opens that comment list and taps the first row to reach the reply
 * screen. It then sends a reply and follows the screen the reply starts back to the list. Checks
 * run in the order the user sees them: the reply title, the success toast, the clear-top flag on
 * the return intent, and the reloaded list's order and quoted floor.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.widget.TextView;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.model.CommentItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CommentOnePerActivityTest extends JobTestBase {

    /** J11: a comment row opens the reply screen; the sent reply shows in the comment list with its floor. */
    @Test
    public void replyToComment() throws Exception {
        CommentActivityTest.loadConfig();
        CommentActivityTest.postComment(105, 0, "原评论");
        CommentActivity list = CommentActivityTest.open(105);
        CommentActivityTest.awaitRows(list, 1);
        // Clicks row 0, the single seeded comment awaited just above; Screens.next then returns
        // the activity this click started.
        list.mListView.performItemClick(null, 0, 0);
        final CommentOnePerActivity reply = (CommentOnePerActivity) Screens.next(list);
        assertEquals(list.getString(R.string.reply) + ":游客", reply.tv_title.getText().toString());

        reply.et_comm.setText("我的回复");
        reply.findViewById(R.id.rl_send).performClick();
        // Sending is asynchronous, so the test polls until the reply screen has started its next
        // activity, and only then reads the toast and the return intent.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(reply).peekNextStartedActivity() != null;
            }
        });
        assertEquals(list.getString(R.string.reply_success), ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(reply).peekNextStartedActivity();
        // Masks out every other flag so only FLAG_ACTIVITY_CLEAR_TOP is compared; equality with
        // the flag itself means it is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        CommentActivity again = (CommentActivity) Screens.next(reply);
        // Two rows now, the seeded comment plus the reply, and row 0 holds the reply, so the
        // newest entry comes first.
        CommentActivityTest.awaitRows(again, 2);
        CommentItem first = again.commentAdapter.getData().get(0);
        assertEquals("我的回复", first.getCmtContent());
        // The row view is built straight from the adapter with no convertView, so the quoted floor
        // text can be read without any layout pass.
        TextView floor = (TextView) again.mListView.getAdapter().getView(0, null, again.mListView)
                .findViewById(R.id.tv_reply_content);
        assertEquals("游客：原评论", floor.getText().toString());
    }
}
