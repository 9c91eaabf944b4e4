/*
 * A ListView that measures its height to fit all of its rows instead of a scrolling window.
 */
package com.ralranex.jkzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NotScrollListView extends ListView {
    public NotScrollListView(Context context) {
        super(context);
    }

    public NotScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 重写该方法，使ListView按全部内容的高度测量
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //实例化一个高度尽可能大的模式
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two bits.
        // AT_MOST with this large limit lets ListView add up every row's height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
