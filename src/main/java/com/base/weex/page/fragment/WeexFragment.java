/*
 * Hosts a Weex page inside a fragment. The bundle URL given to newInstance is read back in
 * initView and parsed into the inherited mUri. It is loaded after the title bar, container and
 * progress bar are bound. The progress bar is shown in preRenderPage and hidden on render success
 * or on an exception, which is also passed to WeexUtil. The title bar's left button reloads the
 * page from a network URL on the clipboard, or switches the Weex SDK into remote debug mode if
 * that URL carries a _wx_devtool parameter; the right button recreates the instance and renders
 * again.
 */
package com.base.weex.page.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;

import com.base.weex.page.WeexUtil;
import com.framework.page.Page;
import com.main.app.R;
import com.socks.library.KLog;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.ui.title.ToolBarTitleView;

import java.io.File;

public class WeexFragment extends WeexPageFragment {
    /**
     * Assigned in initUIAndData and used without a null check in preRenderPage, onRenderSuccess
     * and onException, so those callbacks rely on initView having found a bundle URL.
     */
    private ProgressBar mProgressBar;
    private ToolBarTitleView toolBarTitleView;

    public static WeexFragment newInstance(String bundleUrl) {
        KLog.d("newInstance: " + bundleUrl);
        WeexFragment fragment = new WeexFragment();
        Bundle args = new Bundle();
        // The key must match the one initView reads back.
        args.putString("bundleUrl", bundleUrl);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onShow() {
        super.onShow();
        // toolBarTitleView stays null until initUIAndData runs, which happens only when a bundle
        // URL was supplied, hence the check.
        if (toolBarTitleView != null && needNoTitleToolBar()) {
            toolBarTitleView.getToolBarUtil().setStatusTextColor(true);
        }

    }

    private boolean needNoTitleToolBar() {
        // Compares two fixed literals that differ, so this returns true and initUIAndData takes
        // the transparent title bar branch.
        return !"debug".equals("release");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.weex_page_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        String mBundleUrl = getArguments() != null ? getArguments().getString("bundleUrl") : null;
        if (mBundleUrl == null) {
            showToast("fragment the uri is empty!");
        } else {
            KLog.d("mBundleUrl:" + mBundleUrl);

            mUri = Uri.parse(mBundleUrl);
            // Runs before loadUrl so the container and progress bar are bound before loading
            // begins.
            initUIAndData();


            loadUrl(mUri.toString());
        }

    }


    private void initUIAndData() {
        toolBarTitleView = (ToolBarTitleView) rootView.findViewById(R.id.weex_fragment_title);
        if (needNoTitleToolBar()) {
            toolBarTitleView.initTransparentNoTitleBlackTextBg();
        } else {
            //如果点击复制剪切板url,就进行测试
            toolBarTitleView.getLeft_btn_iv().setVisibility(View.GONE);
            toolBarTitleView.setLeftButtonText("点击copy URL");
            toolBarTitleView.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String content = getWeexUrlFromClip(WeexFragment.this);

                    if (content != null) {
                        Uri currUri = Uri.parse(content);

                        // A URL carrying _wx_devtool switches to remote debugging instead of
                        // loading; otherwise the page is rebuilt from the copied URL.
                        if (!startAndConnectDebugModeIfMatch(currUri)) {
                            // The title is the text after the last separator, e.g. a copied URL
                            // ending in /dist/index.js gives index.js; any query string stays
                            // attached.
                            toolBarTitleView.setTitle(content.substring(content.lastIndexOf(File.separator) + 1));
                            mUri = currUri;
                            // A fresh instance is created before the new URL is loaded into it.
                            createWeexInstance();
                            loadUrl(mUri.toString());
                        }
                    }

                }
            });
            toolBarTitleView.setRightButtonImg(R.drawable.icon_refresh_gray);
            toolBarTitleView.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recreates the instance and renders the current mUri again.
                    createWeexInstance();
                    renderPage();
                }
            });
        }


        mContainer = (ViewGroup) rootView.findViewById(R.id.weex_fragment_container);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.weex_fragment_progress);
    }

    /**
     * Returns the first clipboard item as text only when it is an http or https URL; for an empty
     * clipboard or any other text it shows a toast and returns null.
     */
    public static String getWeexUrlFromClip(Page page) {
        ClipboardManager cm = (ClipboardManager) page.context().getSystemService(Context.CLIPBOARD_SERVICE);
        String content = null;
        ClipData data = cm.getPrimaryClip();
        if (data == null) {
            page.showToast("剪切板没有内容");
        } else {

            ClipData.Item cItem = data.getItemAt(0);
            content = cItem.coerceToText(page.context()).toString();

            if (URLUtil.isNetworkUrl(content)) {
                KLog.d("copy weex url:" + content);
                return content;
            } else {
                page.showToast("剪切板内容：" + content);
            }
        }
        return null;
    }

    private static boolean startAndConnectDebugModeIfMatch(Uri uri) {

        // Checks parameter names, not values, so _wx_devtool with an empty value still matches.
        boolean isMatchDevtool = uri.getQueryParameterNames().contains("_wx_devtool");
        if (isMatchDevtool) {
            // These WXEnvironment fields are static, so the debug settings apply to every Weex
            // instance in the process, not just this page.
            WXEnvironment.sRemoteDebugProxyUrl = uri.getQueryParameter("_wx_devtool");
            // 调试设备也可以与debug server连接
            WXEnvironment.sDebugServerConnectable = true;
            // app当前为debug模式。即可以与调试设备互联
            WXEnvironment.sRemoteDebugMode = true;
            WXSDKEngine.reload();
            // True tells the caller to skip loading the copied URL.
            return true;
        }
        return false;
    }


    @Override
    protected void preRenderPage() {
        super.preRenderPage();
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The parent handles the result first, then it is forwarded to WeexUtil with this
        // fragment.
        WeexUtil.handleOnRequestPermissionsResult(WeexFragment.this, requestCode, permissions, grantResults);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        super.onRenderSuccess(instance, width, height);
        mProgressBar.setVisibility(View.GONE);

    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        super.onException(instance, errCode, msg);

        // Hidden before WeexUtil handles the error so the spinner does not stay over the failure.
        mProgressBar.setVisibility(View.GONE);
        WeexUtil.handleOnException(this, instance, errCode, msg);
    }


}
