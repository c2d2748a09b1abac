/*
 * Sends SMS verification code requests for the register, SMS-login and password-reset screens, and
 * runs a 60-second resend countdown on the code button. It also checks inputs, logs in and stores
 * the session, and watches the SMS content provider. Countdown state is kept per flow key in a
 * static map, so a screen reopened for the same flow finds its previous remaining time. The usual
 * order is: construct with a flow key, call checkCountDownFinsih with the phone to decide between
 * a fresh start and the saved remainder, then call verifyCodeCountDown. onDestroy freezes the
 * saved state, cancels the timer and unregisters the observer.
 */
package com.galvovo.mcc.ucenter.register;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.repository.data.BaiRongRepository;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.entity.user.UserInfoItemBean;
import com.galvovo.mcc.repository.http.param.HttpLoadingCall;
import com.galvovo.mcc.repository.http.param.user.LoginRequestBean;
import com.galvovo.mcc.repository.http.param.user.RegisterPhoneRequestBean;
import com.galvovo.mcc.repository.http.param.user.ResetPwdCodeRequestBean;
import com.galvovo.mcc.repository.http.param.user.SmsCodeLoginRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ucenter.UserCenter;
import com.galvovo.mcc.ucenter.password.SmsObserver;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;
import com.evneren.mall.utils.CommonCallBack;

import java.util.HashMap;

public class RegisterLoginHelper {
    /**
     * Observed with notifyForDescendants set to true, so changes under any child URI of this root
     * also reach the observer.
     */
    private final Uri SMS_INBOX = Uri.parse("content://sms/");

    public static final String KEY_REGISTER_PHONE = "KEY_REGISTER_PHONE";
    public static final String KEY_SMS_LOGIN = "KEY_SMS_LOGIN";
    public static final String KEY_RETRIEVE_PWD = "KEY_RETRIEVE_PWD";

    private String registerLoginFlowType;//界面流程，用于各个流程保护单独的秒数计时
    private CountDownTimer countDownTimer;
    /**
     * Static, so it lives as long as the process and is shared by every helper instance. Two
     * helpers built with the same flow key share one CountDownBean.
     */
    private static HashMap<String, CountDownBean> countDwonMap = new HashMap<>();//用于静态保护各个界面的计时秒数
    private CountDownBean countDownBean;
    private final int totalSecond = 60;

    public CountDownBean getCountDownBean() {
        return countDownBean;
    }

    /**
     * 传入流程标记是用来区别具体界面的一个、业务逻辑判断，如：一个是注册流程进入获取验证码倒计时60秒、又在登录流程不同的登录方式获取验证码也是如此。
     * 该逻辑需求就是需要各个互不影响达到各自的界面60秒计时效果。
     *
     * @param registerLoginFlowType 传一个流程的标识，用于区分界面
     **/
    public RegisterLoginHelper(String registerLoginFlowType) {
        // Reuses the bean saved for this flow, or creates and stores one. Clearing isCountDown
        // lets ticks record remaining time again after a previous instance's onDestroy froze it.
        countDownBean = countDwonMap.get(registerLoginFlowType);
        if (countDownBean == null) {
            countDownBean = new CountDownBean();
            countDwonMap.put(registerLoginFlowType, countDownBean);
        }
        countDownBean.isCountDown = false;
        this.registerLoginFlowType = registerLoginFlowType;
    }

    private Handler mHandler;

    private SmsObserver smsObserver;
    private ContentResolver smsResolver;
    private CommonCallBack<String> readSmsCall;

    /**
     * Each call replaces the callback and unregisters the previous observer before registering a
     * new one, so repeated calls leave only one observer registered. The handler is created lazily
     * once and reused.
     */
    public void readUserSms(Activity activity, CommonCallBack<String> call) {
        readSmsCall = call;
        if (mHandler == null) mHandler = createMainMessageHandle();
        //观测短信数据库的变化
        if (smsResolver != null && smsObserver != null) smsResolver.unregisterContentObserver(smsObserver);
        smsObserver = new SmsObserver(mHandler);
        smsResolver = activity.getContentResolver();
        smsResolver.registerContentObserver(SMS_INBOX, true, smsObserver);
    }

