/*
 * Sends form and query requests built from a RequestBean, multipart uploads and file downloads,
 * all through one shared OkHttpClient. Every request starts in newBuilder, which sets the tag and
 * adds Cookie and User-Agent headers, both read again for each request. Asynchronous calls go
 * through enqueue and the sync ones through execute. Both end in deliver, which turns the response
 * into exactly one onSuccess or onFailed call and then closes the response. download has its own
 * callback because it streams the body to disk instead of reading it as a string. The tag set in
 * newBuilder is what cancelRequest matches against the dispatcher's calls.
 */
package com.framework.http;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.framework.http.bean.HttpError;
import com.framework.http.bean.RequestBean;
import com.framework.http.interfaces.HttpResultInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP client over OkHttp. Each request bean property becomes one form field (POST) or
 * query parameter (GET); cookies come from the CookieExtractor on every request. Results are
 * handed back as the raw body string: onSuccess for HTTP 200, onFailed(HttpError(status or -1))
 * otherwise. Asynchronous calls answer on OkHttp's threads, the sync ones on the caller's thread.
 * Every request is tagged with its page so cancelRequest(page) stops it.
 */
public class OkHttpWrapper {

    private static final String TAG = "OkHttpWrapper";

    /**
     * Supplies the cookies (name to value) sent with each request.
     */
    public interface CookieExtractor {
        /**
         * The wrapper still checks the returned map and each of its keys and values for null, and
         * skips any null entry.
         */
        @NonNull
        Map<String, String> getCookies();
    }

    /**
     * One client serves every call, so its dispatcher holds every queued and running call, which
     * is where cancelRequest looks.
     */
    private final OkHttpClient client;
    private final boolean isShowLog;
    private final CookieExtractor cookieExtractor;

