/*
 * Enum singleton that lazily builds one centered toast with a custom layout and reuses it on every
 * show until cancelToast drops it.
 */
package com.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.main.app.R;

/**
 * 自定义清理缓存的Toast
 */
public enum CustomClearCacheToast {
    INSTANCE;
    private Toast mToast;

    public void showToast(Context ctx, int duration) {
        if (mToast == null) {
            // Built from the application context; duration and view are set only on this first
            // build, so the duration of later calls is ignored.
            mToast = new Toast(ctx.getApplicationContext());
            mToast.setGravity(Gravity.CENTER, 0, 0);// 设置Toast显示的位置为居中
            mToast.setDuration(duration);// 设置Toast显示的时长
            View v = LayoutInflater.from(ctx.getApplicationContext()).inflate(
                    R.layout.custom_clearcache_toast_layout,
                    null);
            mToast.setView(v);
        }
        mToast.show();
    }

    public void showToast(Context ctx) {
        showToast(ctx, 2000);
    }


    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

}
