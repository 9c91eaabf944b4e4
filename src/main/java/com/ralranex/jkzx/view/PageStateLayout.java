/*
 * Frame holding up to four state views, of which refreshView shows only the one for the current
 * pageState. The constructor installs the loading and error views, and owners add the empty and
 * content views. setPageState records the state and passes a PageStateReloadTask to
 * UiUtils.runOnUiThread.
 */
package com.ralranex.jkzx.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

/**
 * 页面状态布局: 1 加载中(默认), 2 出错(可重试), 3 空, 4 内容; 只显示当前状态的视图
 */
public class PageStateLayout extends FrameLayout {

    public interface PageStateRetryListener {
        void onRetry();
    }

    // 下标为状态减1: 加载, 出错, 空, 内容
    private final View[] stateViews = new View[4];
    private int pageState = 1;
    PageStateRetryListener reloadListener;

    public PageStateLayout(Context context) {
        super(context);
        setLoadView(View.inflate(context, R.layout.page_state_loading, null));
        setErrorView(View.inflate(context, R.layout.page_state_error, null));
        // Looked up after the error view is added, so page_state_error must contain
        // page_state_retry.
        findViewById(R.id.page_state_retry).setOnClickListener(new PageStateClickListener(this));
    }

    public void setLoadView(View view) {
        setStateView(1, view);
    }

    public void setErrorView(View view) {
        setStateView(2, view);
    }

    public void setEmptyView(View view) {
        setStateView(3, view);
    }

    public void setContentView(View view) {
        setStateView(4, view);
    }

    private void setStateView(int state, View view) {
        removeView(stateViews[state - 1]);
        stateViews[state - 1] = view;
        addView(view);
        refreshView();
    }

    public void setOnRetryListener(PageStateRetryListener listener) {
        reloadListener = listener;
    }

    public void setPageState(int pageState) {
        this.pageState = pageState;
        UiUtils.runOnUiThread(new PageStateReloadTask(this));
    }

    void refreshView() {
        for (int i = 0; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                // State 2 shows stateViews[1], the error view, and hides the others; a state
                // outside 1 to 4 hides them all.
                stateViews[i].setVisibility(i == pageState - 1 ? VISIBLE : GONE);
            }
        }
    }
}
