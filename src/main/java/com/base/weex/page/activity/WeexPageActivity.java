/*
 * Hosts one Weex page in an app screen. A subclass sets mContainer, then calls loadUrl, which
 * keeps the URL, makes a WXSDKInstance if none exists and renders it. The instance hands its root
 * view back through onViewCreated, which puts it into mContainer. While an instance exists, it
 * receives the activity's lifecycle calls, results and permission answers, and onDestroy tears it
 * down.
 */
package com.base.weex.page.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.base.page.BaseActivity;
import com.base.weex.page.WeexUtil;
import com.main.app.R;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

/**
 * Activity that renders one Weex page (mUri) into mContainer and passes its lifecycle, results
 * and permission answers on to the Weex instance. Subclasses set mUri and mContainer, then call
 * loadUrl.
 */
public abstract class WeexPageActivity extends BaseActivity implements IWXRenderListener {

    protected Uri mUri;
    protected ViewGroup mContainer;
    protected WXSDKInstance mInstance;
    /**
     * URL that renderPage renders; it is null until loadUrl runs, and renderPage does nothing
     * while it is null.
     */
    private String mUrl;

    /**
     * 0: the subclass sets its own content view.
     */
    @Override
    protected int getContentViewId() {
        // With 0, BaseActivity neither sets a layout nor binds annotated views, so the subclass
        // sets its own content and mContainer.
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
    }

    /**
     * Drops the current instance, if any, and makes a new one that renders into this page.
     */
    protected void createWeexInstance() {
        // Any earlier instance is unregistered and destroyed first, so only one instance renders
        // into this screen at a time.
        destroyWeexInstance();
        mInstance = new WXSDKInstance(this);
        mInstance.registerRenderListener(this);
        // A subclass that also implements the interceptor is handed to the new instance as its
        // nested-instance interceptor.
        if (this instanceof WXSDKInstance.NestedInstanceInterceptor) {
            mInstance.setNestedInstanceInterceptor((WXSDKInstance.NestedInstanceInterceptor) this);
        }
    }

    private void destroyWeexInstance() {
        if (mInstance != null) {
            // The listener is cleared before destroying, so the dropped instance no longer calls
            // back to this screen.
            mInstance.registerRenderListener(null);
            mInstance.onActivityDestroy();
            mInstance = null;
        }
    }

    protected void loadUrl(String url) {
        mUrl = url;
        if (mInstance == null) {
            createWeexInstance();
        }
        renderPage();
    }

    protected void renderPage() {
        if (mInstance == null || mUrl == null) return;
        preRenderPage();
        // The class's simple name is passed as the page name, and the options carry mUrl as
        // bundleUrl.
        mInstance.renderByUrl(getClass().getSimpleName(), mUrl, WeexUtil.renderOptions(mUrl), null,
                WXRenderStrategy.APPEND_ASYNC);
    }

    /**
     * Called right before each render; subclasses show their progress here.
     */
    protected void preRenderPage() {
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Without a container the rendered view is not shown; otherwise it replaces whatever the
        // container held, such as an earlier render.
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
    }

    /**
     * The debug entry (extra "debug") gets the refresh / copy URL / close title menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getIntent().getBooleanExtra("debug", false)) {
            getMenuInflater().inflate(R.menu.mod_weex_debug_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mInstance != null) mInstance.onActivityStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mInstance != null) mInstance.onActivityResume();
    }

    @Override
    protected void onPause() {
        // The instance is paused and stopped before the activity's own super call, but started and
        // resumed after it.
        if (mInstance != null) mInstance.onActivityPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mInstance != null) mInstance.onActivityStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The instance is dropped before super, so BaseActivity's cleanup of its handler, screen
        // list and BI entry runs afterwards.
        destroyWeexInstance();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The super call lets BaseActivity pass the result to CommandRouter first; the Weex
        // instance gets it after that.
        if (mInstance != null) mInstance.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mInstance != null) mInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
