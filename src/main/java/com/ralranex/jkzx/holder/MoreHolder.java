/*
 * Drives the footer of a paged list: it shows a loading panel, an error panel or nothing. When the
 * footer is shown in the loading state, it asks the owning BaseListAdapter for the next page.
 * loadRequested limits this to one request until resetLoadRequest is called, and a tap on the
 * error panel switches back to loading and asks again.
 */
package com.ralranex.jkzx.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.holder.base.BaseViewHolder;

/**
 * 正在加载更多或者没有更多的界面
 */
public class MoreHolder extends BaseViewHolder<MoreHolder.LoadMoreType> {

    //正在加载更多 加载失败点击重新加载
    @Bind(R.id.rl_more_error)   RelativeLayout rl_more_error;
    @Bind(R.id.rl_more_loading) RelativeLayout rl_more_loading;


    public enum LoadMoreType{
        loadMore,//正在加载更多
        unLoadMore,//没有更多
        error//加载更多失败
    }

    private BaseListAdapter listener;
    public MoreHolder(Context context,BaseListAdapter listener,LoadMoreType type) {
        super(context);
        this.listener = listener;
        // The initial type is set right away so that the first getView already knows whether to
        // request more.
        setData(type);
    }


    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.holder_load_more,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void bindData(LoadMoreType data) {
        // Example: unLoadMore hides the whole footer, loadMore shows it with only the loading
        // panel, and error shows it with only the error panel.
        getView().setVisibility(LoadMoreType.unLoadMore == data ? View.GONE : View.VISIBLE);
        rl_more_loading.setVisibility(LoadMoreType.loadMore == data ? View.VISIBLE : View.GONE);
        rl_more_error.setVisibility(LoadMoreType.error == data ? View.VISIBLE : View.GONE);
    }

    private boolean loadRequested  = false;

    @Override
    public View getView() {
        // Each time the list fetches the footer view in the loading state, a page request is
        // attempted, so reaching the end of the list is what triggers loading.
        if(LoadMoreType.loadMore == getData()){
            requestLoadMore();
        }
        return super.getView();
    }

    /**
     * 请求加载更多
     */
    void requestLoadMore(){
        // The flag stops repeated getView calls from firing loadMore again, and a null adapter
        // turns the call into a no-op.
        if(listener != null && !loadRequested){
            loadRequested = true;
            listener.loadMore();
        }
    }

    @OnClick(R.id.rl_more_error)
    void reLoadMore(){
        // Acts only from the error state and ignores taps in any other state. The new request is
        // sent only if loadRequested was reset after the earlier one.
        if(getData() == LoadMoreType.error){
            setData(LoadMoreType.loadMore);
            requestLoadMore();
        }
    }

    /**
     * 重置加载更多请求状态
     */
    public void resetLoadRequest(){
        // Until this is called after a page load ends, requestLoadMore sends no further loadMore
        // call.
        loadRequested = false;
    }
}
