package com.base.weex.module;

import android.app.Activity;
import android.content.Intent;

import com.base.weex.page.activity.WeexPageActivity;
import com.common.router.command.weex.WeexCommand;
import com.common.router.entity.weex.WeexCommandEntity;
import com.framework.page.Page;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

/**
 * Page navigation for Weex scripts (xybtNavigator): push opens another Weex page, whose pop data
 * comes back to the push callback; pop closes the current page with that data.
 */
public class XybtNavigatorModule extends WXModule {

    public static final String MODULE_NAME = "xybtNavigator";

    /**
     * Opens url in a new Weex page through the router (type 2108), which hands the page's result
     * to callback.
     */
    @JSMethod(uiThread = true)
    public void push(String url, JSCallback callback) {
        if (url == null || !(mWXSDKInstance.getContext() instanceof Page)) return;
        WeexCommandEntity entity = new WeexCommandEntity();
        entity.setType(2108);
        entity.setUrl(url);
        entity.request().setWeexCallback(callback).setPage((Page) mWXSDKInstance.getContext()).router();
    }

    /**
     * Closes the current page; data (JSON, may be null) goes back to the page that pushed it.
     */
    @JSMethod(uiThread = true)
    public void pop(String data) {
        // Only a page of its own closes; a Weex tab lives in the main activity and stays.
        if (!(mWXSDKInstance.getContext() instanceof WeexPageActivity)) return;
        Activity activity = (Activity) mWXSDKInstance.getContext();
        Intent intent = new Intent();
        intent.putExtra(WeexCommand.EXTRA_TRANSPARENT_TRANSMISSION_DATA, data);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
