/*
 * Static helpers that read display sizes from a Context's resources.
 */
package com.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class Tool {

    private Tool() {
    }

    public static int getStatusBarHeight(Context context) {
        // This asks for the platform's own dimen by name. An id of 0 means there is none, so the
        // method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 is 27.5, plus 0.5
        // gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Screen width in pixels.
     */
    public static int getWindowWith(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
