/*
 * Shows a paged list of comment replies with pull-to-refresh and load-more, and opens a single
 * comment when a row is tapped. refresh resets currentPage to 1, and loadPage requests one page
 * and hands the response on the main thread to ReplyListSubscriber or ReplyErrorHandler.
 * showReplies replaces or appends the adapter data and advances currentPage. The adapter is kept
 * across view recreation and is also read by onItemClick.
 */
package com.ralranex.jkzx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.ReplyAdapter;
import com.ralranex.jkzx.act.CommentOnePerActivity;
import com.ralranex.jkzx.api.MessageApi;
import com.ralranex.jkzx.holder.MoreHolder;
import com.ralranex.jkzx.model.CommentItem;
import com.ralranex.jkzx.model.Reply;
import com.ralranex.jkzx.model.ReplyListBean;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.view.PageStateLayout;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 评论回复
 *
 */

public class MsgReplyFragment extends RxFragment implements AdapterView.OnItemClickListener {
    private static final String pageName = "ArticleDetailActivity";

    private MessageApi replyService;
    private int currentPage;

    @Bind(R.id.lv_list)
    ListView mListView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Holds the content and empty views, and showReplies switches it to state 3 when the first
     * page is empty.
     */
    PageStateLayout stateLayout;

    ReplyAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent because PageStateLayout becomes their parent.
        View contentView = inflater.inflate(R.layout.fragment_message_content, null);
        View emptyView = inflater.inflate(R.layout.fragment_reply_empty, null);

        stateLayout = new PageStateLayout(getActivity());
        stateLayout.setContentView(contentView);
        stateLayout.setEmptyView(emptyView);
        stateLayout.setPageState(1);
        ButterKnife.bind(this, stateLayout);

        mRefreshLayout.setColorSchemeResources(R.color.theme_orange);
        mRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mRefreshLayout.setOnRefreshListener(new ReplyRefreshListener(this));
        // Tapping a row opens the single-comment screen through onItemClick.
        mListView.setOnItemClickListener(this);
        // A new view of the same fragment shows the replies that are already loaded
        if (adapter != null)
            mListView.setAdapter(adapter);
        return stateLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The service must exist before refresh, since loadPage calls it at once.
        replyService = new MessageApi();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * Reloads from page 1, so showReplies clears the list before adding the new rows.
     */
    final void refresh() {
        currentPage = 1;
        loadPage(currentPage);
    }

    /**
     * page is fixed per request and passed to the error handler, so it still knows the failed page
     * after currentPage has moved on.
     */
    private void loadPage(final int page) {
        RequestParams params = new RequestParams();
        params.put("page", page);

        replyService.getReplyList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ReplyListBean>bindToLifecycle())
                .subscribe(new ReplyListSubscriber(this), new ReplyErrorHandler(this, page));
    }

    /**
     * Example: page 1 arrives with rows and a non-zero nextPage, so currentPage becomes 2 and
     * load-more turns on. Page 2 arrives with nextPage 0, so its rows are appended, the footer
     * becomes unLoadMore and currentPage stays 2.
     */
    void showReplies(ReplyListBean result) {
        // Only the first page decides whether the empty view is shown.
        if (currentPage == 1
                && (result.getListArr() == null || result.getListArr().size() == 0)) {
            stateLayout.setPageState(3);
            mRefreshLayout.setRefreshing(false);
        } else {
            if (adapter == null) {
                adapter = new ReplyAdapter(getActivity(), result.getListArr());
                mListView.setAdapter(adapter);
                adapter.setLoadMoreListener(new ReplyLoadMoreListener(this));
            } else {
                //刷新的
                if (currentPage == 1) {
                    // Clearing first makes a refresh replace earlier replies instead of
                    // duplicating them.
                    adapter.getData().clear();
                    mRefreshLayout.setRefreshing(false);
                } else {
                    adapter.finishLoadMore();
                }
                adapter.getData().addAll(result.getListArr());
                adapter.notifyDataSetChanged();
            }
            // A nextPage of 0 stops further load-more requests, and currentPage is not advanced.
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
     * Asks for currentPage, which showReplies advanced after the previous page.
     */
    final void loadNextPage() {
        loadPage(currentPage);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter data directly, so each row must match its data entry one to
        // one.
        Reply reply = adapter.getData().get(position);
        // Copies only the reply fields the comment screen shows into a new CommentItem.
        CommentItem comment = new CommentItem();
        comment.setNewsId(reply.getNewsId());
        comment.setCmtId(reply.getCmtId());
        comment.setCmtUserAvatar(reply.getCmtUserAvatar());
        comment.setCmtUserName(reply.getCmtUserName());
        comment.setCmtTime(reply.getCmtTime());
        comment.setCmtContent(reply.getCmtContent());
        Intent intent = new Intent(getActivity(), CommentOnePerActivity.class);
        // putExtra accepts this object only because CommentItem is Serializable or Parcelable, and
        // the receiving screen reads it under this key.
        intent.putExtra("data_comment_item", comment);
        startActivity(intent);
        // Called right after startActivity so these animations replace the default transition.
        getActivity().overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);

    }

}
