/*
 * Swaps which of the layout's first two children is visible by turning the whole view around its
 * vertical axis. rotation animates the view to edge-on, hides one face, shows the other, then
 * animates back to flat. The faces are read once after XML inflation, so they must be the first
 * two children in the layout file.
 */
package com.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A card with two faces: its first child is the front, its second the back. rotation() turns the
 * card over, showing the other face.
 */
public class FlipView extends RelativeLayout {

    private static final long HALF_TURN_DURATION = 150;

    private View frontView;
    private View backView;
    /**
     * Flipped at the start of rotation, not when the animation ends, so isShowingBack reports the
     * face being turned to while the turn is running.
     */
    private boolean showingBack;

    public FlipView(Context context) {
        super(context);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        frontView = getChildAt(0);
        backView = getChildAt(1);
        if (backView != null) {
            backView.setVisibility(GONE);
        }
    }

    public View getFrontView() {
        return frontView;
    }

    public View getBackView() {
        return backView;
    }

    public boolean isShowingBack() {
        return showingBack;
    }

    /**
     * Turns the card over: the shown face turns away, then the other face turns in.
     */
    public void rotation() {
        final View from = showingBack ? backView : frontView;
        final View to = showingBack ? frontView : backView;
        showingBack = !showingBack;
        // The first half goes from 0 to 90 degrees, where the view is edge-on and the face swap
        // cannot be seen. The second half goes from -90 to 0, so the new face comes in from the
        // other side. Each half lasts HALF_TURN_DURATION, 300 ms in all.
        ObjectAnimator out = ObjectAnimator.ofFloat(this, "rotationY", 0f, 90f);
        out.setDuration(HALF_TURN_DURATION);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                from.setVisibility(GONE);
                to.setVisibility(VISIBLE);
                ObjectAnimator in = ObjectAnimator.ofFloat(FlipView.this, "rotationY", -90f, 0f);
                in.setDuration(HALF_TURN_DURATION);
                in.start();
            }
        });
        out.start();
    }
}
