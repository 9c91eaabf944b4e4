/*
 * Toggle switch drawn from two bitmaps: a fixed track and a thumb slid horizontally across it.
 * Touch handling tells taps from drags; a tap flips the state through onClick, while a drag moves
 * the thumb and on release snaps it to whichever end is nearer. The state, and the thumb position
 * derived from it, start as on, and the listener is told only when the user changes the state.
 */
package com.ralranex.jkzx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralranex.jkzx.R;

/**
 * 开关按钮
 */
public class SwitchButton extends View implements View.OnClickListener {

    private Bitmap bottomBitmap;
    private Bitmap topBitmap;
    private Paint paint;
    /**
     * 最大移动距离
     */
    private int maxOffset;
    private int lastX;
    /**
     * 滑块位置
     */
    private float thumbX;
    /**
     * 按下的坐标
     */
    private int pressX;

    /**
     * 可点击状态
     */
    private boolean clickable = false;

    private boolean checked = false;

    private OnSwitchListener switchListener;

    public SwitchButton(Context context) {
        super(context);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        init();
    }

    private void init() {
        bottomBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.switch_bottom);
        topBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.switch_top);
        // Thumb travel range: with a 100 px track and 40 px thumb the thumb's left edge moves
        // between 0 and 60.
        maxOffset = bottomBitmap.getWidth() - topBitmap.getWidth();
        // 默认设置为打开状态
        thumbX = maxOffset;
        checked = true;
        paint = new Paint();
        paint.setAntiAlias(true);

        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size is always the track bitmap's, whatever the parent allows.
        setMeasuredDimension(bottomBitmap.getWidth(), bottomBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 先画底部
        canvas.drawBitmap(bottomBitmap, 0, 0, paint);
        // 再画游标
        canvas.drawBitmap(topBitmap, thumbX, 0, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling super keeps the standard click detection, which is what invokes onClick for
        // taps.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                pressX = lastX;
                clickable = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                int offset = moveX - lastX;

                // Drag threshold is measured from the press point: pressing at 200 and moving to
                // 204 still counts as a tap, reaching 206 makes it a drag.
                if (Math.abs(moveX - pressX) > 5) {
                    clickable = false;
                }

                moveBy(offset);

                lastX = (int) event.getRawX();
                break;

            case MotionEvent.ACTION_UP:
                if (!clickable) {
                    // Integer half of maxOffset: with 60 the thumb must pass 30 to snap on;
                    // exactly 30 snaps off.
                    if (thumbX > maxOffset / 2) {
                        if (!checked) {
                            checked = true;
                            if (switchListener != null) {
                                switchListener.onSwitchChanged(checked);
                            }
                        }
                        thumbX = maxOffset;
                    } else {
                        if (checked) {
                            checked = false;
                            if (switchListener != null) {
                                switchListener.onSwitchChanged(checked);
                            }
                        }
                        thumbX = 0;
                    }
                    invalidate();
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * 移动
     *
     * @param value_distance 移动的值（>0_向右移动；<0_向左移动）
     */
    private void moveBy(int value_distance) {
        // Clamps the thumb to 0..maxOffset so a long drag cannot push it off the track.
        thumbX = thumbX + value_distance;
        // 对thumbX进行检测是否越界
        if (thumbX < 0) {
            thumbX = 0;
        }
        if (thumbX > maxOffset) {
            thumbX = maxOffset;
        }
        invalidate();
    }

    @Override
    public void onClick(View v) {
        // Only taps toggle here; after a drag clickable is false, so the snap done on release
        // stands.
        if (clickable) {
            setSwicth(!checked);

            if (switchListener != null) {
                switchListener.onSwitchChanged(checked);
            }
        }
    }

    /**
     * Sets state and thumb without notifying the listener, unlike user taps and drags.
     */
    public void setSwicth(boolean check) {
        checked = check;
        thumbX = checked ? maxOffset : 0;
        invalidate();
    }


    public boolean getState() {
        return checked;
    }

    public void setOnSwicthListener(OnSwitchListener onSwitchListener) {
        this.switchListener = onSwitchListener;
    }

    public interface OnSwitchListener {
        void onSwitchChanged(boolean on);
    }

}
