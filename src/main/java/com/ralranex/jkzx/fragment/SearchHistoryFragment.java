/*
 * Shows the search screen's hot words and stored keyword history, and passes a tapped word to the
 * hosting SearchActivity. refresh rebuilds both sections from AppState.initBean and
 * PreferenceUtils, creating each adapter on first use and updating it on later calls. clearHistory
 * overwrites the stored keywords and runs refresh again. One click listener class serves both
 * lists and reads the tapped string from whichever adapter it was given.
 */
package com.ralranex.jkzx.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.HistoryAdapter;
import com.ralranex.jkzx.adapter.HotWordAdapter;
import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.act.SearchActivity;
import com.ralranex.jkzx.global.AppState;
import com.ralranex.jkzx.util.Logger;
import com.ralranex.jkzx.util.PreferenceUtils;

import java.util.Arrays;

public class SearchHistoryFragment extends RxFragment {


    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    @Bind(R.id.gv_group)
    GridView mGridView;
    /**
     * Created on the first refresh that finds hot words, then updated in place with setData.
     */
    private HotWordAdapter hotWordAdapter;


    @Bind(R.id.lv_list)
    ListView mListView;
    @Bind(R.id.tv_clear)
    TextView mClearView;
    @Bind(R.id.tv_not_history)
    TextView mNotHistoryView;


    /**
     * Follows the same create-then-update rule as hotWordAdapter, for the keyword history.
     */
    private HistoryAdapter historyAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_history, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when refresh changes their visibility.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @SuppressWarnings("unchecked")
    public void refresh() {
        // Missing init data, a missing hot-word list or an empty one all hide the whole top
        // section.
        if (AppState.initBean == null || AppState.initBean.getHotWordArr() == null
                || AppState.initBean.getHotWordArr().size() == 0) {
            ll_top.setVisibility(View.GONE);
        } else {
            if (hotWordAdapter == null) {
                hotWordAdapter = new HotWordAdapter(getActivity(), AppState.initBean.getHotWordArr());
                mGridView.setAdapter(hotWordAdapter);
                // Later refreshes call setData on this same adapter, so the listener created here
                // keeps reading current data.
                mGridView.setOnItemClickListener(new HistoryItemClickListener(hotWordAdapter));
            } else {
                hotWordAdapter.setData(AppState.initBean.getHotWordArr());
            }
            ll_top.setVisibility(View.VISIBLE);

        }

        // The history is read from preferences on every call, so changes stored since the last
        // refresh appear on the next one.
        String[] strings = PreferenceUtils.getSearchKeywords();
        Logger.debug(Arrays.toString(strings));
        // With no keywords, the list and clear button are hidden and only the no-history text
        // shows; otherwise the reverse.
        if (strings == null || strings.length == 0) {
            mListView.setVisibility(View.GONE);
            mClearView.setVisibility(View.GONE);
            mNotHistoryView.setVisibility(View.VISIBLE);
        } else {
            if (historyAdapter == null) {
                historyAdapter = new HistoryAdapter(getActivity(), Arrays.asList(strings));
                mListView.setAdapter(historyAdapter);
                mListView.setOnItemClickListener(new HistoryItemClickListener(historyAdapter));
            } else {
                historyAdapter.setData(Arrays.asList(strings));
            }
            mListView.setVisibility(View.VISIBLE);
            mClearView.setVisibility(View.VISIBLE);
            mNotHistoryView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_clear)
    void clearHistory() {
        // Overwrites the stored keyword preference, then refresh reads it again through
        // getSearchKeywords to choose which views to show.
        PreferenceUtils.putString("search_key_word", "");
        refresh();
    }

    /**
     * Serves both the hot-word grid and the history list, since both adapters hold strings.
     */
    private class HistoryItemClickListener implements AdapterView.OnItemClickListener {
        private BaseListAdapter<String> adapter;

        public HistoryItemClickListener(BaseListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItem indexes the adapter by the tapped position, and the string becomes the new
            // search keyword.
            String s = adapter.getItem(position);
            // The cast requires SearchActivity as the host; any other activity throws
            // ClassCastException here.
            SearchActivity searchActivity = (SearchActivity) getActivity();
            searchActivity.setKeyword(s);
        }
    }
}
