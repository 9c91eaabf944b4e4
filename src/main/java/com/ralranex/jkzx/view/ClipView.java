/*
 * Draws a crop overlay. A translucent black fill covers the whole view except a centred square,
 * and the square is outlined in white. The square's side is half the screen width. getTopX and
 * getTopY give the square's top-left corner inside the view. Both depend on the view size recorded
 * during onDraw.
 */
package com.ralranex.jkzx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralranex.jkzx.util.UiUtils;

public class ClipView extends View {

    /**
     * Fixed at construction from the screen width, so the square does not follow later view
     * resizes, for example 1080 px wide gives a 540 px side.
     */
    public final int clipBaseWidth = UiUtils.getScreenWidth() / 2;
    public final int clipBaseHeight = clipBaseWidth;

    private int viewWidth, viewHeight;
    private int strokeWidth;
    private int clipWidth, clipHeight;

    public ClipView(Context context) {
        super(context);
    }

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    int offsetX = 0;
    int offsetY = 0;

    /**
     * viewWidth is only set in onDraw, so before the first draw this returns a negative value,
     * -clipBaseWidth / 2.
     */
    public int getTopX() {
        return (viewWidth - clipBaseWidth) / 2;
    }

    public int getTopY() {
        return (viewHeight - clipBaseHeight) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getWidth();
        viewHeight = getHeight();
        strokeWidth = UiUtils.dp2px(1.0F);
        // The outlined box is grown by one stroke on each side, for example a 540 px base with a 3
        // px stroke gives 546 px. The four dark rectangles leave exactly this area clear.
        clipWidth = clipBaseWidth + 2 * strokeWidth;
        clipHeight = clipBaseHeight + 2 * strokeWidth;

        Paint paint = new Paint();
        paint.setColor(0xAA000000);
        paint.setStyle(Paint.Style.FILL);
        //上部分矩形
        canvas.drawRect(0, 0, viewWidth, (viewHeight - clipHeight) / 2, paint);
        // 左边矩形
        canvas.drawRect(0, (viewHeight - clipHeight) / 2, (viewWidth - clipWidth) / 2, (viewHeight + clipHeight) / 2, paint);
        // 右边矩形
        canvas.drawRect((viewWidth + clipWidth) / 2, (viewHeight - clipHeight) / 2, viewWidth, (viewHeight + clipHeight) / 2, paint);
        // 底部矩形
        canvas.drawRect(0, (viewHeight + clipHeight) / 2, viewWidth, viewHeight, paint);
        //中间边框矩形
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0xFFFFFFFF);
        // Stroke is centred on the rectangle's edges, so the white border half-overlaps the dark
        // fill and half-overlaps the clear area.
        canvas.drawRect((viewWidth - clipWidth) / 2, (viewHeight - clipHeight) / 2, (viewWidth - clipWidth) / 2 + clipWidth, (viewHeight - clipHeight) / 2 + clipHeight, paint);
    }

}
