/*
 * Registered under type 25 and a title-bar path, the command binds the web view's toolbar left
 * button to a command carried in the request data. Nothing changes unless the request comes from a
 * web-view page with non-null click data. A tap converts the stored click payload with
 * CommandRouter and routes it on the same page, unless it resolves back to this command.
 */
package com.galvovo.mcc.common.router.command.webview;

import android.support.annotation.NonNull;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.CommandEntity;
import com.galvovo.mcc.common.router.CommandRouter;
import com.galvovo.mcc.common.router.entity.WebviewTopLeftButtonCommandEntity;
import com.galvovo.mcc.common.router.entity.inner.ClickBean;
import com.galvovo.mcc.common.webview.custom.BaiTiaoWebView;

public class WebviewTopLeftButtonCommand extends Command<WebviewTopLeftButtonCommandEntity> {

    static {
        register(
            WebviewTopLeftButtonCommand.class,
            WebviewTopLeftButtonCommandEntity.class,
            new int[] { 25 });

        register(
            WebviewTopLeftButtonCommand.class,
            WebviewTopLeftButtonCommandEntity.class,
            new String[] { "/h5/webview/titlebar/left_button" });
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/h5/webview/titlebar/left_button";
    }

    @Override
    public void start() {
        if(request.isWebViewPage()) {
            // Captured as final so the listener can read it later, at tap time.
            final ClickBean clickData = request.getData().getData();
            if(clickData!=null) {
                BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
                webViewPage.getToolBarTitleView().setLeftClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The payload is converted on every tap, not when the listener is set.
                        CommandEntity commandEntity = CommandRouter.convert(clickData.getClick());
                        // 避免再次路由到本命令自身
                        if(25!=commandEntity.getType()
                                &&!"/h5/webview/titlebar/left_button".equals(commandEntity.getPath())
                                ) {
                            // Binding the new request to this request's page makes the routed
                            // command act on the same web view.
                            commandEntity.request().setPage(request.getPage()).router();
                        }
                    }
                });
            }
        }
    }
}
