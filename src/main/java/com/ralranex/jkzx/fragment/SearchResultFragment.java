/*
 * Runs a keyword search and shows the matching articles in a paged list with pull-to-refresh,
 * load-more and tap-to-open. Nothing is requested until search is called, which records the
 * keyword and start page. loadPage sends the page and encoded keyword, and hands the response on
 * the main thread to SearchResultSubscriber or SearchErrorHandler. showResults fills or extends
 * the adapter and advances currentPage.
 */
package com.ralranex.jkzx.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.ArticleAdapter;
import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.act.ArticleDetailActivity;
import com.ralranex.jkzx.api.SearchApi;
import com.ralranex.jkzx.holder.MoreHolder;
import com.ralranex.jkzx.model.Article;
import com.ralranex.jkzx.model.SearchBean;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.view.PageStateLayout;

import rx.android.schedulers.AndroidSchedulers;

public class SearchResultFragment extends RxFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_list)
    ListView mListView;
    @Bind(R.id.tv_search_num)
    TextView mSearchNumView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;


    /**
     * Holds separate loading, error, empty and content views, and search puts it back to state 1
     * before each query.
     */
    PageStateLayout stateLayout;

    BaseListAdapter<Article> adapter;
    /**
     * The last keyword passed to search; refresh and load-more repeat it.
     */
    private String keyword;
    private int currentPage;
    private SearchApi searchService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Four layouts are inflated so PageStateLayout can swap between them, each without a
        // parent because the state layout adopts them.
        View contentView = inflater.inflate(R.layout.fragment_search_result, null);
        View loadView = inflater.inflate(R.layout.fragment_search_loading, null);
        View errorView = inflater.inflate(R.layout.fragment_search_error, null);
        View emptyView = inflater.inflate(R.layout.fragment_search_empty, null);


        stateLayout = new PageStateLayout(getActivity());
        stateLayout.setContentView(contentView);
        stateLayout.setLoadView(loadView);
        stateLayout.setErrorView(errorView);
        stateLayout.setEmptyView(emptyView);
        stateLayout.setPageState(1);
        ButterKnife.bind(this, stateLayout);


        mRefreshLayout.setColorSchemeResources(R.color.theme_orange);
        mRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mRefreshLayout.setOnRefreshListener(new SearchRefreshListener(this));
        mListView.setOnItemClickListener(this);
        return stateLayout;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // search depends on this service, so it can only run after onActivityCreated.
        searchService = new SearchApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * currentPage is set before loadPage because loadPage reads the field for the page parameter.
     */
    public void search(String keyword, int page) {
        this.keyword = keyword;
        this.currentPage = page;
        stateLayout.setPageState(1);
        loadPage(currentPage);
    }




    private void loadPage(final int page) {
        RequestParams params = new RequestParams();
        params.put("page", currentPage);
        // Uri.encode percent-escapes the keyword before it is added, so a space becomes %20.
        params.put("word", Uri.encode(keyword));

        searchService.getSearchList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SearchBean>bindToLifecycle())
                .subscribe(new SearchResultSubscriber(this), new SearchErrorHandler(this, page));
    }


    /**
     * Example: a new search for page 1 returns rows, a total and a non-zero nextPage, so the count
     * text updates, currentPage becomes 2 and load-more turns on. If page 2 then reports nextPage
     * 0, its rows are appended and the footer becomes unLoadMore.
     */
    void showResults(SearchBean result) {
        if (currentPage == 1
                && (result.getListArr() == null || result.getListArr().size() == 0)) {
            stateLayout.setPageState(3);
        } else {
            // The count shows the server's total, not the number of rows loaded so far.
            mSearchNumView.setText("共搜索到" + result.getTotalNum() + "篇文章");

            if (adapter == null) {
                adapter = new ArticleAdapter(getActivity(), result.getListArr());
                mListView.setAdapter(adapter);
                adapter.setLoadMoreListener(new SearchLoadMoreListener(this));
            } else {
                //刷新的
                if (currentPage == 1) {
                    // Clearing makes a refresh or new search replace earlier results instead of
                    // appending to them.
                    adapter.getData().clear();
                    mRefreshLayout.setRefreshing(false);
                } else {
                    adapter.finishLoadMore();
                }
                adapter.getData().addAll(result.getListArr());
                adapter.notifyDataSetChanged();
            }
            //还要看看是否还有下一页
            if (result.getNextPage() == 0) {
                adapter.setLoadMoreType(MoreHolder.LoadMoreType.unLoadMore);
            } else {
                currentPage++;
                // 新搜索或刷新后还有下一页: 重新打开加载更多
                if (currentPage == 2) {
                    adapter.setLoadMoreType(MoreHolder.LoadMoreType.loadMore);
                }
            }
        }
    }


    /**
     * Reloads the current keyword from page 1; unlike search, it leaves the state layout as it is.
     */
    final void refresh() {
        currentPage = 1;
        loadPage(currentPage);
    }

    /**
     * Requests currentPage, which showResults already advanced after the last page.
     */
    final void loadNextPage() {
        loadPage(currentPage);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        // The row position indexes the adapter data directly, and the article id is passed under
        // the key docId.
        intent.putExtra("docId", adapter.getData().get(position).getNewsId());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
    }
}
