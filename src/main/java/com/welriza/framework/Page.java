package com.welriza.framework;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.View;

/**
 * Description:页面包装
 */
public interface Page {
    Activity activity();

    Context context();

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void showToast(String str);

    ComponentName startService(Intent service);

    /**
     * 按资源id查找视图
     */
    <T> T $(@IdRes int resId);

    View root();

    int getPageId();

    /**
     * Activity-backed page that can also report window focus changes to one IWindowFocus listener,
     * set through setOnIWindowFocus.
     */
    interface ActivityPage extends Page {
        interface IWindowFocus {
            void focused();
        }

        void setOnIWindowFocus(IWindowFocus onIWindowFocus);

        boolean hasWindowFocus();
    }
}
