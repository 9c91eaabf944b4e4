/*
 * Shows a paged list of message notifications with pull-to-refresh and load-more.
 * onActivityCreated creates the API and calls refresh, which starts again from page 1. loadPage
 * sends the request, moves the response to the main thread and hands it to NoticeSuccessAction or
 * NoticeErrorAction, which call back into showNotices or the page state. These pieces share
 * currentPage and the adapter, and the adapter outlives the view. The lifecycle binding
 * unsubscribes the request once the fragment reaches its matching teardown event.
 */
package com.ralranex.jkzx.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.NoticeAdapter;
import com.ralranex.jkzx.api.MessageApi;
import com.ralranex.jkzx.holder.MoreHolder;
import com.ralranex.jkzx.model.NoticeListBean;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.view.PageStateLayout;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 消息通知
 *
 */
public class MsgNotificationFragment extends RxFragment {
    private MessageApi noticeService;
    /**
     * The next page to request: 1 after refresh, incremented only when a response reports a
     * further page.
     */
    private int currentPage;

    @Bind(R.id.lv_list)
    ListView mListView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Wraps the content and empty views, and the success, error and empty paths all switch its
     * page state.
     */
    PageStateLayout stateLayout;

    NoticeAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts are inflated without a parent because PageStateLayout becomes their parent.
        View contentView = inflater.inflate(R.layout.fragment_message_content, null);
        View emptyView = inflater.inflate(R.layout.fragment_reply_empty, null);
        TextView msgView = (TextView) emptyView.findViewById(R.id.tv_msg);
        msgView.setText(R.string.not_notifivation);

        stateLayout = new PageStateLayout(getActivity());
        stateLayout.setContentView(contentView);
        stateLayout.setEmptyView(emptyView);
        stateLayout.setPageState(1);
        // Binding against stateLayout works only after setContentView, because contentView holds
        // lv_list and swipe_refresh.
        ButterKnife.bind(this, stateLayout);

        mRefreshLayout.setColorSchemeResources(R.color.theme_orange);
        mRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mRefreshLayout.setOnRefreshListener(new NoticeRefreshListener(this));
        // A new view of the same fragment shows the notices that are already loaded
        if (adapter != null)
            mListView.setAdapter(adapter);
        return stateLayout;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The service must exist before refresh runs, since loadPage uses it immediately.
        noticeService = new MessageApi();
        refresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Resetting to 1 makes showNotices replace the list instead of appending to it.
     */
    final void refresh() {
        currentPage = 1;
        loadPage(currentPage);
    }

    /**
     * The page is captured so the error action can tell a failed first page from a failed
     * load-more. For example, a failure on page 3 marks the footer as error and keeps the list.
     */
    private void loadPage(final int page) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        noticeService.getNoticeList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<NoticeListBean>bindToLifecycle())
                .subscribe(new NoticeSuccessAction(this), new NoticeErrorAction(this, page));
    }


    /**
     * Example: refresh loads page 1 with a non-zero nextPage, so currentPage becomes 2 and
     * load-more turns on. Load-more then requests page 2, appends it, and, because nextPage is 0,
     * switches the footer to unLoadMore while currentPage stays 2.
     */
    void showNotices(NoticeListBean result) {
        if (currentPage == 1
                && (result.getListArr() == null || result.getListArr().size() == 0)) {
            stateLayout.setPageState(3);
            mRefreshLayout.setRefreshing(false);
        } else {
            if (adapter == null) {
                // On the first non-empty result the adapter is created with that list, so there is
                // nothing to clear.
                adapter = new NoticeAdapter(getActivity(), result.getListArr());
                mListView.setAdapter(adapter);
                adapter.setLoadMoreListener(new NoticeLoadMoreListener(this));
            } else {
                //刷新的
                if (currentPage == 1) {
                    // Clearing before addAll makes a refresh replace the old notices instead of
                    // duplicating them.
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
                // 刷新后还有下一页: 重新打开加载更多
                if (currentPage == 2) {
                    adapter.setLoadMoreType(MoreHolder.LoadMoreType.loadMore);
                }
            }
        }
    }


    /**
     * Requests currentPage, which showNotices has already advanced past the last loaded page.
     */
    final void loadNextPage() {
        loadPage(currentPage);
    }

    /**
     * 页面流统计
     */
    private static final String pageName = "MsgNotificationFragment";

    @Override
    public void onResume() {
        super.onResume();

        // onPageStart here and onPageEnd in onPause use the same name, so each visible period is
        // reported as one page view.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(pageName);
    }
}
