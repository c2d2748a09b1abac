package com.common.webview.page;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

/**
 * Full-screen landscape web page for H5 games ("url" extra), without the title bar.
 */
public class GameWebViewActivity extends WebViewActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.initView(savedInstanceState);
        toolBarTitleView.setVisibility(View.GONE);
    }
}
