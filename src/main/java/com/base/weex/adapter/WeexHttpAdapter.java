/*
 * Adds shared native parameters to every Weex HTTP request before handing it to the default
 * adapter. sendRequest first installs a process-wide cookie handler that keeps no cookies, then
 * appends the values from RequestHeaderHelper.getHeaders to the URL query, copies the same values
 * and a combined Cookie header into the request's paramMap, and wraps the listener. The WXRequest
 * is changed in place, in that order, before super.sendRequest runs.
 */
package com.base.weex.adapter;

import com.common.repository.http.param.RequestHeaderHelper;
import com.taobao.weex.adapter.DefaultWXHttpAdapter;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拦截了weex的网络请求，添加固定参数
 */

public class WeexHttpAdapter extends DefaultWXHttpAdapter {

    private static final String TAG = "WeexHttpAdapter";

    @Override
    public void sendRequest(final WXRequest request, OnHttpListener listener) {
        // Runs on every request and replaces the JVM-wide default CookieHandler, so any
        // HttpURLConnection in the process stops storing or sending automatic cookies; the only
        // cookies sent are the explicit header built in addNativeHeaders.
        disableCookieManagerHttpUrlConnection();
        addNativeQuerysToUrl(request);
        addNativeHeaders(request);
        listener = createLogListener(request, listener);
        super.sendRequest(request, listener);
    }

    /**
     * 禁用系统的CookieManager
     */
    private void disableCookieManagerHttpUrlConnection() {
        // Every store operation is a no-op returning empty or false, and ACCEPT_NONE also rejects
        // incoming cookies.
        CookieManager cookieManager = new CookieManager(new CookieStore() {
            @Override
            public void add(URI uri, HttpCookie cookie) {}

            @Override
            public List<HttpCookie> get(URI uri) {
                return Collections.emptyList();
            }

            @Override
            public List<HttpCookie> getCookies() {
                return Collections.emptyList();
            }

            @Override
            public List<URI> getURIs() {
                return Collections.emptyList();
            }

            @Override
            public boolean remove(URI uri, HttpCookie cookie) {
                return false;
            }

            @Override
            public boolean removeAll() {
                return false;
            }
        }, CookiePolicy.ACCEPT_NONE);
        CookieHandler.setDefault(cookieManager);

    }

    /**
     * 添加固定上传参数到url
     */
    private static void addNativeQuerysToUrl(WXRequest request)
    {
        String url = request.url;
        StringBuilder retUrl;
        if (url.contains("?")) {
            retUrl = new StringBuilder(url+"&");
        } else {
            retUrl = new StringBuilder(url+"?");
        }
        int i = 0;
        for (Map.Entry<String, String> header : RequestHeaderHelper.getHeaders().entrySet()) {
            // The first pair follows the joiner added above; later pairs each get their own '&'.
            // Keys and values are appended without URL encoding.
            if (i == 0) {
                retUrl.append(header.getKey()).append("=").append(header.getValue());
            } else {
                retUrl.append("&").append(header.getKey()).append("=").append(header.getValue());
            }
            i++;
        }
        //去除空格
        request.url = retUrl.toString().replace(" ","");
    }

    /**
     * 添加需要上传的参数到http头
     */
    private static void addNativeHeaders(WXRequest request)
    {
        // paramMap is the request's header map; it is created when absent so the putAll below
        // cannot fail.
        if (request.paramMap == null) {
            request.paramMap =  new HashMap<>();
        }
        // Same-named headers already set by the page are overwritten by the native values.
        request.paramMap.putAll(RequestHeaderHelper.getHeaders());
        Map<String, String> cookies = RequestHeaderHelper.getCookies();
        if (!cookies.isEmpty()) {
            // Replaces any Cookie header the page supplied.
            request.paramMap.put("Cookie", cookieHeader(cookies));
        }
    }

    /**
     * Joins entries in map iteration order, e.g. {a=1, b=2} gives "a=1; b=2".
     */
    private static String cookieHeader(Map<String, String> cookies) {
        StringBuilder cookieHeader = new StringBuilder();
        boolean isFirst = true;
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            if (isFirst) {
                isFirst = false;
            } else {
                cookieHeader.append("; ");
            }
            cookieHeader.append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        return cookieHeader.toString();
    }

    /**
     * Wraps the caller's listener: start and finish first call the print methods, and every other
     * callback is forwarded unchanged. The wrapped listener must not be null.
     */
    private OnHttpListener createLogListener(final WXRequest request, final OnHttpListener listener) {
        return new OnHttpListener() {
            @Override
            public void onHttpStart() {
                printRequest(request);
                listener.onHttpStart();
            }

            @Override
            public void onHttpUploadProgress(int uploadProgress) {
                listener.onHttpUploadProgress(uploadProgress);
            }

            @Override
            public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {
                listener.onHeadersReceived(statusCode, headers);
            }

            @Override
            public void onHttpResponseProgress(int loadedLength) {
                listener.onHttpResponseProgress(loadedLength);
            }

            @Override
            public void onHttpFinish(WXResponse response) {
                printResponse(request, response);
                listener.onHttpFinish(response);
            }

        };
    }

    private void printRequest(WXRequest request) {
    }

    private void printResponse(WXRequest request, WXResponse response) {
    }

}
