/*
 * Base for the list adapters. Rows 0 to size-1 come from the data list through holders that
 * subclasses create, and one extra footer row is a single MoreHolder that asks for the next page.
 * The footer calls loadMore, which forwards to the registered LoadMoreListener. Once a page
 * arrives or fails, the owner calls finishLoadMore so the footer can request again, and
 * setLoadMoreType switches the footer's mode.
 */
package com.ralranex.jkzx.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.holder.MoreHolder;
import com.ralranex.jkzx.holder.base.BaseViewHolder;

import java.util.List;

/**
 * 列表Adapter基类: 每行由子类的Holder创建, 最后一行是加载更多(MoreHolder)
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_MORE = 1;

    protected Context context;
    private List<T> data;
    /**
     * Created lazily and returned for the footer row regardless of convertView, so there is at
     * most one footer per adapter.
     */
    private MoreHolder moreHolder;
    private MoreHolder.LoadMoreType loadMoreType = MoreHolder.LoadMoreType.loadMore;
    private LoadMoreListener loadMoreListener;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 创建一行的Holder
     */
    protected abstract BaseViewHolder<T> createViewHolder();

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    // 最后一行总是加载更多, 没有更多时它自己隐藏
    @Override
    public int getCount() {
        // Three items give a count of 4; position 3 is the footer.
        return data.size() + 1;
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? TYPE_ITEM : TYPE_MORE;
    }

    // 加载更多那一行不响应条目点击
    @Override
    public boolean isEnabled(int position) {
        return position < data.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_MORE) {
            // 第一次显示时才创建, 它的构造方法会请求一次加载更多
            if (moreHolder == null) {
                moreHolder = new MoreHolder(context, this, getLoadMoreType());
            }
            return moreHolder.getView();
        }
        BaseViewHolder<T> holder;
        // ListView hands back only views of the same view type, so a recycled view here is an item
        // row carrying its holder under R.id.tag_holder.
        if (convertView == null) {
            holder = createViewHolder();
        } else {
            holder = (BaseViewHolder<T>) convertView.getTag(R.id.tag_holder);
        }
        holder.setData(data.get(position));
        return holder.getView();
    }

    public void setLoadMoreListener(LoadMoreListener l) {
        this.loadMoreListener = l;
    }

    /**
     * MoreHolder调用
     */
    public void loadMore() {
        // Requires setLoadMoreListener to have been called, since the listener is used without a
        // null check.
        loadMoreListener.onLoadMore();
    }

    public void setLoadMoreType(MoreHolder.LoadMoreType type) {
        this.loadMoreType = type;
        // Before the footer exists, the new type is only stored and is used when getView creates
        // the footer; afterwards it is pushed straight to the footer.
        if (moreHolder != null) {
            moreHolder.setData(type);
        }
    }

    protected MoreHolder.LoadMoreType getLoadMoreType() {
        return loadMoreType;
    }

    /**
     * 一页加载完成(或失败)后调用, 允许再次加载更多
     */
    public void finishLoadMore() {
        if (moreHolder != null) {
            moreHolder.resetLoadRequest();
        }
    }
}
