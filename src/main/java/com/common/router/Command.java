package com.common.router;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.webview.page.WebViewActivity;

/**
 * Base of every router command. A subclass registers its types and paths in a static block,
 * maps its type to a path in {@link #typeConvertPath()} and acts in {@link #start()}. The router
 * makes a new instance for each request and sets {@link #request} before start().
 */
public abstract class Command<Data extends CommandEntity> {

    protected CommandRequest<Data> request;

    /**
     * The path this request was routed by: the entity's own path, or typeConvertPath().
     */
    private String path;

    /**
     * Registers the command for numeric types; each type pairs with a path of typeConvertPath().
     */
    @SuppressWarnings("rawtypes")
    public static void register(Class<? extends Command> commandClass, Class<? extends CommandEntity> entityClass, int... types) {
        CommandRouter.register(commandClass, entityClass, types);
    }

    @SuppressWarnings("rawtypes")
    public static void register(Class<? extends Command> commandClass, Class<? extends CommandEntity> entityClass, String... paths) {
        CommandRouter.register(commandClass, entityClass, paths);
    }

    /**
     * Maps {@link #getType()} to the path that start() switches on.
     */
    @NonNull
    protected abstract String typeConvertPath();

    public abstract void start();

    protected String path() {
        return path;
    }

    void setPath(String path) {
        this.path = path;
    }

    protected int getType() {
        return request.getData().getType();
    }

    /**
     * True for a plain or dotted script name, the only kind a page's callback may name before it
     * goes into a javascript: url.
     */
    protected static boolean isSafeCallbackName(String name) {
        return name != null && name.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");
    }

    /**
     * Opens the url in the app's web view page.
     */
    protected void gotoWebView(String url) {
        Intent intent = new Intent(request.getActivity(), WebViewActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        request.startActivity(intent);
    }

    /**
     * @return true when the result was for this command
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * @return true when the result was for this command
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }
}
