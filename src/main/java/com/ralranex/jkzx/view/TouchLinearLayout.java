package com.ralranex.jkzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import com.ralranex.jkzx.util.Logger;
import com.ralranex.jkzx.util.UiUtils;

public class TouchLinearLayout extends LinearLayout{
    public TouchLinearLayout(Context context) {
        super(context);
    }

    public TouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private LinearTouchListener listener;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    /**
     * Watches swipes without consuming the children's taps. Only an ACTION_UP or ACTION_CANCEL that
     * ends a long horizontal swipe returns true, which takes the gesture from the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep start and end comparable even if this view moves
                // during the gesture.
                startX = ev.getRawX();
                startY = ev.getRawY();
                Logger.debug("startX:" + startX);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endX = ev.getRawX();
                endY = ev.getRawY();
                Logger.debug("endX:" + endX);

                // On a 1080 px wide screen the threshold is 1080/3 = 360 px, so |dx| must exceed
                // 360 and also |dy|.
                float dx = endX - startX;
                float dy = endY - startY;
                Logger.debug("dx:" + dx);

                // A mostly horizontal swipe longer than a third of the screen width is consumed here
                if (Math.abs(dy) < Math.abs(dx) && Math.abs(dx) > (UiUtils.getScreenWidth()/3)) {
                    if (listener != null) {
                        if (dx > 0) {
                            listener.onSwipeRight();
                        } else if (dx < 0) {
                            listener.onSwipeLeft();
                        }
                    }
                    // The swipe is consumed even when no listener is set.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Reached when no child took the down event: the rest of that gesture then comes here and not
     * through onInterceptTouchEvent, so the swipe is watched here as well.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        onInterceptTouchEvent(ev);
        return true;
    }

    public void setLinearTouchListener(LinearTouchListener listener){
        this.listener = listener;
    }

    public interface LinearTouchListener{
        void onSwipeRight();
        void onSwipeLeft();
    }
}