    /**
     * Connecting may take 15 s, and each read or write may stall for 30 s. A timeout arrives as an
     * IOException and so reaches the caller as onFailed with code -1.
     */
    public OkHttpWrapper(Context context, boolean isShowLog, CookieExtractor cookieExtractor) {
        this.isShowLog = isShowLog;
        this.cookieExtractor = cookieExtractor;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Returns at once; the callback runs later on an OkHttp thread.
     */
    public void post(Object tag, String url, RequestBean bean, HttpResultInterface<String> callback) {
        enqueue(buildPost(tag, url, bean), callback);
    }

    public void get(Object tag, String url, RequestBean bean, HttpResultInterface<String> callback) {
        enqueue(buildGet(tag, url, bean), callback);
    }

    /**
     * Blocks the calling thread until the answer is in and the callback has run. Android refuses
     * network work on the main thread, so call it from a worker thread.
     */
    public void postSync(Object tag, String url, RequestBean bean, HttpResultInterface<String> callback) {
        execute(buildPost(tag, url, bean), callback);
    }

    public void getSync(Object tag, String url, RequestBean bean, HttpResultInterface<String> callback) {
        execute(buildGet(tag, url, bean), callback);
    }

    /**
     * multipart/form-data: the extra fields, then the file under fileKey. headers go out as HTTP headers.
     */
    public void upload(Object tag, String url, Map<String, ?> headers, String fileKey, File file,
                       Map<String, ?> extraParams, HttpResultInterface<String> callback) {
        // Form parts keep map order, and all of them come before the file. Entries with a null key
        // or value are skipped; other values go through String.valueOf, so an Integer 5 is sent as
        // "5".
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (extraParams != null) {
            for (Map.Entry<String, ?> entry : extraParams.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // The type is guessed from the extension, e.g. "a.png" gives image/png. An unknown
        // extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
        body.addFormDataPart(fileKey, file.getName(), RequestBody.create(mediaType, file));

        // header() replaces any value already set under the same name, so a Cookie or User-Agent
        // entry in headers overrides the one newBuilder added.
        Request.Builder builder = newBuilder(tag).url(url).post(body.build());
        if (headers != null) {
            for (Map.Entry<String, ?> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        enqueue(builder.build(), callback);
    }

    /**
     * GETs the url (bean fields as query parameters) into filePath; onSuccess gets filePath.
     */
    public void download(Object tag, String url, RequestBean bean, final String filePath, final HttpResultInterface<String> callback) {
        // buildGet throws IllegalArgumentException for an unparseable url, in the caller's thread
        // and before any callback.
        final Request request = buildGet(tag, url, bean);
        log("download " + request.url() + " -> " + filePath);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No connection, a timeout or a cancellation all end here with code -1.
                fail(callback, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Only exactly 200 counts as success, so 204 or 206 are reported as failures
                    // with their status.
                    if (response.code() != 200) {
                        fail(callback, response.code(), response.message());
                        return;
                    }
                    File target = new File(filePath);
                    File dir = target.getParentFile();
                    // The result of mkdirs is not checked. If the directory can't be made, the
                    // FileOutputStream below throws and the caller gets onFailed(-1).
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(target);
                    // If out.close() throws, in.close() is skipped, but the outer finally still
                    // closes the response and so releases the connection.
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        out.flush();
                    } finally {
                        out.close();
                        in.close();
                    }
                    // onSuccess runs only after the whole body has been written and both streams
                    // are closed.
                    if (callback != null) {
                        callback.onSuccess(filePath);
                    }
                } catch (IOException e) {
                    fail(callback, -1, e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Cancels every queued or running call made with this tag.
     */
    public void cancelRequest(Object tag) {
        // A null tag matches nothing and cancels nothing.
        if (tag == null) {
            return;
        }
        // Queued and running calls are both scanned. A cancelled call reports through OkHttp's
        // onFailure, so its callback still receives onFailed with code -1.
        for (Call call : client.dispatcher().queuedCalls()) {
            // Matching uses equals, so an equal tag object cancels as well as the same instance.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private Request buildPost(Object tag, String url, RequestBean bean) {
        // FormBody url-encodes names and values. An empty bean still sends a POST, with an empty
        // form.
        FormBody.Builder form = new FormBody.Builder();
        Map<String, String> params = toParams(bean);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        log("post " + url + " " + params);
        return newBuilder(tag).url(url).post(form.build()).build();
    }

    private Request buildGet(Object tag, String url, RequestBean bean) {
        // HttpUrl.parse gives null for malformed or non-http(s) urls, and this is turned into an
        // exception before anything is sent.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : toParams(bean).entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        HttpUrl full = urlBuilder.build();
        log("get " + full);
        return newBuilder(tag).url(full).get().build();
    }

    private Request.Builder newBuilder(Object tag) {
        Request.Builder builder = new Request.Builder().tag(tag);
        // Rebuilt from the extractor on every request, so changed cookies apply from the next
        // request on. With no cookies, no Cookie header is sent.
        String cookie = cookieHeader();
        if (cookie.length() > 0) {
            builder.header("Cookie", cookie);
        }
        // Null until UserAgent.newInstance has run; OkHttp then adds its own default User-Agent.
        String userAgent = UserAgent.get();
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        return builder;
    }

    private String cookieHeader() {
        StringBuilder sb = new StringBuilder();
        // With no extractor, no cookies are sent.
        Map<String, String> cookies = cookieExtractor == null ? null : cookieExtractor.getCookies();
        if (cookies != null) {
            for (Map.Entry<String, String> cookie : cookies.entrySet()) {
                if (cookie.getKey() == null || cookie.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                // E.g. {sid=abc, lang=en} becomes "sid=abc; lang=en". Names and values are joined
                // as given, without encoding.
                sb.append(cookie.getKey()).append('=').append(cookie.getValue());
            }
        }
        return sb.toString();
    }

    /**
     * A null bean or a null map gives an empty map, so the builders can loop over the result
     * without null checks.
     */
    static Map<String, String> toParams(RequestBean bean) {
        Map<String, String> params = bean == null ? null : bean.getParams();
        return params == null ? new LinkedHashMap<String, String>() : params;
    }

    private void enqueue(final Request request, final HttpResultInterface<String> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log("failed " + request.url() + " " + e);
                fail(callback, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Runs on an OkHttp thread, so the callback does too.
                deliver(request, response, callback);
            }
        });
    }

    /**
     * An IOException from execute, including one caused by cancelRequest, becomes onFailed with
     * code -1.
     */
    private void execute(Request request, HttpResultInterface<String> callback) {
        Response response;
        try {
            response = client.newCall(request).execute();
        } catch (IOException e) {
            log("failed " + request.url() + " " + e);
            fail(callback, -1, e.getMessage());
            return;
        }
        deliver(request, response, callback);
    }

    private void deliver(Request request, Response response, HttpResultInterface<String> callback) {
        try {
            if (response.code() != 200) {
                log("http " + response.code() + " " + request.url());
                fail(callback, response.code(), response.message());
                return;
            }
            // string() reads the whole body into memory. A response without a body gives
            // onSuccess(null).
            String body = response.body() == null ? null : response.body().string();
            log("answer " + request.url() + " " + body);
            if (callback != null) {
                callback.onSuccess(body);
            }
        } catch (IOException e) {
            fail(callback, -1, e.getMessage());
        } finally {
            // The response is closed in every branch, including a failed status, which releases
            // its connection.
            response.close();
        }
    }

    /**
     * With a null callback, failures are dropped without any notice.
     */
    private static void fail(HttpResultInterface<String> callback, int code, String message) {
        if (callback != null) {
            callback.onFailed(new HttpError(code, message));
        }
    }

    /**
     * Logged messages include full urls, parameters and answer bodies, and are written only when
     * isShowLog is set.
     */
    private void log(String message) {
        if (isShowLog) {
            Log.d(TAG, message);
        }
    }
}
