/*
 * Hosts one Weex page in an Activity, taking the page URL from the launching Intent's data; a
 * missing URL shows a toast and finishes. With the "debug" extra set, a toolbar shows the file
 * name as the title, and menu selections refresh the page, load a URL copied to the clipboard, or
 * hide the toolbar. Without that extra, the toolbar is hidden and the status bar is restyled. A
 * progress bar is shown before rendering and hidden on success or error, and permission results
 * and render errors are handed to WeexUtil.
 */
package com.base.weex.page.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.base.weex.page.WeexUtil;
import com.framework.page.Page;
import com.main.app.R;
import com.socks.library.KLog;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.NestedContainer;
import com.util.ToolBarUtil;

import java.io.File;

public class WeexActivity extends WeexPageActivity implements WXSDKInstance.NestedInstanceInterceptor {

    private static final String TAG = "WeexActivity";
    private ProgressBar mProgressBar;

    @Override
    public void onCreateNestInstance(WXSDKInstance instance, NestedContainer container) {
        Log.d(TAG, "Nested Instance created.");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weex_page_activity);
        // mUri and mContainer are inherited fields. initUIAndData runs before loadUrl so that
        // mContainer and mProgressBar are assigned before loading starts.
        mUri = getIntent().getData();
        if (mUri == null) {
            Toast.makeText(this, "the uri is empty!", Toast.LENGTH_SHORT).show();
            // finish() does not end onCreate, so the else branch is what keeps initUIAndData and
            // loadUrl from running without a URI.
            finish();
        } else {
            Log.e("TestScript_Guide mUri==", mUri.toString());
            initUIAndData();
            loadUrl(mUri.toString());
        }
    }

    private void initUIAndData() {
        boolean debugEnter = getIntent().getBooleanExtra("debug", false);
        if (debugEnter) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.weex_toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            //设置标题的颜色
            toolbar.setTitleTextColor(ContextCompat.getColor(this,com.common.R.color.global_white_color));
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title is the text after the last File.separator, for example "dist/index.js"
            // gives "index.js".
            actionBar.setTitle(mUri.toString().substring(mUri.toString().lastIndexOf(File.separator) + 1));
        } else {
            hindTitleBar();
        }


        mContainer = (ViewGroup) findViewById(R.id.weex_container);
        mProgressBar = (ProgressBar) findViewById(R.id.weex_progress);
    }

    /**
     * 关闭测试模式
     */
    private void hideActionBar() {
        // Called when the title is closed from the menu. It hides the support action bar, then
        // applies the same non-debug styling that initUIAndData uses.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        hindTitleBar();
    }

    /**
     * Hides the layout toolbar and uses ToolBarUtil to make the status bar translucent and change
     * its text colour.
     */
    private void hindTitleBar() {
        //去掉原始的ToolBar
        findViewById(R.id.weex_toolbar).setVisibility(View.GONE);
        ToolBarUtil toolBarUtil = new ToolBarUtil(this);
        toolBarUtil.setTranslucentStatus(true);
        toolBarUtil.setStatusTextColor(true);
    }

    @Override
    protected void preRenderPage() {
        super.preRenderPage();
        // The bar is shown here and hidden in both onRenderSuccess and onException, so it clears
        // on either outcome.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WeexUtil.handleOnRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        super.onRenderSuccess(instance, width, height);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        super.onException(instance, errCode, msg);
        mProgressBar.setVisibility(View.GONE);
        WeexUtil.handleOnException(this, instance, errCode, msg);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Refresh and close-title recreate the instance and re-render the current page, while
        // copyUrl loads a new URL from the clipboard. Every branch then falls through to
        // super.onOptionsItemSelected.
        switch (id) {
            case R.id.action_refresh:
                createWeexInstance();
                renderPage();
                break;
            case android.R.id.copyUrl:
                String content = getWeexUrlFromClip(this);
                if (content != null) {
                    Uri currUri = Uri.parse(content);
                    // A clipboard URL carrying _wx_devtool switches the SDK into remote debug mode
                    // instead of being loaded. Any other network URL replaces mUri, updates the
                    // title and loads in a new instance.
                    if (!startAndConnectDebugModeIfMatch(currUri)) {
                        getSupportActionBar().setTitle(content.substring(content.lastIndexOf(File.separator) + 1));
                        mUri = currUri;
                        createWeexInstance();
                        loadUrl(mUri.toString());
                    }
                }
                break;
            case R.id.action_closeTitle:
                hideActionBar();
                createWeexInstance();
                renderPage();
                break;
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the text of the clipboard's first item only when URLUtil.isNetworkUrl accepts it
     * (http or https). An empty clipboard or non-URL text shows a toast and returns null, so
     * callers must check for null.
     */
    public static String getWeexUrlFromClip(Page page) {
        ClipboardManager cm = (ClipboardManager) page.context().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = cm.getPrimaryClip();
        String content;
        if (data == null) {
            page.showToast("剪切板没有内容");
            return null;
        } else {
            ClipData.Item cItem = data.getItemAt(0);
            // 剪切板可能只有Uri或Intent，没有文本
            CharSequence text = cItem.getText();
            content = text == null ? null : text.toString();
            if (!URLUtil.isNetworkUrl(content)) {
                page.showToast("剪切板内容：" + content);
                return null;
            } else {
                KLog.d("copy weex url:" + content);
            }
        }
        return content;
    }


    /**
     * weex 远程调试模式,全局
     */
    private static boolean startAndConnectDebugModeIfMatch(Uri currUri) {
        // The flags are static WXEnvironment fields, so the proxy URL and debug settings apply to
        // every Weex instance in the process, and WXSDKEngine.reload restarts the engine with
        // them. For example a URL with ?_wx_devtool=X sets the proxy to X and returns true.
        boolean isMatchDevtool = currUri.getQueryParameterNames().contains("_wx_devtool");
        if (isMatchDevtool) {
            WXEnvironment.sRemoteDebugProxyUrl = currUri.getQueryParameter("_wx_devtool");
            WXEnvironment.sDebugServerConnectable = true;
            WXEnvironment.sRemoteDebugMode = true;
            WXSDKEngine.reload();
        }
        return isMatchDevtool;
    }
}
