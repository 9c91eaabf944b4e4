/*
 * Base for tab fragments. The subclass's content view is wrapped in a PageStateLayout, built once
 * and reused when the view is recreated. loadData runs when the activity is created, and again
 * when the layout's retry fires after setting state 1.
 */
package com.ralranex.jkzx.fragment.tab.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.ralranex.jkzx.view.PageStateLayout;

public abstract class BaseTabFragment extends RxFragment {

    public static final String TAB_ARG = "tab";
    private PageStateLayout pageStateLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (pageStateLayout == null) {
            pageStateLayout = new PageStateLayout(getActivity());
            pageStateLayout.setContentView(createContentView());
            pageStateLayout.setOnRetryListener(new TabRetryListener());
        } else {
            // A reused layout may still sit in its old container; it is detached first, because a
            // view with a parent cannot be added again.
            ViewParent parent = pageStateLayout.getParent();
            if (parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(pageStateLayout);
        }

        return pageStateLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    protected abstract View createContentView();
    protected abstract void loadData();

    private class TabRetryListener implements PageStateLayout.PageStateRetryListener{

        @Override
        public void onRetry() {
            setPageState(1);
            loadData();
        }
    }
    /**
     * Works only after onCreateView has built the layout.
     */
    public void setPageState(int pageState){
        pageStateLayout.setPageState(pageState);
    }
}
