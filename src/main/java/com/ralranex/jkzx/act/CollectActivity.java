/*
 * Lists the user's collected articles page by page. onCreate wraps the content layout in a
 * page-state view with an empty view, binds the title and the list, and requests page 1. Each
 * response goes to showCollects, which creates the adapter on the first result and otherwise
 * replaces or appends rows, and it advances currentPage when the server reports a next page.
 * Tapping a row opens its article by id; a long press offers deletion through cancelFavor.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.ArticleAdapter;
import com.ralranex.jkzx.adapter.CollectListAdapterImpl;
import com.ralranex.jkzx.act.base.BaseActivity;
import com.ralranex.jkzx.api.CollectApi;
import com.ralranex.jkzx.holder.MoreHolder;
import com.ralranex.jkzx.model.CollectListBen;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.view.LongClickMenuDialog;
import com.ralranex.jkzx.view.PageStateLayout;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 收藏activity
 */
public class CollectActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private static final String PAGE_NAME = "CollectActivity";
    PageStateLayout pageStateLayout;

    //网络请求
    private CollectApi collectApi;


    //适配器
    ArticleAdapter adapter;
    @Bind(R.id.lv_list)
    ListView mListView;
    /**
     * The next page to request. refresh resets it to 1, and showCollects increments it after each
     * page that has a following page.
     */
    private int currentPage;
    @Bind(R.id.tv_title)
    TextView tv_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        initViews();
        initData();
    }

    private void initViews() {
        View emptyView = View.inflate(this, R.layout.layout_collect_empty, null);
        View contentView = View.inflate(this, R.layout.layout_collect_content, null);
        pageStateLayout = new PageStateLayout(this);
        pageStateLayout.setContentView(contentView);
        pageStateLayout.setEmptyView(emptyView);
        pageStateLayout.setPageState(1);
        pageStateLayout.setOnRetryListener(new CollectRetryListener(this));
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_collect);
        // The wrapper is attached before ButterKnife.bind, because bind looks views up through the
        // activity.
        linearLayout.addView(pageStateLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        tv_title.setText(R.string.mycollect);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
    }

    private void initData() {
        collectApi = new CollectApi();
        refresh();
    }

    /**
     * 获取收藏列表数据
     */
    private void loadCollects(int currentPage) {
        RequestParams params = new RequestParams();
        params.put("page", currentPage);
        // Results arrive on the main thread, and the subscription ends with the lifecycle stage
        // matching the one it started in. The error action receives the requested page number.
        collectApi.getCollectList(params).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).
                subscribe(new CollectLoadAction(this), new CollectLoadErrorAction(this, currentPage));
    }

    void showCollects(CollectListBen data) {
        // The first response creates the adapter from its list. Later responses either replace all
        // rows (page 1) or call finishLoadMore and append.
        if (adapter == null) {
            adapter = new CollectListAdapterImpl(this, data.getListArr());
            mListView.setAdapter(adapter);
            //加载更多需要
            adapter.setLoadMoreListener(new CollectLoadMoreListener(this));
        } else {
            if (currentPage == 1) {
                adapter.getData().clear();
            } else {
                adapter.finishLoadMore();
            }
            adapter.getData().addAll(data.getListArr());
            adapter.notifyDataSetChanged();
        }
        // A nextPage of 0 turns load-more off; otherwise currentPage advances. After page 1 with a
        // following page it becomes 2, and load-more is switched back on. After page 2 it becomes
        // 3, and the load-more type is left as it is.
        if (data.getNextPage() == 0) {
            adapter.setLoadMoreType(MoreHolder.LoadMoreType.unLoadMore);
        } else {
            currentPage++;
            // 刷新后第1页还有下一页时重新打开加载更多(之前可能已是没有更多)
            if (currentPage == 2) {
                adapter.setLoadMoreType(MoreHolder.LoadMoreType.loadMore);
            }
        }
    }



    final void refresh() {
        currentPage = 1;
        loadCollects(currentPage);
        // The list scrolls to the top at once, before the new page 1 arrives.
        mListView.setSelection(0);
    }


    /**
     * Requests the page that currentPage already points to, since showCollects advanced it when
     * the previous page arrived.
     */
    final void loadNextPage() {
        loadCollects(currentPage);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(CollectActivity.this, ArticleDetailActivity.class);
        // Opens the article through the same extra that ArticleDetailActivity reads, using the
        // news id of the row's collected item.
        intent.putExtra(ArticleDetailActivity.EXTRA_DOC_ID, adapter.getData().get(position).getNewsId());
        startActivity(intent);
        overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        new LongClickMenuDialog(this)
                .addItem(getString(R.string.del), new CollectItemClickListener(this, position))
                .show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
    /**
     * 根据收藏id删除
     */
    final void cancelFavor(int favorId) {
        RequestParams params = new RequestParams();
        params.put("favorId", favorId);
        // Deletion is done by favorId; what happens to the list afterwards is left to the success
        // and error actions.
        collectApi.deleteCollect(params).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CollectDeleteSuccessAction(this), new CollectDeleteErrorAction(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same page name, so each visit to this screen is
        // reported as one page view.
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }



}
