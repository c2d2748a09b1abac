/*
 * Sets up the web view title bar's right button from the command data: its text, an optional
 * image, and a click handler that routes the nested click command. Nothing happens unless the
 * request comes from a web view page and carries a ClickBean. It is registered under type 19 and
 * its path, and the click handler refuses to route back to either of these.
 */
package com.galvovo.mcc.common.router.command.webview;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.CommandEntity;
import com.galvovo.mcc.common.router.CommandRouter;
import com.galvovo.mcc.common.router.entity.WebviewTopRightButtonCommandEntity;
import com.galvovo.mcc.common.router.entity.inner.ClickBean;
import com.galvovo.mcc.common.webview.custom.BaiTiaoWebView;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

public class WebviewTopRightButtonCommand extends Command<WebviewTopRightButtonCommandEntity> {

    static {
        // Registers the command under numeric type 19 and the route path. The click handler below
        // compares against these same values.
        register(
            WebviewTopRightButtonCommand.class,
            WebviewTopRightButtonCommandEntity.class,
            new int[] { 19 });

        register(
            WebviewTopRightButtonCommand.class,
            WebviewTopRightButtonCommandEntity.class,
            new String[] { "/h5/webview/titlebar/right_button" });
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/h5/webview/titlebar/right_button";
    }

    @Override
    public void start() {
        if(request.isWebViewPage()) {
            final ClickBean clickData = request.getData().getData();
            if(clickData!=null) {
                final BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
                webViewPage.getToolBarTitleView().setRightButtonText(clickData.getBtn_text());
                // Appends a timestamp so each load bypasses caches. For example, "a.png" becomes
                // "a.png?1700000000000", and "a.png?v=2" becomes "a.png?v=2&1700000000000". The
                // URL is only used when btn_img is not blank.
                String btnImgUrl = clickData.getBtn_img()
                        + (clickData.getBtn_img() != null && clickData.getBtn_img().contains("?") ? "&" : "?")
                        + System.currentTimeMillis();
                if (!StringUtil.isBlank(clickData.getBtn_img())) {
                    final ImageView imageView = webViewPage.getToolBarTitleView().getRight_btn_iv();
                    GlideImageLoader.loadImageViewContent(request.getPage(), btnImgUrl, new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // A loaded image is shown as a 35 dp square stretched with FIT_XY. If
                            // no resource arrives and there is no button text, the button falls
                            // back to the label "更多".
                            if (resource != null) {
                                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                                        ConvertUtil.dip2px(request.getPage().context(), 35),
                                        ConvertUtil.dip2px(request.getPage().context(), 35)));
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setImageDrawable(resource);
                            } else {
                                if (StringUtil.isBlank(clickData.getBtn_text())) {
                                    webViewPage.getToolBarTitleView().setRightButtonText("更多");
                                }
                            }
                        }
                    });
                }
                // On click, the handler sends a tracking event and converts the nested click data
                // into a command entity.
                webViewPage.getToolBarTitleView().setRightClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        BuriedPointCount.sendEvent(R.array.bpc_loan_reject_detail);
                        CommandEntity commandEntity = CommandRouter.convert(clickData.getClick());
                        // 避免再次路由到本命令自身
                        if(19!=commandEntity.getType()
                                &&!"/h5/webview/titlebar/right_button".equals(commandEntity.getPath())) {
                            // The command is routed with this same page, so it acts on the current
                            // web view.
                            commandEntity.request().setPage(request.getPage()).router();
                        }
                    }
                });
            }
        }
    }
}
