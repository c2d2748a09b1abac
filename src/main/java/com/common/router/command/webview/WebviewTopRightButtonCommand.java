/*
 * Sets the web view toolbar's right button text and click handler from the command's click data,
 * only on web view pages where that data is present. Each click records a tracking event from a
 * string-array resource and converts the nested click into a command. That command is then routed
 * on the same page.
 */
package com.common.router.command.webview;

import android.support.annotation.NonNull;
import android.view.View;

import com.common.BuriedPointCount;
import com.common.router.Command;
import com.common.router.CommandEntity;
import com.common.router.CommandRouter;
import com.common.router.entity.WebviewTopRightButtonCommandEntity;
import com.common.router.entity.inner.ClickBean;
import com.common.webview.custom.BaiTiaoWebView;
import com.main.app.R;

/**
 * 文件名：WebviewTopRightButtonCommand
 * 文件描述：webview界面头部右边的按钮
 */
public class WebviewTopRightButtonCommand extends Command<WebviewTopRightButtonCommandEntity> {
    static {
        register(WebviewTopRightButtonCommand.class, WebviewTopRightButtonCommandEntity.class, new int[]{19});
        register(WebviewTopRightButtonCommand.class, WebviewTopRightButtonCommandEntity.class, new String[]{"/h5/webview/titlebar/right_button"});
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/h5/webview/titlebar/right_button";
    }

    @Override
    public void start() {
        if (request.isWebViewPage()) {
            final ClickBean clickData = request.getData().getData();
            if (clickData != null) {
                final BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
                //设置按钮文字
                webViewPage.getToolBarTitleView().setRightButtonText(clickData.getBtn_text());

                //设置点击事件
                webViewPage.getToolBarTitleView().setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event is sent on every click, including clicks dropped by the check
                        // below.
                        BuriedPointCount.sendEvent(R.array.bpc_loan_reject_detail);
                        CommandEntity data = CommandRouter.convert(clickData.getClick());
                        // A converted entity of type 19, this command's registered type, is
                        // dropped, so the button cannot route back to itself; only the type is
                        // compared here, not the path.
                        if (19 == data.getType()) {
                            return; //dead cycle
                        }
                        data.request().setPage(request.getPage()).router();
                    }
                });
            }
        }
    }
}
