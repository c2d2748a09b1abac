/*
 * Wraps an OkHttpWrapper so that each request URL gets the shared request headers appended as
 * query parameters, and each reply is parsed into a BaseResponseBean before it reaches an
 * HttpCallback. The asynchronous post, get, upload and download methods hand results to a
 * main-looper Handler and drop them once the Page has finished. postSync and getSync pass the
 * wrapper's results straight to the callback. onResultSuccess routes by the reply's code:
 * need-login and slide-verification codes fail and post an HttpEvent, "0" and "1001" succeed with
 * data converted to the callback's type argument, and any other code fails with the server's
 * message.
 */
package com.common.repository.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.framework.http.OkHttpWrapper;
import com.framework.http.bean.HttpError;
import com.framework.http.bean.RequestBean;
import com.framework.http.interfaces.HttpResultInterface;
import com.common.router.CommandRequest;
import com.common.repository.http.fun.HttpEvent;
import com.common.repository.http.param.BaseResponseBean;
import com.common.repository.http.param.FileBean;
import com.common.repository.http.param.RequestHeaderHelper;
import com.framework.utils.ConvertUtil;
import com.framework.utils.LogUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.socks.library.KLog;
import com.framework.page.Page;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class BaseHttp {

    /**
     * Codes are compared as strings against BaseResponseBean.getCode().
     * HTTP_ERROR_REQUEST_OTHER_QC is not compared anywhere in this class, so a reply with that
     * code takes the generic failure branch.
     */
    public static final String HTTP_ERROR_REQUEST = "0";//正常
    public static final String HTTP_ERROR_NEED_LOGIN = "-2";//-2 需要登陆
    public static final String HTTP_ERROR_REQUEST_CHECK_VERIFICATION_CODE = "-3"; // -3需要滑动验证
    public static final String HTTP_ERROR_REQUEST_OTHER = "1001";//其他不弹框报错信息
    public static final String HTTP_ERROR_REQUEST_OTHER_QC = "2000";//mcd其他不弹框报错信息

    private final OkHttpWrapper httpWrapper;

    /**
     * Bound to the main looper, so asynchronous results and early failures reach callbacks on the
     * UI thread.
     */
    private Handler handler;
    private Context context;

    public BaseHttp(Context context, boolean isShowLog) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());

        // Each call to the extractor reads RequestHeaderHelper.getCookies() afresh rather than
        // keeping a snapshot taken at construction.
        httpWrapper = new OkHttpWrapper(context, isShowLog, new OkHttpWrapper.CookieExtractor() {
            @NonNull
            @Override
            public Map<String, String> getCookies() {
                return RequestHeaderHelper.getCookies();
            }
        });
    }

    public String getUrl(String url) {
        LogUtil.Log("=======", url);
        if (StringUtil.isBlank(url)) {
            url = "";
        } else {
            // URLs that already carry this marker are returned unchanged, spaces included.
            if (!url.contains("clientType=android&appVersion=")) {
                if (url.contains("?")) {
                    url += "&";
                } else {
                    url += "?";
                }

                // 拼接Header打头请求
                int index = 0;
                for (Map.Entry<String, String> header : RequestHeaderHelper.getHeaders().entrySet()) {
                    if (index == 0) {
                        url += header.getKey() + "=" + header.getValue();
                    } else {
                        url += "&" + header.getKey() + "=" + header.getValue();
                    }
                    index++;
                }
                url = url.replace(" ", "");//去掉空格
            }
        }
        return url;
    }


    /**
     * A null result fails with code 20003. Otherwise the JSON is parsed, any extra_command is
     * routed, and then the code picks the branch. Any exception while parsing or converting is
     * caught and reported as 10001 with the exception message. This includes a null code reaching
     * code.equals and a callback class that exposes no type argument.
     */
    private <T> void onResultSuccess(Page page, String result, HttpCallback<T> callback) {
        if (callback != null) {
            if (result == null) {
                callback.onFailed(new HttpError(20003, ""));
            } else {
                try {
                    BaseResponseBean responseBean = ConvertUtil.toObject(result, BaseResponseBean.class);
                    String code = responseBean.getCode();
                    // Runs for every parsed reply before the code check, so a command attached to
                    // an error reply is still routed.
                    hanldePushData(page, responseBean.getExtra_command());
                    if (HTTP_ERROR_NEED_LOGIN.equals(code)) {
                        HttpError httpError = new HttpError(Integer.parseInt(responseBean.getCode()), "");
                        callback.onFailed(httpError);
                        // The callback fails first, then HttpEvent(-2) is posted on the default
                        // EventBus. The -3 branch below mirrors this with HttpEvent(-3).
                        EventBus.getDefault().post(new HttpEvent(-2));
                    } else if (HTTP_ERROR_REQUEST_CHECK_VERIFICATION_CODE.equals(code)) {//滑动验证
                        HttpError httpError = new HttpError(Integer.parseInt(responseBean.getCode()), "");
                        callback.onFailed(httpError);
                        EventBus.getDefault().post(new HttpEvent(-3));
                    } else if (code.equals(HTTP_ERROR_REQUEST) || code.equals(HTTP_ERROR_REQUEST_OTHER)) {
                        // Recovers T at runtime from the callback's concrete class, using its
                        // first generic interface if it declares any and otherwise its generic
                        // superclass. For an anonymous new HttpCallback<PendingRepayBean>(){...},
                        // this yields PendingRepayBean. A class with no type argument fails the
                        // ParameterizedType cast and ends in the catch.
                        Type[] types = callback.getClass().getGenericInterfaces();
                        Type type = types == null || types.length == 0
                                ? callback.getClass().getGenericSuperclass()
                                : types[0];
                        ParameterizedType pt = (ParameterizedType) type;
                        type = pt.getActualTypeArguments()[0];
                        Object data;
                        // For String, Class.toString() gives "class java.lang.String", so String
                        // callbacks receive the raw data field without JSON conversion.
                        if ("class java.lang.String".equals(type.toString())) {
                            data = responseBean.getData();
                        } else {
                            data = ConvertUtil.toObject(responseBean.getData(), type);
                        }
                        callback.onSuccess(Integer.parseInt(code), responseBean.getMessage(), (T) data);
                    } else {
                        // Unrecognised codes fail with the server's code, message and raw data. A
                        // non-numeric code throws in parseInt and is reported as 10001 instead.
                        HttpError httpError = new HttpError();
                        httpError.setErrCode(Integer.parseInt(responseBean.getCode()));
                        httpError.setErrMessage(responseBean.getMessage());
                        httpError.setDetailMessage(responseBean.getData());
                        callback.onFailed(httpError);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed(new HttpError(10001, e.getMessage()));
                }
            }
        }
    }

    /**
     * When the failure carries a non-empty cached body, that body is parsed as a BaseResponseBean
     * and the cache is replaced by its data field, so callbacks see only the payload.
     */
    private void onResultFailed(HttpError error, HttpCallback callback) {
        if (callback != null) {
            if (error.getCache() != null && error.getCache().length() > 0) {
                BaseResponseBean responseBean = ConvertUtil.toObject(error.getCache(), BaseResponseBean.class);
                error.setCache(responseBean.getData());
            }
            callback.onFailed(error);
        }
    }

    /**
     * Decorates and validates the URL, sends it through the wrapper, and posts the outcome to the
     * main thread. An invalid URL fails with 20002 through the handler, so the callback never runs
     * inside the post call itself.
     */
    public <T> void post(final Page page, String url, RequestBean requestBean, final HttpCallback<T> callback) {
        url = getUrl(url);
        if (!URLUtil.isNetworkUrl(url)) {
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canNotCallback(page))
                            callback.onFailed(new HttpError(20002, "连接出错"));
                    }
                });
            }
            return;
        }
        httpWrapper.post(page, url, requestBean, new HttpResultInterface<String>() {
            @Override
            public void onSuccess(final String result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canNotCallback(page)) {
                            onResultSuccess(page, result, callback);
                        }
                    }
                });
            }

            @Override
            public void onFailed(final HttpError error) {
                // Here the page check runs on the wrapper's callback thread before posting, not on
                // the main thread at delivery as in get.
                if (!canNotCallback(page))
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onResultFailed(error, callback);
                        }
                    });
            }
        });
    }

    /**
     * Same flow as post but through httpWrapper.get. Both success and failure check the page on
     * the main thread just before delivery.
     */
    public <T> void get(final Page page, String url, RequestBean requestBean, final HttpCallback<T> callback) {
        url = getUrl(url);
        if (!URLUtil.isNetworkUrl(url)) {
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canNotCallback(page))
                            callback.onFailed(new HttpError(20002, "连接出错"));
                    }
                });
            }
            return;
        }

        httpWrapper.get(page, url, requestBean, new HttpResultInterface<String>() {
            @Override
            public void onSuccess(final String result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canNotCallback(page))
                            onResultSuccess(page, result, callback);
                    }
                });
            }

            @Override
            public void onFailed(final HttpError error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canNotCallback(page))
                            onResultFailed(error, callback);
                    }
                });
            }
        });
    }

    /**
     * Returns true only when a page is given and ViewUtil reports it finished. A null page never
     * blocks delivery, so requests without a page always reach their callback.
     */
    private boolean canNotCallback(Page page) {
        if (page == null) {
            return false;
        }

        boolean result = ViewUtil.isFinished(page);
        if (result) {
            KLog.w("page can`t callback:" + page);
        }

        return result;
    }

    /**
     * Results from the wrapper are handled directly inside its callback, without the handler, page
     * check or URL validation that post uses.
     */
    public <T> void postSync(final Page page, String url, RequestBean requestBean, final HttpCallback<T> callback) {
        url = getUrl(url);
        httpWrapper.postSync(page, url, requestBean, new HttpResultInterface<String>() {
            @Override
            public void onSuccess(final String result) {
                onResultSuccess(page, result, callback);
            }

            @Override
            public void onFailed(final HttpError error) {
                onResultFailed(error, callback);
            }
        });
    }

    /**
     * Counterpart of getSync to postSync, with the same direct delivery and no URL or page checks.
     */
    public <T> void getSync(final Page page, String url, RequestBean requestBean, final HttpCallback<T> callback) {
        url = getUrl(url);
        httpWrapper.getSync(page, url, requestBean, new HttpResultInterface<String>() {
            @Override
            public void onSuccess(final String result) {
                onResultSuccess(page, result, callback);
            }

            @Override
            public void onFailed(final HttpError error) {
                onResultFailed(error, callback);
            }
        });
    }


    public void cancelRequest(Object cancelTag) {
        httpWrapper.cancelRequest(cancelTag);
    }

    /**
     * 文件上传
     *
     * @param page
     * @param url
     * @param fileBean
     * @param callback
     */
    public <T> void upload(final Page page, String url, @NonNull FileBean fileBean, final HttpCallback<T> callback) {
        // Both an invalid URL and a missing file fail with 20003 and the same message.
        url = getUrl(url);
        if (!URLUtil.isNetworkUrl(url)) {
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canNotCallback(page))
                            callback.onFailed(new HttpError(20003, "图片文件不存在"));
                    }
                });
            }
            return;
        }
        // fileBean.getFileSrc() is treated as a local path. Existence is checked before anything
        // is sent, so a missing file never reaches the wrapper.
        File uploadFile = new File(fileBean.getFileSrc());
        if (!uploadFile.exists()) {
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canNotCallback(page))
                            callback.onFailed(new HttpError(20003, "图片文件不存在"));
                    }
                });
            }
            return;
        }

        // The request headers, the form key for the file and the extra parameters all come from
        // the FileBean.
        httpWrapper.upload(page, url, fileBean.getHeaders(), fileBean.getUpLoadKey(), uploadFile, fileBean.getExtraParms(), new HttpResultInterface<String>() {
            @Override
            public void onSuccess(final String result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canNotCallback(page)) {
                            onResultSuccess(page, result, callback);
                        }
                    }
                });
            }

            @Override
            public void onFailed(final HttpError error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canNotCallback(page))
                            onResultFailed(error, callback);
                    }
                });
            }
        });
    }

    /**
     * 文件下载
     *
     * @param page     Page对象，handle请求关联使用
     * @param url      请求链接
     * @param bean     bean
     * @param filePath 本地文件存储路径，必须是完整路径，例如：/mnt/sdcard/xxxx.xx
     * @param callback 回调
     */
    public void download(final Page page, String url, RequestBean bean, String filePath, final HttpCallback<String> callback) {
        // The URL goes to the wrapper without an isNetworkUrl check.
        url = getUrl(url);
        httpWrapper.download(page, url, bean, filePath, new HttpResultInterface<String>() {
            @Override
            public void onSuccess(final String result) {
                // The download result is wrapped in a BaseResponseBean built from "0" and the
                // result, then serialised to JSON. It therefore passes through onResultSuccess
                // like a server reply, and with HttpCallback<String> it takes the String branch
                // without conversion.
                BaseResponseBean respBean = new BaseResponseBean("0", result, result);
                final String virtualResult = ConvertUtil.toJsonString(respBean);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canNotCallback(page))
                            onResultSuccess(page, virtualResult, callback);
                    }
                });
            }

            @Override
            public void onFailed(final HttpError errorBean) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canNotCallback(page))
                            onResultFailed(errorBean, callback);
                    }
                });
            }
        });
    }

    /**
     * Only non-empty commands are routed, through a CommandRequest bound to the given page.
     */
    private void hanldePushData(Page page, String command) {
        if (!TextUtils.isEmpty(command)) {
            new CommandRequest<>(command).setPage(page).router();
        }
    }

}
