/*
 * Listens on the default EventBus for HttpEvent and handles two response codes on the main thread.
 * Code -2 runs ReloginFun, and code -3 shows the verification-code dialog over the last page in
 * CommonPopupWindowUtil.activities. The constructor registers the instance, so creating one starts
 * event delivery.
 */
package com.common.repository.http.fun;

import android.content.Context;

import com.util.CommonPopupWindowUtil;
import com.framework.page.Page;

import de.greenrobot.event.EventBus;

/**
 * 对http请求的一些常见事件进行统一处理
 */

public class HttpEventController {

    private final Context context;

    public HttpEventController(Context context) {
        this.context = context;
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(HttpEvent event) {
        // Codes other than -2 and -3 are ignored.
        switch (event.getCode()){
            case -2:
                new ReloginFun().execute();
                break;
            case -3:
                checkVerificationCode();
                break;
        }
    }

    /**
     * 处理获取验证码
     */
    private void checkVerificationCode() {
        // Nothing is shown when no page is tracked; otherwise the dialog is attached to the last
        // entry in the list.
        if (CommonPopupWindowUtil.activities != null && CommonPopupWindowUtil.activities.size() > 0){
            Page.ActivityPage page = CommonPopupWindowUtil.activities.get(CommonPopupWindowUtil.activities.size() - 1);
            CheckVerificationCodeDialog checkVerificationCodeDialog = CheckVerificationCodeDialog.getInstance(page);
            checkVerificationCodeDialog.show();
        }
    }
}
