/*
 * A paged, pull-to-refresh article list for one tag. refresh resets page to 1 and loadPage sends
 * the request on the main thread, bound to the fragment lifecycle; results go to showArticles and
 * failures to NewsErrorHandler. showArticles advances page only when the server reports a next
 * page, and loadMore requests that stored page.
 */
package com.ralranex.jkzx.fragment.tab;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.ArticleListAdapter;
import com.ralranex.jkzx.act.ArticleDetailActivity;
import com.ralranex.jkzx.api.ArticleApi;
import com.ralranex.jkzx.fragment.tab.base.BaseTabFragment;
import com.ralranex.jkzx.holder.MoreHolder;
import com.ralranex.jkzx.model.Article;
import com.ralranex.jkzx.model.ArticleListBean;
import com.ralranex.jkzx.model.DocTag;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.Logger;
import com.ralranex.jkzx.util.PreferenceUtils;

import rx.android.schedulers.AndroidSchedulers;

public class NewsTabFragment extends BaseTabFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_list)
    ListView mListView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;

    ArticleListAdapter adapter;
    private ArticleApi articleApi;
    /**
     * Next page to request: 1 after refresh, then raised by one after each success that has a
     * following page.
     */
    private int page;
    private DocTag tag;

    @Override
    protected View createContentView() {
        View view = View.inflate(getActivity(), R.layout.fragment_tab_news, null);
        ButterKnife.bind(this, view);

        mListView.setOnItemClickListener(this);

        mRefreshLayout.setColorSchemeResources(R.color.theme_orange);
        mRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mRefreshLayout.setOnRefreshListener(new NewsRefreshListener(this));
        return view;
    }

    @Override
    protected void loadData() {
        // The arguments must carry a DocTag under TAB_ARG; onResume and onPause also read tag, for
        // analytics.
        tag = (DocTag) getArguments().getSerializable(TAB_ARG);
        Logger.info(tag.getTagId() + ":" + tag.getTagName());
        articleApi = new ArticleApi();
        refresh();
    }

    private void loadPage(int page) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", page);
        requestParams.put("tagId", tag.getTagId());
        // The handler receives the requested page, so a failed page 1 shows the error state rather
        // than a footer error.
        articleApi.getArticleLists(requestParams)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ArticleListBean>bindToLifecycle())
                .subscribe(new NewsListSubscriber(this), new NewsErrorHandler(this, page));
    }

    void showArticles(ArticleListBean articleListBean){
        // The first result creates the adapter from its list; later results reuse it, so a refresh
        // clears old rows before appending.
        if (adapter == null) {
            adapter = new ArticleListAdapter(getActivity(), articleListBean.getListArr());
            mListView.setAdapter(adapter);
            adapter.setLoadMoreListener(new NewsLoadMoreListener(this));
        } else {
            // page is 1 only here on a refresh; e.g. after pages 1 and 2 both report a next page,
            // page is 3.
            if (page == 1) {
                adapter.getData().clear();
                mRefreshLayout.setRefreshing(false);
            } else {
                adapter.finishLoadMore();
            }
            adapter.getData().addAll(articleListBean.getListArr());
            adapter.notifyDataSetChanged();
        }
        // A nextPage of 0 ends paging: the footer stops offering load-more and page is left
        // unchanged.
        if (articleListBean.getNextPage() == 0) {
            adapter.setLoadMoreType(MoreHolder.LoadMoreType.unLoadMore);
        } else {
            page++;
            // 刷新后还有下一页: 重新打开加载更多
            if (page == 2) {
                adapter.setLoadMoreType(MoreHolder.LoadMoreType.loadMore);
            }
        }
    }

    final void refresh() {
        page = 1;
        loadPage(1);
    }

    /**
     * Not incremented here, so a failed request leaves page as it was and the next load-more asks
     * for the same page again.
     */
    final void loadMore(){
        Logger.error("onLoadMore");
        loadPage(page);
    }

    @Override
    public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
        Article article = adapter.getData().get(position);
        int docId = article.getNewsId();

        // 添加已阅读的id
        PreferenceUtils.addReadedId(docId);
        // 将new标签移除
        View ivNew = view.findViewById(R.id.iv_new);
        // Hides the new badge on this row at once, without waiting for the adapter to rebind it.
        ivNew.setVisibility(View.GONE);

        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        intent.putExtra("docId", docId);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.tran_right_in,R.anim.scale_small_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, with the tag name as the page label.
        MobclickAgent.onPageStart(tag.getTagName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag.getTagName());
    }
}
