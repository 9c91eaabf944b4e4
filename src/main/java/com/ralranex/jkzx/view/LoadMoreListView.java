/*
 * Stores the caller's click and long-click listeners and registers itself with ListView as the
 * real listener. It forwards only taps on rows that lie after the header views and before the
 * final rows. The forwarded position has the header count subtracted.
 */
package com.ralranex.jkzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class LoadMoreListView extends ListView implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public LoadMoreListView(Context context) {
        super(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnItemClickListener itemClickListener = null;
    private OnItemLongClickListener itemLongClickListener = null;

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        // Registering this object, not the caller's listener, is what makes the position filtering
        // below apply.
        super.setOnItemClickListener(this);
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
        super.setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (getHeaderViewsCount() == 0) {
            if (itemClickListener != null) {
                // getCount() includes headers and footers, so with 2 headers, 10 items and 1
                // footer the count is 13 and the bound is 11. Only positions 2 to 10 are
                // forwarded, and position 11 (the row just before the footer) is not.
                if (position < getCount() - getFooterViewsCount() - 1) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
            }
        } else {
            if (position >= getHeaderViewsCount() && itemClickListener != null) {
                if (position < getCount() - getFooterViewsCount() - 1) {
                    // The position is shifted to skip headers, for example list position 3 with 2
                    // headers arrives as 1; the id is passed unchanged.
                    itemClickListener.onItemClick(parent, view, position
                            - getHeaderViewsCount(), id);
                }
            }
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        if (getHeaderViewsCount() == 0) {
            if (itemLongClickListener != null) {
                if (position < getCount() - getFooterViewsCount() - 1) {
                    return itemLongClickListener.onItemLongClick(parent, view,
                            position, id);
                }
            }
        } else {
            if (position >= getHeaderViewsCount() && itemLongClickListener != null) {
                if (position < getCount() - getFooterViewsCount() - 1) {
                    return itemLongClickListener.onItemLongClick(parent, view,
                            position - getHeaderViewsCount(), id);
                }
            }
        }
        // Returning false for filtered rows leaves the long press unconsumed.
        return false;
    }

}
