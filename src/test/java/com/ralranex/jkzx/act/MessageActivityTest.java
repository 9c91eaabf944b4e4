/*
 * Robolectric tests of the message screen reached from the user centre. They cover the reply and
 * notification tabs, the unread dot, the error page shown when the server refuses a list request,
 * and the fragment count after recreation. Data is set up with the real CommentApi under users
 * made by the inherited login. The test relies on the order of login calls to decide who authors
 * each comment and whose messages are listed. The helpers find a tab's fragment by class in the
 * support fragment manager, then its list or retry view inside that fragment's view. row renders
 * an adapter row to read its text.
 */
package com.ralranex.jkzx.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.api.CommentApi;
import com.ralranex.jkzx.fragment.MsgNotificationFragment;
import com.ralranex.jkzx.fragment.MsgReplyFragment;
import com.ralranex.jkzx.model.CommentItem;
import com.ralranex.jkzx.model.UserInfo;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageActivityTest extends JobTestBase {

    /** J21: another user's reply to my comment under replies, opening the reply screen; notices; the unread dot. */
    @Test
    public void messages() throws Exception {
        UserInfo me = login("13800138031");
        // addComment emits the reply as a JSON string; its cmtId is the id the second user then
        // replies to.
        int myComment = JsonParser.parseString((String) new CommentApi().addComment(comment("我的评论", 0))
                .toBlocking().first()).getAsJsonObject().get("cmtId").getAsInt();
        UserInfo other = login("13800138032");
        // Made under the second login, with replyId set, so it is a reply to the first user's
        // comment.
        new CommentApi().addComment(comment("回复你的评论", myComment)).toBlocking().first();
        // Logs back in as the first user, so home and the message lists load that user's data.
        login("13800138031");

        final HomeActivity home = Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // A set pager adapter means home has finished loading before its info icon is tapped.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return home.mViewPager.getAdapter() != null;
            }
        });
        home.findViewById(R.id.iv_info).performClick();
        final UserInfoActivity centre = (UserInfoActivity) Screens.next(home);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // topHolder gets its data once the user info loads, so the unread dot is checked
                // only after that.
                return centre.topHolder.getData() != null;
            }
        });
        assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_new).getVisibility());
        centre.findViewById(R.id.rl_message).performClick();
        // Tapping the message row hides the centre's dot at once, before the message screen is
        // even read.
        assertEquals(View.GONE, centre.findViewById(R.id.iv_new).getVisibility());
        MessageActivity messages = (MessageActivity) Screens.next(centre);
        // The message screen shows its own dot while the reply tab is current.
        assertEquals(View.VISIBLE, messages.iv_new.getVisibility());

        final ListView replies = list(messages, MsgReplyFragment.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return replies.getAdapter() != null;
            }
        });
        assertEquals("回复你的评论", row(replies, 0, R.id.tv_comm_content));
        assertEquals(other.getUserName(), row(replies, 0, R.id.tv_comm_name));
        // Position 0 is the reply. Clicking it starts a screen with the CommentItem under
        // "data_comment_item", which is checked before Screens.next consumes the start.
        replies.performItemClick(null, 0, 0);
        Intent open = shadowOf(messages).peekNextStartedActivity();
        assertEquals("回复你的评论", ((CommentItem) open.getSerializableExtra("data_comment_item")).getCmtContent());
        Activity reply = Screens.next(messages);
        assertEquals(CommentOnePerActivity.class, reply.getClass());

        messages.rb_notification.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Moving to the notification tab hides the message screen's dot.
        assertEquals(View.GONE, messages.iv_new.getVisibility());
        final ListView notices = list(messages, MsgNotificationFragment.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return notices.getAdapter() != null;
            }
        });
        // Notices come in a fixed order, so index 0 and index 1 are checked by their exact text.
        assertEquals("新版本已上线，评论功能全新升级。", row(notices, 0, R.id.tv_comm_content));
        assertEquals("欢迎使用本应用，祝您健康每一天。", row(notices, 1, R.id.tv_comm_content));

        // A fresh user centre checks that the read state persisted: it shows my name and keeps the
        // dot hidden.
        final UserInfoActivity again = Screens.start(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return again.topHolder.getData() != null;
            }
        });
        assertEquals(me.getUserName(), ((TextView) again.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.iv_new).getVisibility());
    }

    /** The server's refusal (a stale userCode) reaches both lists' error actions: the error page with retry. */
    @Test
    public void refusedListsShowErrorPage() throws Exception {
        // The first login's userCode is kept. The second login for the same phone is meant to make
        // it stale, and writing it back makes every request carry the stale code.
        UserInfo stale = login("13800138033");
        login("13800138033");
        PreferenceUtils.putString(PreferenceUtils.KEY_USER_CODE, stale.getUserCode());
        UserInfoActivity centre = Screens.start(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        centre.findViewById(R.id.rl_message).performClick();
        final MessageActivity messages = (MessageActivity) Screens.next(centre);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The retry view belongs to the error page. Shown means the refusal reached the
                // reply list's error action.
                return retry(messages, MsgReplyFragment.class).isShown();
            }
        });
        messages.rb_notification.performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return retry(messages, MsgNotificationFragment.class).isShown();
            }
        });
        // After the refusal the reply list never gets an adapter.
        assertTrue(list(messages, MsgReplyFragment.class).getAdapter() == null);
    }

    /** A recreated screen (rotation) keeps one fragment per tab, with the reply tab shown. */
    @Test
    public void recreatedScreenKeepsOneFragmentPerTab() throws Exception {
        login("13800138034");
        // setup then recreate mimics a configuration change; restored fragments must not be added
        // a second time.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().recreate().get();
        assertEquals(1, count(messages, MsgReplyFragment.class));
        assertEquals(1, count(messages, MsgNotificationFragment.class));
        assertTrue(tab(messages, MsgReplyFragment.class).isShown());
        assertFalse(tab(messages, MsgNotificationFragment.class).isShown());
    }

    /**
     * More than one match would mean recreation added a duplicate fragment for the tab.
     */
    private static int count(MessageActivity a, Class<? extends Fragment> type) {
        int n = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) n++;
        return n;
    }

    /**
     * Parameters for a comment on document 101. replyId is left out when it is 0, which makes a
     * top-level comment.
     */
    private static RequestParams comment(String content, int replyId) {
        RequestParams params = new RequestParams();
        params.put("docId", 101);
        params.put("content", content);
        if (replyId != 0) params.put("replyId", replyId);
        return params;
    }

    /**
     * Returns the view of the first fragment of the type, and fails the test if none is attached.
     */
    private static View tab(MessageActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type);
    }

    private static ListView list(MessageActivity a, Class<? extends Fragment> type) {
        return (ListView) tab(a, type).findViewById(R.id.lv_list);
    }

    private static View retry(MessageActivity a, Class<? extends Fragment> type) {
        return tab(a, type).findViewById(R.id.page_state_retry);
    }

    private static String row(ListView list, int position, int id) {
        ListAdapter adapter = list.getAdapter();
        // getView with a null convertView inflates a new row, so the bound text can be read
        // without the list laying out.
        return ((TextView) adapter.getView(position, null, list).findViewById(id)).getText().toString();
    }
}
