/*
 * Lists the comments on one document page by page, posts a top-level comment, and opens a reply
 * screen for a tapped comment. refresh and loadMore both go through loadPage, and its result
 * reaches showComments through callback objects. showComments builds or updates the adapter and
 * advances the shared page counter that the next loadMore reads. Network results are observed on
 * the main thread and dropped once the activity is destroyed, and a long rightward swipe acts as
 * Back.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.BaseCommentListAdapter;
import com.ralranex.jkzx.act.base.BaseActivity;
import com.ralranex.jkzx.global.AppState;
import com.ralranex.jkzx.api.CommentApi;
import com.ralranex.jkzx.holder.MoreHolder;
import com.ralranex.jkzx.model.CommentListBean;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.UiUtils;
import com.ralranex.jkzx.view.PageStateLayout;

import rx.android.schedulers.AndroidSchedulers;

public class CommentActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "CommentActivity";

    public static final String DOC_ID = "docId";
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.lv_list)
    ListView mListView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Next page to request: set to 1 by refresh and incremented by showComments each time the
     * server reports a further page.
     */
    private int page;
    private int docId;

    @Bind(R.id.et_comm)
    EditText et_comm;
    @Bind(R.id.rl_send)
    RelativeLayout rl_send;

    private InputMethodManager inputMethodManager;
    private CommentApi commentRepository;

    BaseCommentListAdapter commentAdapter;
    PageStateLayout pageStateLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        initView();
        initData();
    }

    private void initView() {
        pageStateLayout = new PageStateLayout(this);
        pageStateLayout.setContentView(View.inflate(this,R.layout.layout_comment_content,null));
        pageStateLayout.setOnRetryListener(new CommentRetryListener(this));
        ((FrameLayout) findViewById(R.id.fl_content)).addView(pageStateLayout);

        // ButterKnife.bind searches the activity's view tree, so it runs after pageStateLayout and
        // its inflated content are attached; a required view inside that content could not be
        // found earlier.
        ButterKnife.bind(this);
        // The maximum comment length comes from AppState.initBean, which must already be loaded
        // when this screen opens.
        et_comm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(AppState.initBean.getCommentLength())});

        tv_title.setText(R.string.comment);

        mRefreshLayout.setColorSchemeResources(R.color.theme_orange);
        mRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        mListView.setOnItemClickListener(this);
    }

    private void initData() {
        docId = getIntent().getIntExtra(DOC_ID, 0);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        commentRepository = new CommentApi();
        refresh();
    }

    /**
     * The parameter shadows the page field; the error action receives the page that was actually
     * requested.
     */
    private void loadPage(final int page) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("docId", docId);
        params.put("noFloor", 0);

        commentRepository.getCommentList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CommentListBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommentLoadAction(this), new CommentLoadErrorAction(this, page));
    }

    /**
     * On the first response the adapter is created over the returned list; after that, page 1
     * replaces the data and stops the refresh spinner, and any other page ends the footer's
     * load-more state and appends.
     */
    void showComments(CommentListBean warpData) {
        if(commentAdapter == null) {
            commentAdapter = new BaseCommentListAdapter(this, warpData.getListArr());
            mListView.setAdapter(commentAdapter);
            commentAdapter.setLoadMoreListener(new CommentLoadMoreListener(this));
        } else {
            if(page == 1) {
                commentAdapter.getData().clear();
                mRefreshLayout.setRefreshing(false);
            } else {
                commentAdapter.finishLoadMore();
            }
            commentAdapter.getData().addAll(warpData.getListArr());
            commentAdapter.notifyDataSetChanged();
        }

        // nextPage 0 means there is no further page, so the footer stops offering more and page
        // keeps its value. Otherwise a refresh (page 1) moves page to 2 and reopens load-more,
        // which an earlier last-page response may have closed; loading page 2 then moves page to 3
        // without touching the footer.
        if(warpData.getNextPage() == 0) {
            commentAdapter.setLoadMoreType(MoreHolder.LoadMoreType.unLoadMore);
        } else {
            page++;
            // 刷新后还有下一页: 重新打开加载更多
            if (page == 2) {
                commentAdapter.setLoadMoreType(MoreHolder.LoadMoreType.loadMore);
            }
        }
    }

    final void refresh() {
        page = 1;
        loadPage(page);
    }

    /**
     * Requests the page after the last one received, because showComments has already advanced
     * page.
     */
    final void loadMore() {
        loadPage(page);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent it = new Intent(CommentActivity.this, CommentOnePerActivity.class);
        // Position i indexes the adapter data directly.
        it.putExtra(CommentOnePerActivity.EXTRA_COMMENT_ITEM,
                commentAdapter.getData().get(i));
        startActivity(it);
        overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
    }

    /**
     * A null window token skips the call; HIDE_NOT_ALWAYS leaves the keyboard open if it was shown
     * explicitly.
     */
    void hideKeyboard(IBinder token) {
        if (token != null) {
            inputMethodManager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.rl_send)
    void sendComment() {
        // Text that is trimmed to empty only shows a toast; otherwise replyId 0 posts it as a
        // top-level comment on docId.
        final String content = et_comm.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UiUtils.showShortToastRes(R.string.input_comm_noll);
        } else {
            RequestParams params = new RequestParams();
            params.put("docId", docId);
            params.put("replyId", 0);
            params.put("content", content);
            commentRepository.addComment(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommentSendSuccessAction(this), new CommentSendErrorAction(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end are paired across onResume and onPause under TAG, so analytics
        // timing covers only the visible period.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * Raw screen coordinates of the last touch down and of its matching up or cancel, compared to
     * detect a horizontal swipe.
     */
    private float downX;
    private float upX;
    private float downY;
    private float upY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                upX = ev.getRawX();
                upY = ev.getRawY();
                // 手势右滑
                if (Math.abs(upY - downY) < Math.abs(upX - downX)
                        && Math.abs(upX - downX) > (UiUtils.getScreenWidth() / 3)) {
                    // A swipe counts when horizontal travel beats vertical travel and exceeds a
                    // third of the screen width, e.g. more than 360 on a 1080-wide screen. Only a
                    // rightward swipe goes back, but either direction returns true, so the up
                    // event never reaches the views underneath.
                    if (upX - downX > 0) {
                        onBackPressed();
                    }
                    return true;
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

}
