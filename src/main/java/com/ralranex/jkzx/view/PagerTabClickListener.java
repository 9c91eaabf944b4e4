/*
 * Click listener for one tab of a PagerSlidingTabStrip that switches the strip's pager to the page
 * at its fixed index.
 */
package com.ralranex.jkzx.view;

import android.view.View;

class PagerTabClickListener implements View.OnClickListener {

    final PagerSlidingTabStrip strip;

    final int index;

    PagerTabClickListener(PagerSlidingTabStrip strip, int index) {
        this.strip = strip;
        this.index = index;
    }

    public void onClick(View v) {
        strip.pager.setCurrentItem(index);//选中对应的page
    }
}
