/*
 * Passes taps on the tab menu popup's list to the holder's own itemClickListener. Only the clicked
 * view and position are forwarded.
 */
package com.ralranex.jkzx.holder;

import android.view.View;
import android.widget.AdapterView;

class TabMenuItemClickListener implements AdapterView.OnItemClickListener {

    final TabMenuPopWindowHolder holder;

    TabMenuItemClickListener(TabMenuPopWindowHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The callback is optional, so a tap before one is assigned is ignored rather than
        // throwing.
        if (holder.itemClickListener != null) {
            holder.itemClickListener.onItemClick(view, position);
        }
    }
}
