/*
 * Opens QQ through Jump2QQ, either at once or from a toolbar button. Outside a web-view page, or
 * when the entity's is_help is "1", it jumps immediately. Otherwise it only adds a right toolbar
 * button, so nothing opens until the user taps it.
 */
package com.galvovo.mcc.common.router.command.webview;

import android.support.annotation.NonNull;
import android.view.View;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.QQCommandEntity;
import com.galvovo.mcc.common.webview.custom.BaiTiaoWebView;
import com.galvovo.mcc.common.webview.share.Jump2QQ;

public class QQCommand extends Command<QQCommandEntity> {
    static {
        // Both numeric types, 5 and 12, map to this command alongside the path.
        register(QQCommand.class, QQCommandEntity.class, 5, 12);
        register(QQCommand.class, QQCommandEntity.class, "/app/qq");
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/app/qq";
    }

    @Override
    public void start() {
        if (!request.isWebViewPage()) {
            Jump2QQ.jump2QQ(request.getActivity());
            return;
        }
        if ("1".equals(request.getData().getIs_help())) {
            Jump2QQ.jump2QQ(request.getActivity());
        } else {
            BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
            webViewPage.getToolBarTitleView().setRightButtonText("咨询客服");
            // The listener reads request at tap time, so it uses whatever activity the request
            // holds when clicked.
            webViewPage.getToolBarTitleView().setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Jump2QQ.jump2QQ(request.getActivity());
                }
            });
        }
    }

}
