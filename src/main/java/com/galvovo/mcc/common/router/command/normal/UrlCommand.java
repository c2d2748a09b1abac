/*
 * Opens URLs and URL-driven screens: the system browser, three web view activities, a take-cash
 * screen and a default web view. typeConvertPath maps five types to specific paths and sends every
 * other type to "/h5/url". start switches on path() and falls through to gotoWebView for any path
 * it does not list. Each web view branch passes the entity's URL under the "url" extra.
 */
package com.galvovo.mcc.common.router.command.normal;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.UrlCommandEntity;
import com.galvovo.mcc.common.webview.page.GameWebViewActivity;
import com.galvovo.mcc.common.webview.page.LoanWebViewActivity;
import com.galvovo.mcc.common.webview.page.X5WebViewActivity;
import com.evneren.mall.cash.TakeCashActivity;

public class UrlCommand extends Command<UrlCommandEntity> {


    static {
        register(UrlCommand.class, UrlCommandEntity.class, new int[]{
                2103,
                2107,
                2104,
                1007,
                1016,
                2004,
                2006,
                2007,
                3001,
                2009,
                10,
                3002,
                3003,
                3004
        });
        register(UrlCommand.class, UrlCommandEntity.class, new String[]{
                "/user/takeCash",
                "/h5/url",
                "/app/browser",
                "/h5/x5/horizontal",
                "/h5/fullscreen",
                "/h5/x5/vertical"
        });
    }


    @Override
    protected
    @NonNull
    String typeConvertPath() {
        // Only 10, 2107, 3002, 3003 and 3004 get their own path. The other nine registered types,
        // such as 2103 or 3001, all become "/h5/url" and open the default web view.
        switch (getType()) {
            case 10:
                return "/app/browser";
            case 2107:
                return "/user/takeCash";
            case 3002:
                return "/h5/x5/horizontal";
            case 3003:
                return "/h5/fullscreen";
            case 3004:
                return "/h5/x5/vertical";
            default:
                return "/h5/url";
        }
    }

    @Override
    public void start() {
        switch (path()) {
            case "/user/takeCash":
                openTakeCash();
                break;
            case "/app/browser":
                openBrowser();
                break;
            case "/h5/x5/horizontal":
                gotoHorizontalH5Game();
                break;
            case "/h5/fullscreen":
                gotoFullscreenWebView();
                break;
            case "/h5/x5/vertical":
                gotoVerticalWebView();
                break;
            default:
                // The default branch covers "/h5/url" and any other unlisted path, and hands the
                // entity's URL to gotoWebView.
                gotoWebView(request.getData().getUrl());
                break;
        }
    }

    /**
     * 跳转提现页面
     */
    private void openTakeCash() {
        // The entity's url is not read for this path, and the take-cash screen gets no extras.
        Intent intent = new Intent(request.getActivity(), TakeCashActivity.class);
        request.startActivity(intent);
    }

    /**
     * 打开外部浏览器
     */
    private void openBrowser() {
        Intent intent = new Intent();
        // No component is set, so the system chooses which installed app handles the VIEW intent
        // for the parsed URL.
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(request.getData().getUrl()));
        request.startActivity(intent);
    }

    /**
     * 横屏游戏页面
     */
    private void gotoHorizontalH5Game() {
        Intent intent = new Intent(request.getActivity(), GameWebViewActivity.class);
        intent.putExtra("url", request.getData().getUrl());
        request.startActivity(intent);
    }

    /**
     * 跳转全屏放款页面
     */
    private void gotoFullscreenWebView() {
        Intent intent = new Intent(request.getActivity(), LoanWebViewActivity.class);
        intent.putExtra("url", request.getData().getUrl());
        // Only this launch adds a fullscreen flag; the horizontal game and vertical screens
        // receive just the url.
        intent.putExtra("is_fullscreen", true);
        request.startActivity(intent);
    }


    /**
     * 竖屏H5页面
     */
    private void gotoVerticalWebView() {
        Intent intent = new Intent(request.getActivity(), X5WebViewActivity.class);
        intent.putExtra("url", request.getData().getUrl());
        request.startActivity(intent);
    }
}
