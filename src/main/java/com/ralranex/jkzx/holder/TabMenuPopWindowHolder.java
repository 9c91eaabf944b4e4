/*
 * Holds the tag grid of the tab menu pop-up. The first bindData creates a TabMenuAdapter for the
 * tag list and routes grid taps to an optional listener. Later binds only hand the new list to
 * that same adapter. selectItem marks a position through the adapter, so it needs a bindData call
 * first, since the adapter does not exist before that.
 */
package com.ralranex.jkzx.holder;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.TabMenuAdapter;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.DocTag;

import java.util.List;

public class TabMenuPopWindowHolder extends BaseViewHolder<List<DocTag>> {

    @Bind(R.id.gv_group) GridView   mGroup;

    public TabMenuPopWindowHolder(Context context) {
        super(context);
    }

    private TabMenuAdapter adapter;
    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.layout_tabmenu_popwindow,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void bindData(List<DocTag> data) {
        // The adapter and the grid's item listener are set up only once; later lists go through
        // setData, so the grid keeps its adapter.
        if(adapter == null){
            adapter = new TabMenuAdapter(context, data);
            mGroup.setAdapter(adapter);
            mGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps are dropped while no listener is set. The field is read on every tap,
                    // so a listener set or replaced later takes effect at once.
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(view, position);
                    }
                }
            });
        }else{
            adapter.setData(data);
        }
    }

    OnTabItemClickListener itemClickListener;
    public void setOnTabItemClickListener(OnTabItemClickListener listener){
        this.itemClickListener = listener;
    }
    public interface OnTabItemClickListener{
        void onItemClick(View v,int position);
    }

    /**
     * Passes the position straight to the adapter, which is null until the first bindData.
     */
    public void selectItem(int position) {
        adapter.setSelectedPosition(position);
    }
}
