/*
 * Hosts one Weex page inside a fragment. loadUrl stores the address and creates a WXSDKInstance on
 * the host activity if none exists. renderPage then asks that instance to render asynchronously,
 * and when the instance hands back its root view, onViewCreated swaps it into mContainer. The
 * fragment's start, resume, pause, stop, activity-result and permission callbacks are forwarded to
 * the current instance, each guarded so nothing happens while there is none. onDestroy unregisters
 * this listener and tears the instance down, so a later loadUrl starts with a new instance.
 */
package com.base.weex.page.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.base.page.BaseFragment;
import com.base.weex.page.WeexUtil;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

/**
 * Fragment that renders one Weex page (mUri) into mContainer, e.g. a main tab, and passes its
 * lifecycle, results and permission answers on to the Weex instance.
 */
public abstract class WeexPageFragment extends BaseFragment implements IWXRenderListener {

    protected Uri mUri;
    protected ViewGroup mContainer;
    protected WXSDKInstance mInstance;
    /**
     * The last address passed to loadUrl; renderPage does nothing while this is null.
     */
    private String mUrl;

    @Override
    protected void loadData() {
    }

    /**
     * Drops the current instance, if any, and makes a new one on the host activity.
     */
    protected void createWeexInstance() {
        // Releasing the old instance first means at most one instance has this fragment registered
        // as its render listener.
        destroyWeexInstance();
        mInstance = new WXSDKInstance(getActivity());
        mInstance.registerRenderListener(this);
    }

    private void destroyWeexInstance() {
        if (mInstance != null) {
            // Unregistering before destroying keeps callbacks from the dying instance away from
            // this fragment.
            mInstance.registerRenderListener(null);
            mInstance.onActivityDestroy();
            mInstance = null;
        }
    }

    protected void loadUrl(String url) {
        mUrl = url;
        // An existing instance is reused; only the first load, or a load after onDestroy, creates
        // one.
        if (mInstance == null) {
            createWeexInstance();
        }
        renderPage();
    }

    protected void renderPage() {
        // This guard makes a call before loadUrl, or after onDestroy cleared the instance, do
        // nothing.
        if (mInstance == null || mUrl == null) return;
        preRenderPage();
        // The simple class name is used as the page name, so each subclass renders under its own
        // name.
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
        // Subclasses fill in mContainer; while it is null the rendered view is not attached.
        // removeAllViews leaves only the newest view when the page is rendered again.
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

    @Override
    public void onStart() {
        super.onStart();
        if (mInstance != null) mInstance.onActivityStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mInstance != null) mInstance.onActivityResume();
    }

    @Override
    public void onPause() {
        // Pause and stop reach the instance before the superclass call, the reverse of the order
        // used for start and resume.
        if (mInstance != null) mInstance.onActivityPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mInstance != null) mInstance.onActivityStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // This clears mInstance, so every forwarding guard above does nothing from here on.
        destroyWeexInstance();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mInstance != null) mInstance.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mInstance != null) mInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
