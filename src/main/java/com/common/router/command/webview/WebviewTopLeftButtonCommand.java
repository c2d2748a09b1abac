/*
 * Sets a click handler on the web view page's toolbar left button, driven by the command's click
 * data; without a web view page or data, nothing happens. On click it may first route a fresh copy
 * of this command with restoreDefaultFunction set, which replaces the handler. It then runs a
 * JavaScript callback, or does the default back action, or converts the nested click into another
 * command and routes it on the same page.
 */
package com.common.router.command.webview;

import android.support.annotation.NonNull;
import android.view.View;

import com.common.router.Command;
import com.common.router.CommandEntity;
import com.common.router.CommandRouter;
import com.common.router.entity.WebviewTopLeftButtonCommandEntity;
import com.common.webview.custom.BaiTiaoWebView;
import com.framework.utils.StringUtil;

/**
 * 文件名：WebviewTopLeftButtonCommand
 * 文件描述：webview界面头部左边按钮
 */
public class WebviewTopLeftButtonCommand extends Command<WebviewTopLeftButtonCommandEntity> {
    static {
        register(WebviewTopLeftButtonCommand.class, WebviewTopLeftButtonCommandEntity.class, new int[]{10025});
        register(WebviewTopLeftButtonCommand.class, WebviewTopLeftButtonCommandEntity.class, new String[]{"/h5/webview/titlebar/left_button"});
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/h5/webview/titlebar/left_button";
    }

    @Override
    public void start() {
        if (request.isWebViewPage()) {
            final WebviewTopLeftButtonCommandEntity.ClickBean clickData = request.getData().getData();
            if (clickData != null) {
                final BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
                //设置返回按钮点击事件
                webViewPage.getToolBarTitleView().setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rebuilt entity re-runs this command with restoreDefaultFunction
                        // true, so the handler it installs does the default back action. The rest
                        // of this click still uses the current clickData.
                        if (clickData.isControlRestoreDefault()) {
                            WebviewTopLeftButtonCommandEntity data = new WebviewTopLeftButtonCommandEntity();
                            WebviewTopLeftButtonCommandEntity.ClickBean clickBean = new WebviewTopLeftButtonCommandEntity.ClickBean();
                            clickBean.setRestoreDefaultFunction(true);
                            data.setData(clickBean);
                            data.request().setPage(request.getPage()).router();
                        }
                        String callbck = clickData.getCallback();
                        if (!StringUtil.isBlank(callbck)) {
                            // For example, a callback "onBack" becomes "javascript:onBack()",
                            // called with no arguments.
                            String jsMethod = "javascript:" + callbck + "()";
                            request.getWebViewPage().getWebView().loadUrl(jsMethod);
                        } else if (clickData.isRestoreDefaultFunction()) {
                            // Steps back in the web view's history when possible, otherwise
                            // finishes the hosting activity.
                            if (webViewPage.getWebView().canGoBack()) {
                                webViewPage.getWebView().goBack();
                            } else {
                                webViewPage.activity().finish();
                            }
                        } else {
                            CommandEntity data = CommandRouter.convert(clickData.getClick());
                            // A click that would re-run this same command, matched by type 10025
                            // or by path, is dropped instead of routed.
                            if (10025 == data.getType() || "/h5/webview/titlebar/left_button".equals(data.getPath())) {
                                return; //dead cycle
                            }
                            data.request().setPage(request.getPage()).router();
                        }
                    }
                });
            }
        }
    }
}
