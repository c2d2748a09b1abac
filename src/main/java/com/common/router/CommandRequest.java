package com.common.router;

import android.app.Activity;
import android.content.Intent;

import com.common.webview.custom.BaiTiaoWebView;
import com.framework.page.Page;
import com.taobao.weex.bridge.JSCallback;

/**
 * One routing of a command entity from a page. {@code new CommandRequest<>(json)} parses the JSON
 * through {@link CommandRouter#convert(String)}; {@link CommandEntity#request()} wraps an entity
 * built in code.
 */
public class CommandRequest<Data> {

    private Data data;
    private Page page;
    private JSCallback weexCallback;

    @SuppressWarnings("unchecked")
    public CommandRequest(String json) {
        this.data = (Data) CommandRouter.convert(json);
    }

    private CommandRequest() {
    }

    static <Data> CommandRequest<Data> of(Data data) {
        CommandRequest<Data> request = new CommandRequest<>();
        request.data = data;
        return request;
    }

    public Data getData() {
        return data;
    }

    public Page getPage() {
        return page;
    }

    public CommandRequest<Data> setPage(Page page) {
        this.page = page;
        return this;
    }

    public JSCallback getWeexCallback() {
        return weexCallback;
    }

    public CommandRequest<Data> setWeexCallback(JSCallback weexCallback) {
        this.weexCallback = weexCallback;
        return this;
    }

    public Activity getActivity() {
        return page.activity();
    }

    public void startActivity(Intent intent) {
        page.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        page.startActivityForResult(intent, requestCode);
    }

    public void showToast(String message) {
        page.showToast(message);
    }

    public boolean isWebViewPage() {
        return page instanceof BaiTiaoWebView.WebViewPage;
    }

    public BaiTiaoWebView.WebViewPage getWebViewPage() {
        return (BaiTiaoWebView.WebViewPage) page;
    }

    /**
     * Runs the command registered for the entity's path or type; nothing happens when none is.
     */
    public void router() {
        CommandRouter.route(this);
    }
}
