/*
 * Slide helpers for bottom sheets, shared through one stateless instance from with(). Both use a
 * vertical TranslateAnimation measured in multiples of the view's own height, so the distance
 * always matches the sheet's size. Sliding in makes the view visible first; sliding out hides it
 * only once the animation ends.
 */
package com.module.store.view.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide-in and slide-out of bottom sheets.
 */
public class AnimationUtil {

    private static final AnimationUtil INSTANCE = new AnimationUtil();

    private AnimationUtil() {
    }

    public static AnimationUtil with() {
        return INSTANCE;
    }

    /**
     * Shows the view and slides it up from below its own bottom edge into place.
     */
    public void bottomMoveToViewLocation(View view, long duration) {
        view.setVisibility(View.VISIBLE);
        // Y moves from 1 to 0 view heights, so a 300 px tall sheet starts 300 px below its place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        // Clears any slide still running on the view before this one starts.
        view.clearAnimation();
        view.startAnimation(animation);
    }

    /**
     * Slides the view down out of place and hides it.
     */
    public void moveToViewBottom(final View view, long duration) {
        // Y moves from 0 to 1 view height, ending just below the view's place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(duration);
        // Without fillAfter the view would jump back into place when the slide ends; setting it
        // GONE in onAnimationEnd keeps it out of sight.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.clearAnimation();
        view.startAnimation(animation);
    }
}
