/*
 * Tests the favourites screen against the stub server. Each test logs in its own phone number, so
 * the server's favourites for one test do not show up in another. Favourites are added through
 * CollectApi before the screen opens. Paging is driven by building the list's last row, and
 * deletion through the long-press menu. The error page, retry, a refused delete and the empty page
 * are checked through the visible child of pageStateLayout.
 */
package com.ralranex.jkzx.act;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.api.CollectApi;
import com.ralranex.jkzx.model.Article;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.view.PageStateLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CollectActivityTest extends JobTestBase {

    private static CollectActivity open() {
        return Screens.start(CollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class));
    }

    /**
     * Returns the first VISIBLE child of the state layout, which is the list, the error page or
     * the empty text, and null when none is visible.
     */
    private static View shown(PageStateLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i).getVisibility() == View.VISIBLE) return layout.getChildAt(i);
        return null;
    }

    /**
     * Article ids in the adapter's current order.
     */
    private static List<Integer> ids(CollectActivity a) {
        List<Integer> ids = new ArrayList<>();
        for (Article article : a.adapter.getData())
            ids.add(article.getNewsId());
        return ids;
    }

    /** Long-presses the first row and taps the menu's delete item. */
    private static void deleteFirstRow(CollectActivity a) {
        ListView list = a.mListView;
        // Calls the long-press listener directly with a freshly built view of row 0.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        Dialog menu = ShadowDialog.getLatestDialog();
        // Content frame, then its first child, then that child's first child; the text check below
        // confirms this is the delete item.
        TextView del = (TextView) ((ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(a.getString(R.string.del), del.getText().toString());
        del.performClick();
    }

    @Test
    public void pagesOpenAndDelete() throws Exception {
        login("13800000012");
        // Adds twelve favourites, ids 101 to 112, in that order.
        for (int docId = 101; docId <= 112; docId++) {
            RequestParams params = new RequestParams();
            params.put("docId", docId);
            new CollectApi().addCollect(params).toBlocking().first();
        }
        final CollectActivity a = open();
        await(() -> a.adapter != null);
        // The first page holds 10, with the most recently added article, 112, first.
        assertEquals(10, a.adapter.getData().size());
        assertEquals(112, (int) ids(a).get(0));

        final ListView list = a.mListView;
        // Building the last row's view triggers load-more, as scrolling to the end of the list
        // would; the list then holds all 12.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        await(() -> a.adapter.getData().size() == 12);
        assertEquals(12, a.adapter.getData().size());

        int last = 11;
        // Row 11 is the oldest favourite, 101.
        list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra(ArticleDetailActivity.EXTRA_DOC_ID, 0));

        deleteFirstRow(a);
        // Deleting row 0 removes 112 and shows the success toast.
        await(() -> a.getString(R.string.del_success).equals(ShadowToast.getTextOfLatestToast())
                && !ids(a).contains(112));
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        // After the delete and a further load-more, 11 remain and 101 is still included.
        await(() -> ids(a).size() == 11 && ids(a).contains(101));
    }

    @Test
    public void emptyViewWhenNone() throws Exception {
        // This phone has no favourites, so the empty text appears instead of the list.
        login("13800000014");
        final CollectActivity a = open();
        await(() -> shown(a.pageStateLayout) instanceof TextView);
        assertEquals("暂无收藏", ((TextView) shown(a.pageStateLayout)).getText().toString());
    }

    @Test
    public void unreachableServerThenRetryAndRefusedDelete() throws Exception {
        login("13800000013");
        RequestParams params = new RequestParams();
        params.put("docId", 301);
        new CollectApi().addCollect(params).toBlocking().first();
        String url = System.getProperty("jkzx.api.url");
        // Port 1 on localhost refuses connections, so the first load fails. finally restores the
        // address even if the wait fails, so later tests still reach the stub.
        System.setProperty("jkzx.api.url", "http://127.0.0.1:1/api.php");
        final CollectActivity a;
        try {
            a = open();
            await(() -> shown(a.pageStateLayout).findViewById(R.id.page_state_retry) != null);
        } finally {
            System.setProperty("jkzx.api.url", url);
        }
        a.findViewById(R.id.page_state_retry).performClick();
        // Retry must switch the visible child back to the list and load the one favourite.
        await(() -> shown(a.pageStateLayout) == a.mListView && a.adapter != null);
        assertEquals(List.of(301), ids(a));

        params = new RequestParams();
        params.put("favorId", a.adapter.getData().get(0).getFavorId());
        // Removing the favourite on the server first makes the screen's own delete request fail.
        // The list must then keep its row and show del_fail.
        new CollectApi().deleteCollect(params).toBlocking().first();
        deleteFirstRow(a);
        await(() -> a.getString(R.string.del_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(301), ids(a));
    }
}
