/*
 * Opens web content for a range of codes. typeConvertPath maps 24, 10 and 3002 to their own paths
 * and every other registered code to /h5/url. start then passes the entity URL to gotoWebView,
 * opens it in the system browser via ACTION_VIEW, or starts GameWebViewActivity with it. The
 * diversion path first asks the server for a URL and opens the one returned.
 */
package com.common.router.command.normal;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.zm.ZMVerifyUrlResponseBean;
import com.common.router.Command;
import com.common.router.entity.UrlCommandEntity;
import com.common.webview.page.GameWebViewActivity;
import com.framework.http.bean.HttpError;

public class UrlCommand extends Command<UrlCommandEntity> {
    static {
        Command.register(UrlCommand.class, UrlCommandEntity.class,
                new int[]{24, 2103, 2104, 1007, 1016, 2004, 2006, 2007, 3001, 2009, 10, 3002});
        Command.register(UrlCommand.class, UrlCommandEntity.class,
                new String[]{
                "/user/login/diversion",
                "/h5/url",
                "/app/browser",
                "/h5/x5/horizontal"});
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        // Defaulting to /h5/url means codes such as 2103, 1007 or 3001 all open the entity URL
        // through gotoWebView.
        String path = "/h5/url";
        switch (getType()) {
            case 24:
                path = "/user/login/diversion";
                break;
            case 10:
                path = "/app/browser";
                break;
            case 3002:
                path = "/h5/x5/horizontal";
                break;
        }
        return path;
    }

    @Override
    public void start() {
        switch (path()) {
            case "/user/login/diversion":
                checkDiversionUser();
                break;
            case "/app/browser":
                openBrowser();
                break;
            case "/h5/x5/horizontal":
                gotoHorizontalH5Game();
                break;
            // Both /h5/url and any unmatched path fall through to gotoWebView with the entity URL.
            default:
                gotoWebView(request.getData().getUrl());
                break;
        }
    }

    private void checkDiversionUser() {
        // The entity URL is sent to the server rather than opened; only the URL in the response is
        // loaded, and a failure just shows the error message.
        HttpApi.cc().checkDiversionUser(request.getPage(), request.getData().getUrl(), new HttpCallback<ZMVerifyUrlResponseBean>() {
            @Override
            public void onSuccess(int code, String message, ZMVerifyUrlResponseBean data) {
                gotoWebView(data.getUrl());
            }

            @Override
            public void onFailed(HttpError error) {
                request.showToast(error.getErrMessage());
            }
        });
    }

    private void openBrowser() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The system chooses the activity that handles ACTION_VIEW from the URI's scheme.
        intent.setData(Uri.parse(request.getData().getUrl()));
        request.startActivity(intent);
    }

    private void gotoHorizontalH5Game() {
        Intent intent = new Intent(request.getActivity(), GameWebViewActivity.class);
        intent.putExtra("url", request.getData().getUrl());
        request.startActivity(intent);
    }
}
