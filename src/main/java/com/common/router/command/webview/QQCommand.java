/*
 * Opens customer-service contact through Jump2QQ for types 5 and 12 or path "/app/qq". Both types
 * map to that one path, so typeConvertPath returns it unconditionally.
 */
package com.common.router.command.webview;

import android.support.annotation.NonNull;
import android.view.View;

import com.common.router.Command;
import com.common.router.entity.QQCommandEntity;
import com.common.webview.custom.BaiTiaoWebView;
import com.common.webview.share.Jump2QQ;

public class QQCommand extends Command<QQCommandEntity> {

    static {
        register(QQCommand.class, QQCommandEntity.class, new int[]{5, 12});
        register(QQCommand.class, QQCommandEntity.class, new String[]{"/app/qq"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/app/qq";
    }

    @Override
    public void start() {
        // No toolbar button is set on pages that are not web view pages, so they jump at once.
        if (!request.isWebViewPage()) {
            Jump2QQ.jump2QQ(request.getActivity());
        } else {
            // is_help为1时直接跳qq，否则显示右上角客服按钮
            if ("1".equals(request.getData().getIs_help())) {
                Jump2QQ.jump2QQ(request.getActivity());
            } else {
                // The right toolbar button is relabeled and wired to the same jump, which then
                // happens only when the user taps it.
                BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
                webViewPage.getToolBarTitleView().setRightButtonText("咨询客服");
                webViewPage.getToolBarTitleView().setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Jump2QQ.jump2QQ(request.getActivity());
                    }
                });
            }
        }
    }
}
