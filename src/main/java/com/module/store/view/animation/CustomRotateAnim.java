/*
 * Shake animation that rotates the view through one sine period around its centre, so it swings to
 * one side, then to the other, and ends upright.
 */
package com.module.store.view.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shake: the view swings left and right around its centre and ends where it started.
 */
public class CustomRotateAnim extends Animation {

    private static final float MAX_DEGREES = 20f;

    private int pivotX;
    private int pivotY;

    public static CustomRotateAnim getCustomRotateAnim() {
        return new CustomRotateAnim();
    }

    private CustomRotateAnim() {
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The view's size is known only here, so the pivot is set at its centre now.
        pivotX = width / 2;
        pivotY = height / 2;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // sin(2πt) · 20 gives 0° at t = 0, 20° at t = 0.25, -20° at t = 0.75 and 0° again at t =
        // 1.
        float degrees = (float) (Math.sin(interpolatedTime * Math.PI * 2) * MAX_DEGREES);
        t.getMatrix().setRotate(degrees, pivotX, pivotY);
    }
}
