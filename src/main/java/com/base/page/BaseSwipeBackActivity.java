package com.base.page;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A screen that closes when swiped to the right from its left edge (like the back key): the swipe
 * must start within the edge strip and travel a third of the screen width, mostly sideways.
 */
public abstract class BaseSwipeBackActivity extends BaseActivity {

    /**
     * Width of the left edge strip, in dp.
     */
    private static final int EDGE_DP = 24;

    private float downX;
    private float downY;
    private boolean tracking;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                tracking = downX <= EDGE_DP * getResources().getDisplayMetrics().density;
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    float dx = ev.getRawX() - downX;
                    float dy = Math.abs(ev.getRawY() - downY);
                    int width = getResources().getDisplayMetrics().widthPixels;
                    if (dx > width / 3f && dx > dy * 2 && dx > ViewConfiguration.get(this).getScaledTouchSlop()) {
                        onBackPressed();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
