// Stand-in for Weex's default HTTP adapter (not served): fetches the request with
// HttpURLConnection on a background thread (paramMap entries become request headers) and reports
// to the listener on that thread.
package com.taobao.weex.adapter;

import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DefaultWXHttpAdapter implements IWXHttpAdapter {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "weex-http");
            thread.setDaemon(true);
            return thread;
        }
    });

    @Override
    public void sendRequest(final WXRequest request, final OnHttpListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                WXResponse response = new WXResponse();
                try {
                    if (listener != null) {
                        listener.onHttpStart();
                    }
                    HttpURLConnection connection = open(request, listener);
                    int code = connection.getResponseCode();
                    if (listener != null) {
                        listener.onHeadersReceived(code, connection.getHeaderFields());
                    }
                    response.statusCode = String.valueOf(code);
                    InputStream in = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
                    byte[] data = in == null ? new byte[0] : read(in, listener);
                    if (code >= 200 && code < 300) {
                        response.originalData = data;
                    } else {
                        response.errorCode = String.valueOf(code);
                        response.errorMsg = new String(data, StandardCharsets.UTF_8);
                    }
                    connection.disconnect();
                } catch (IOException | RuntimeException e) {
                    response.statusCode = "-1";
                    response.errorCode = "-1";
                    response.errorMsg = e.getMessage();
                }
                if (listener != null) {
                    listener.onHttpFinish(response);
                }
            }
        });
    }

    private HttpURLConnection open(WXRequest request, OnHttpListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(request.timeoutMs);
        connection.setReadTimeout(request.timeoutMs);
        connection.setUseCaches(false);
        connection.setRequestMethod(request.method == null ? "GET" : request.method.toUpperCase());
        if (request.paramMap != null) {
            for (Map.Entry<String, String> header : request.paramMap.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
        }
        if (request.body != null && ("POST".equals(connection.getRequestMethod()) || "PUT".equals(connection.getRequestMethod()))) {
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(request.body.getBytes(StandardCharsets.UTF_8));
            out.close();
            if (listener != null) {
                listener.onHttpUploadProgress(100);
            }
        }
        return connection;
    }

    private byte[] read(InputStream in, OnHttpListener listener) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                if (listener != null) {
                    listener.onHttpResponseProgress(out.size());
                }
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
