package com.framework.page;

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
    <T extends View> T $(@IdRes int resId);

    View root();

    /**
     * BI page id (an R.array of the page's names); 0 = the page has none.
     */
    default int getPageId() {
        return 0;
    }

    /**
     * Fragment-backed page that is told when it becomes the visible one (e.g. its tab is chosen).
     */
    interface FragmentPage extends Page {
        void onShow();
    }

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
