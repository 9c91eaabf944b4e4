/*
 * Shows one text tab per page of a ViewPager inside a horizontal scroller and draws a bar under
 * the tab of the selected page. setViewPager builds the tabs from the adapter's page titles and
 * registers a page-change listener. Pages reached by swiping therefore call setCurrentItem, which
 * records currentPosition, scrolls that tab toward the centre and requests a redraw. onDraw reads
 * currentPosition to place the bar. Text size and colour set before setViewPager are kept in
 * fields and applied to the tabs by updateTabs once the tabs are built.
 */
package com.ralranex.jkzx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralranex.jkzx.util.UiUtils;

/**
 * 横向滑动的页签: 每个页签是 pager 的一页标题, 选中页下方画指示条
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    ViewPager pager;
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    /**
     * Converted to pixels once, at construction; the bar is this many pixels tall at the bottom
     * edge.
     */
    private final int indicatorHeight = UiUtils.dp2px(2.0F);
    private int currentPosition;
    /**
     * Stored in pixels, not sp, because updateTabs applies it with COMPLEX_UNIT_PX.
     */
    private int textSize = UiUtils.sp2px(14.0F);
    /**
     * ARGB int; the default is opaque white.
     */
    private int textColor = 0xFFFFFFFF;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to at least the scroller's width when the tabs together are
        // narrower.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator bar is never drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Swipes on the pager move the highlight here. Tab clicks take the other direction,
        // through PagerTabClickListener.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
        // Rebinding replaces the old tabs instead of appending to them.
        tabsContainer.removeAllViews();
        int padding = UiUtils.dp2px(12.0F);
        // The pager must already have its adapter, since getAdapter() is dereferenced here. Tab
        // index i matches page i.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // Each listener carries its own index, so a click knows which page it stands for.
            tab.setOnClickListener(new PagerTabClickListener(this, i));
            // Each tab is as wide as its title plus 12 dp padding on each side, and as tall as the
            // strip.
            tabsContainer.addView(tab, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // Applies the current size and colour to the tabs just built.
        updateTabs();
    }

    public void setTextSize(int px) {
        textSize = px;
        // Reapplies the size at once to every existing tab.
        updateTabs();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabs();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        // Until this is called, the bar uses the Paint's default colour.
        invalidate();
    }

    /** 只标出选中的页签并把它滚到中间; pager 的翻页由页签点击完成 */
    public void setCurrentItem(int position) {
        currentPosition = position;
        View tab = tabsContainer.getChildAt(position);
        // Target scroll is the tab's left edge minus half the leftover width. Example: tab left
        // 300, tab width 100, strip width 400 gives 300 - (400 - 100) / 2 = 150, so the tab shows
        // at 150..250 of the 400 visible pixels. Targets past either end are clamped by the scroll
        // view.
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // COMPLEX_UNIT_PX stops the TextView from treating the pixel value as sp and scaling
            // it again.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for a position with no tab, such as before setViewPager, and the
        // bar is then skipped.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            // Tab edges are in content coordinates and the canvas is already offset by the scroll,
            // so the bar moves with its tab.
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