    private Handler createMainMessageHandle() {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only messages whose what is 10 are handled; any other message is ignored. The
                // value passed on is read from the current observer's verifyNum.
                switch (msg.what) {
                    case 10:
                        //验证成功~
                        if (readSmsCall != null) readSmsCall.callback(smsObserver.verifyNum);
                        break;
                }
            }
        };
        return handler;
    }

    /**
     * 验证码倒计时
     *
     * @param p   当前界面
     * @param tv  获取验证码的按钮文本
     * @param srcSecond 当前倒计时开始秒数
     */
    public void verifyCodeCountDown(Page p, TextView tv, int srcSecond) {
        // Cancels any running timer first so that two timers never write to the same button.
        if (countDownTimer != null) countDownTimer.cancel();
        // Ticks every 1000 ms for srcSecond seconds. With srcSecond 60 the timer runs 60000 ms,
        // and a tick at 59950 ms left shows 59 because the division truncates.
        countDownTimer = new CountDownTimer(1000 * srcSecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                // While the screen is alive, each tick saves the remaining seconds and the
                // wall-clock time of that tick. checkCountDownFinsih later combines these two
                // values to compute when the countdown ends.
                if (!countDownBean.isCountDown) {
                    countDownBean.countDownTime = second;
                    countDownBean.countDownSysTime = System.currentTimeMillis();
                }
                setCountDownStateStyle(p, tv, false, second);
            }

            @Override
            public void onFinish() {
                // Clears the saved seconds so a later check treats the countdown as finished. The
                // enabled style ignores the second argument.
                countDownBean.countDownTime = 0;
                setCountDownStateStyle(p, tv, true, totalSecond);
            }
        }.start();
    }

    /**
     * 获取注册流程中的短信验证码
     *
     * @param p                界面
     * @param tvVerifyCode     获取验证码按钮
     * @param registerPhoneNum 注册的手机号
     */
    public void getRegisterSmsVerifyCode(Page p, TextView tvVerifyCode, String registerPhoneNum) {
        RegisterPhoneRequestBean requestBean = new RegisterPhoneRequestBean();
        requestBean.setPhone(registerPhoneNum);
        // The countdown starts only after the server accepts the request. On failure the server's
        // error message is shown and the button stays as it is.
        HttpApi.user().getVerifyCode4Register(p, requestBean, new HttpLoadingCall<String>(p.activity()) {
            @Override
            public void success(int code, String msg, String data) {
                showToast(p, "验证码已发送");
                verifyCodeCountDown(p, tvVerifyCode, totalSecond);
            }

            @Override
            public void failed(HttpError err) {
                showToast(p, err.getErrMessage());
            }
        });
    }

    /**
     * 是否倒计时已经结束了、用于退出界面再次进入，不会再次倒计时
     */
    public boolean checkCountDownFinsih(Page p, String phoneNumber) {
        // Returns true when a fresh countdown is needed: the saved end time has passed, the phone
        // differs from the saved one, or the saved seconds are 3 or fewer. Otherwise it rewrites
        // countDownTime to the remaining seconds and returns false.
        boolean needCountDown = false;
        // Example: countDownTime 40 saved at wall time T gives an end time of T + 40000 ms.
        // Reopening at T + 25000 with the same phone leaves 15000 ms, so countDownTime becomes 15
        // and the method returns false.
        long countDownStopTime = countDownBean.countDownSysTime + countDownBean.countDownTime * 1000;
        long nowTime = System.currentTimeMillis();
        if (nowTime >= countDownStopTime || !TextUtils.equals(phoneNumber, countDownBean.countDownPhone) || countDownBean.countDownTime <= 3) {
            countDownBean.countDownTime = 0;
            countDownBean.countDownSysTime = 0l;
            // Stores the new phone, so a later check with this same number can resume instead of
            // restarting.
            countDownBean.countDownPhone = phoneNumber;
            needCountDown = true;
        } else {
            // Integer division truncates, so 15900 ms left becomes 15 seconds.
            countDownBean.countDownTime = (int) ((countDownStopTime - nowTime) / 1000);
        }
        return needCountDown;
    }

    /**
     * 获取登录流程中的短信验证码
     *
     * @param p                界面
     * @param tvVerifyCode     获取验证码按钮
     * @param registerPhoneNum 注册的手机号
     */
    public void getSmsLoginVerifyCode(Page p, TextView tvVerifyCode, String registerPhoneNum) {
        SmsCodeLoginRequestBean requestBean = new SmsCodeLoginRequestBean();
        requestBean.setPhone(registerPhoneNum);

        // Same flow as the register request, but it calls the login SMS endpoint.
        HttpApi.user().getSmsCode4Login(p, requestBean, new HttpLoadingCall<String>(p.activity()) {
            @Override
            public void success(int code, String msg, String data) {
                showToast(p, "验证码已发送");
                verifyCodeCountDown(p, tvVerifyCode, totalSecond);
            }

            @Override
            public void failed(HttpError err) {
                showToast(p, err.getErrMessage());
            }
        });
    }

    /**
     * 获取忘记密码流程中的短信验证码
     *
     * @param p                界面
     * @param tvVerifyCode     获取验证码按钮
     * @param registerPhoneNum 注册的手机号
     */
    public void getRetrievePwdVerifyCode(Page p, TextView tvVerifyCode, String registerPhoneNum) {
        ResetPwdCodeRequestBean requestBean = new ResetPwdCodeRequestBean();
        requestBean.setPhone(registerPhoneNum);
        // The request carries the type "find_pwd" in addition to the phone.
        requestBean.setType("find_pwd");
        HttpApi.user().getVerifyCode4FindPwd(p, requestBean, new HttpLoadingCall<String>(p.activity()) {
            @Override
            public void success(int code, String msg, String data) {
                showToast(p, "验证码已发送");
                verifyCodeCountDown(p, tvVerifyCode, totalSecond);
            }

            @Override
            public void failed(HttpError err) {
                p.showToast(err.getErrMessage());
            }
        });
    }

    /**
     * The callback runs only on success, with true. On failure only the error toast is shown and
     * the callback is not called.
     */
    public static void login(Page p, String phoneNumber, String pwd, String verifyCode, CommonCallBack<Boolean> call) {
        LoginRequestBean requestBean = new LoginRequestBean();
        requestBean.setUsername(phoneNumber);
        requestBean.setPassword(pwd);
        requestBean.setCode(verifyCode);
        HttpApi.user().login(p, requestBean, new HttpLoadingCall<UserInfoItemBean>(p.activity()) {
            @Override
            public void success(int code, String msg, UserInfoItemBean userInfoBean) {
                // Session data is saved before the callback runs, so callers already see the
                // logged-in state.
                saveLoginStatus(p.context(), userInfoBean);
                if(call != null) call.callback(true);
            }

            @Override
            public void failed(HttpError err) {
                p.showToast(err.getErrMessage());
            }
        });
    }

    /**
     * Marks the first login in preferences, hands the returned item to UserCenter, then calls
     * BaiRongRepository. Both of the last two calls get the application context, not the page
     * context.
     */
    private static void saveLoginStatus(Context context, UserInfoItemBean userInfoBean) {
        SPApi.app().setFirstLogined();
        UserCenter.instance().login(context.getApplicationContext(), userInfoBean.getItem());
        BaiRongRepository.sendInfoToBr(context.getApplicationContext(), 0);
    }

    /**
     * Setting isCountDown stops later ticks from overwriting the saved values. The bean stays in
     * the static map for the next instance. Pending handler messages are removed so the SMS
     * callback cannot fire after destroy.
     */
    public void onDestroy() {
        countDownBean.isCountDown = true;
        if (countDownTimer != null) countDownTimer.cancel();
        if (smsResolver != null && smsObserver != null) smsResolver.unregisterContentObserver(smsObserver);
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Saved per flow. countDownTime is in seconds, countDownSysTime is the wall-clock time in ms
     * of the last recorded tick, and countDownPhone is the number the countdown belongs to.
     * isCountDown acts as a freeze flag and is set only by onDestroy.
     */
    public static class CountDownBean {
        private boolean isCountDown;
        public int countDownTime;
        public long countDownSysTime;
        public String countDownPhone;
    }

    /**
     * isCountDown true enables the button with white text, the blue background and the "获取验证码"
     * label. False disables it with grey text and shows the seconds, for example "42秒". A null
     * TextView is ignored.
     */
    public static void setCountDownStateStyle(Page p, TextView tvVerifyCode, boolean isCountDown, int second) {
        if (tvVerifyCode == null) return;
        int textColor;
        int bgDrawable;
        String text;
        if (isCountDown) {
            textColor = p.context().getResources().getColor(R.color.global_white_color);
            bgDrawable = R.drawable.shape_round_pwd_blue;
            text = "获取验证码";
        } else {
            textColor = p.context().getResources().getColor(R.color.color_999999);
            bgDrawable = R.drawable.shape_round_pwd;
            text = second + "秒";
        }
        tvVerifyCode.setTextColor(textColor);
        tvVerifyCode.setBackgroundResource(bgDrawable);
        tvVerifyCode.setText(text);
        tvVerifyCode.setEnabled(isCountDown);
    }

    public static boolean checkCodeAndPwd(Page p, String verifyCode, String pwd) {
        // The tracking event is sent on every call, even when the validation then fails.
        BuriedPointCount.sendEvent(R.array.bpc_RegLoginCode_regcode_built);
        // Short-circuits: if the code is rejected, the password is not checked, so only one toast
        // appears.
        return checkSmsVerifyCode(p, verifyCode)
                && checkLoginPwd(p, pwd);
    }

    public static boolean checkLoginPwd(Page p, String pwd) {
        boolean canLogin = false;
        if(TextUtils.isEmpty(pwd)) {
            showToast(p, "请输入登录密码");
        } else if(pwd.length() < 6 || pwd.length() > 16) {
            showToast(p, "请输入6-16位登录密码");
        } else {
            canLogin = true;
        }
        return canLogin;
    }

    public static boolean checkPhoneNumber(Page p, String phoneNumber) {
        boolean canNext = false;
        if(TextUtils.isEmpty(phoneNumber)) {
            showToast(p, "手机号码不能为空");
        } else if(!StringUtil.isMobileNO(phoneNumber)) {
            showToast(p, "手机号码输入不正确");
        } else {
            canNext = true;
        }
        return canNext;
    }

    private static void showToast(Page p, String msg) {
        // A null page skips the toast silently, so the validators can be called without a page.
        if (p == null) return;
        p.showToast(msg);
    }

    public static boolean checkSmsVerifyCode(Page p, String verifyCode) {
        boolean canNext = false;
        if(TextUtils.isEmpty(verifyCode)) {
            showToast(p, "请输入短信验证码");
        } else if(verifyCode.length() < 6) {
            showToast(p, "验证码输入不正确");
        } else {
            canNext = true;
        }
        return canNext;
    }

    public static void textEmptyChangedListener(EditText editText, final View rightIcon) {
        easyTextChangedListener(editText, new CommonCallBack<String>() {
            @Override
            public boolean callback(String data) {
                // INVISIBLE keeps the icon's layout space, so the field does not shift as text
                // appears.
                int visible = TextUtils.isEmpty(data) ? View.INVISIBLE : View.VISIBLE;
                rightIcon.setVisibility(visible);
                return false;
            }
        });
    }

    public static void easyTextChangedListener(EditText editText, final CommonCallBack<String> call) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged forwards anything: the full current text, not the change.
                // The callback's return value is ignored.
                if (call != null) call.callback(editable.toString());
            }
        });
    }

    public static void enabledShowPwd(EditText inputText, ImageView imageView, TransformationMethod method) {
        int drawbleRes;
        // Identity check against the password singleton. If it matches, the text is shown and the
        // show icon set. Any other value, null included, switches the field to hidden text.
        if (method == PasswordTransformationMethod.getInstance()) {
            drawbleRes = R.drawable.icon_pwd_show;
            inputText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            drawbleRes = R.drawable.icon_pwd_gone;
            inputText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if(imageView != null)
        imageView.setImageResource(drawbleRes);
        // Puts the cursor back at the end of the text after the transformation switch.
        inputText.setSelection(inputText.getText().length());
    }
}
