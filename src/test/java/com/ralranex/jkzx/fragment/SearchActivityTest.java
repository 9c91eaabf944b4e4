/*
 * Drives the search screen end to end through Robolectric. Each test fetches the init config into
 * AppState, starts SearchActivity, then types into the search box and clicks search through the
 * search helper. Results are read from the SearchResultFragment and the history list from the
 * SearchHistoryFragment, both found by type in the support fragment manager. Steps that wait on
 * the network end with await on a condition, while local UI steps idle the main looper. The long
 * test depends on its own order: the history asserted at its end is the three keywords it searched
 * earlier.
 */
package com.ralranex.jkzx.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.act.ArticleDetailActivity;
import com.ralranex.jkzx.adapter.HistoryAdapter;
import com.ralranex.jkzx.act.SearchActivity;
import com.ralranex.jkzx.api.SystemApi;
import com.ralranex.jkzx.global.AppState;
import com.ralranex.jkzx.model.Article;
import com.ralranex.jkzx.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends JobTestBase {

    /** J13: hot words, results with count, load more, empty result, open article, history and clearing it. */
    @Test
    public void search() throws Exception {
        final SearchActivity a = open();
        SearchHistoryFragment history = fragment(a, SearchHistoryFragment.class);
        final SearchResultFragment result = fragment(a, SearchResultFragment.class);
        GridView hot = history.mGridView;
        // The hot-word grid is already filled when the screen opens, so five entries are expected
        // before any search.
        assertEquals(5, ((BaseListAdapter) hot.getAdapter()).getData().size());
        View word = hot.getAdapter().getView(0, null, hot);
        assertEquals("睡眠", ((TextView) word.findViewById(R.id.tv_tab)).getText().toString());

        // Clicking a hot word searches it without using the text box, and it still ends up first
        // in the history checked at the end.
        hot.performItemClick(word, 0, 0);
        awaitCount(result, "共搜索到1篇文章");
        assertEquals("睡眠不足的危害", result.adapter.getData().get(0).getNewsTitle());

        search(a, "。");
        awaitCount(result, "共搜索到25篇文章");
        // 上一次搜索已没有更多; 这次第1页后加载更多重新打开, 底部随即请求第2页
        await(new Callable<Boolean>() {
            // Reaching 20 rows means a second page was appended. That only happens if load-more
            // was re-enabled after the previous search ended with no more pages.
            public Boolean call() {
                return result.adapter.getData().size() == 20;
            }
        });
        // Collecting ids into a set proves the two pages repeat no article: 20 rows must give 20
        // distinct ids.
        Set<Integer> ids = new HashSet<>();
        for (Article article : result.adapter.getData())
            ids.add(article.getNewsId());
        assertEquals(20, ids.size());

        // A null view is passed, so the click handler must work from the position alone, opening
        // row 3's article.
        result.mListView.performItemClick(null, 3, 3);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(result.adapter.getData().get(3).getNewsId(), detail.getIntExtra("docId", 0));

        // A keyword with no matches must hide the list and show the empty-state text inside
        // stateLayout, which the shown helper checks.
        search(a, "没有这个词");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !result.mListView.isShown() && shown(result, "没有找到相关文章");
            }
        });

        // The delete icon returns to the history fragment; idling lets the fragment switch finish
        // before visibility is checked.
        a.findViewById(R.id.iv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history.isVisible());
        assertEquals(3, ((BaseListAdapter) history.mListView.getAdapter()).getData().size());
        // History keeps keywords in the order they were searched, including the one chosen from
        // the hot-word grid.
        assertEquals(Arrays.asList("睡眠", "。", "没有这个词"), ((HistoryAdapter) history.mListView.getAdapter()).getData());
        // Clearing swaps the list for the empty-history view and removes the stored keywords
        // entirely, so getSearchKeywords gives null rather than an empty array.
        history.mClearView.performClick();
        assertEquals(View.VISIBLE, history.mNotHistoryView.getVisibility());
        assertEquals(View.GONE, history.mListView.getVisibility());
        assertNull(PreferenceUtils.getSearchKeywords());
    }

    /** An empty keyword shows input_search and searches nothing. */
    @Test
    public void emptyKeywordSearchesNothing() throws Exception {
        SearchActivity a = open();
        SearchResultFragment result = fragment(a, SearchResultFragment.class);
        // Whitespace-only input counts as empty: the toast appears, and the result fragment stays
        // hidden with no adapter ever created, so nothing was searched.
        search(a, "  ");
        assertEquals(a.getString(R.string.input_search), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(result.isVisible());
        assertNull(result.adapter);
    }

    /** A recreated screen (rotation) keeps one history and one result fragment, and searching still shows results. */
    @Test
    public void recreatedScreenKeepsItsFragments() throws Exception {
        AppState.initBean = new SystemApi().getInitConfig().toBlocking().first();
        // setup followed by recreate mimics a rotation. Counting fragments by type catches a
        // screen that adds its fragments again on recreation instead of reusing the restored ones.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().recreate().get();
        int history = 0, results = 0;
        for (Object f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchHistoryFragment) history++;
            if (f instanceof SearchResultFragment) results++;
        }
        assertEquals(1, history);
        assertEquals(1, results);
        search(a, "睡眠");
        awaitCount(fragment(a, SearchResultFragment.class), "共搜索到1篇文章");
    }

    /**
     * The config is fetched synchronously and stored in AppState before the activity starts, so
     * the screen finds it already set.
     */
    private static SearchActivity open() {
        AppState.initBean = new SystemApi().getInitConfig().toBlocking().first();
        return Screens.start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    /**
     * Returns the first fragment of the given type, or null; each test expects at most one of each
     * type.
     */
    private static <T> T fragment(SearchActivity a, Class<T> type) {
        for (Object f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return type.cast(f);
        return null;
    }

    /**
     * Idling first flushes pending main-thread work, such as a fragment switch from the previous
     * search, before the keyword is typed and search is clicked.
     */
    private static void search(SearchActivity a, String keyword) {
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.et_search)).setText(keyword);
        a.findViewById(R.id.tv_search).performClick();
    }

    /**
     * Waits until the count line is both visible and exactly equal to the given text, so a stale
     * count from an earlier search cannot pass.
     */
    private static void awaitCount(final SearchResultFragment result, final String count) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return result.mSearchNumView.isShown() && count.equals(result.mSearchNumView.getText().toString());
            }
        });
    }

    /**
     * Looks only at the direct children of stateLayout for a visible TextView with exactly this
     * text.
     */
    private static boolean shown(SearchResultFragment result, String text) {
        for (int i = 0; i < result.stateLayout.getChildCount(); i++) {
            View v = result.stateLayout.getChildAt(i);
            if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString()))
                return true;
        }
        return false;
    }
}
