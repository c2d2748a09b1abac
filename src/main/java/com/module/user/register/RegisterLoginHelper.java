/*
 * Supports the phone registration, SMS login and password recovery screens. It requests SMS
 * verification codes over HTTP, runs a 60-second resend countdown on the code button, can read
 * incoming SMS through a content observer, logs in and saves the session, and checks user input
 * with a centered toast for each rejection. Countdown progress is kept in a static map keyed by
 * screen type, so a later helper for the same type can work out the seconds left through
 * checkCountDownFinsih. Each instance owns its timer, handler and observer, and onDestroy must be
 * called to stop them and unregister the observer.
 */
package com.module.user.register;

import android.app.Activity;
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

import com.common.BuriedPointCount;
import com.common.R;
import com.common.repository.data.BaiRongRepository;
import com.common.repository.http.HttpApi;
import com.common.repository.http.entity.user.UserInfoItemBean;
import com.common.repository.http.param.HttpLoadingCall;
import com.common.repository.http.param.user.LoginRequestBean;
import com.common.repository.http.param.user.RegisterPhoneRequestBean;
import com.common.repository.http.param.user.ResetPwdCodeRequestBean;
import com.common.repository.http.param.user.SmsCodeLoginRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.framework.utils.ToastUtil;
import com.module.user.UserCenter;
import com.module.user.password.SmsObserver;

import java.util.HashMap;

/**
 * 登录注册通用方法类
 */

public class RegisterLoginHelper {

    /**
     * Created on first use on the main looper and reused by later readUserSms calls; SmsObserver
     * posts MSG_READ_SMS to it.
     */
    private Handler mHandler;
    private SmsObserver smsObserver;
    /**
     * Kept with smsObserver so the observer can be unregistered from the same content resolver,
     * either on the next readUserSms call or in onDestroy.
     */
    private Activity activity;
    private CommonCallBack<String> readSmsCall;
    /**
     * Registered with notifyForDescendants set to true, so changes under any child URI of the SMS
     * provider also reach the observer.
     */
    private final Uri SMS_INBOX = Uri.parse("content://sms/");
    /**
     * Used as the countdown length after a code is sent, and passed as the second on finish, where
     * setCountDownStateStyle ignores it.
     */
    private final int totalSecond = 60;
    private CountDownTimer countDownTimer;

    public final static String KEY_REGISTER_PHONE = "KEY_REGISTER_PHONE";
    public final static String KEY_SMS_LOGIN = "KEY_SMS_LOGIN";
    public final static String KEY_RETRIEVE_PWD = "KEY_RETRIEVE_PWD";
    /**
     * Static, so entries outlive helper instances for the life of the process; each type key maps
     * to one CountDownBean shared by every helper built with that key.
     */
    private static HashMap<String,CountDownBean> countDwonMap = new HashMap<>();

    public static class CountDownBean {
        /**
         * While false, every tick overwrites countDownTime and countDownSysTime; onDestroy sets it
         * to true so the bean keeps the last snapshot.
         */
        private boolean isCountDown;// 是否停止记录倒计时
        public int countDownTime;// 倒计时剩余秒数
        public long countDownSysTime;// 记录剩余秒数时的系统时间
        public String countDownPhone;// 倒计时手机号
    }

    private CountDownBean countDownBean;

    /**
     * Reuses the bean stored for this type or creates one, and sets isCountDown back to false so
     * this helper's ticks record again.
     */
    public RegisterLoginHelper(String type){
        countDownBean = countDwonMap.get(type);
        if(countDownBean==null){
            countDownBean = new CountDownBean();
            countDwonMap.put(type,countDownBean);
        }
        countDownBean.isCountDown = false;
    }

    public CountDownBean getCountDownBean() {
        return countDownBean;
    }

    /**
     * Unregisters the previous observer before registering a new one, so only one observer per
     * helper is active; the callback receives the code the observer stored in verifyNum.
     */
    public void readUserSms(Activity context, CommonCallBack<String> smsCall) {
        if (smsObserver != null && activity != null) {
            activity.getContentResolver().unregisterContentObserver(smsObserver);
        }
        activity = context;
        readSmsCall = smsCall;
        if (mHandler == null) {
            mHandler = createMainMessageHandle();
        }
        smsObserver = new SmsObserver(mHandler);
        context.getContentResolver().registerContentObserver(SMS_INBOX, true, smsObserver);
    }

    private Handler createMainMessageHandle() {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Runs on the main thread and reads verifyNum from the observer held in the field
                // at that moment.
                switch (msg.what) {
                    case SmsObserver.MSG_READ_SMS:// 收到短信验证码
                        if (readSmsCall != null) {
                            readSmsCall.callback(smsObserver.verifyNum);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Cancels any running timer first, so one helper never drives the button from two timers; the
     * duration is timer seconds, ticking each second.
     */
    public void verifyCodeCountDown(Page page, TextView tvVerifyCode, final int timer) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(timer * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,999 ms left shows as 59.
                int second = (int) (millisUntilFinished / 1000);
                // The recorded time plus the remaining seconds give the expected end time that
                // checkCountDownFinsih compares against.
                if(!countDownBean.isCountDown){
                    countDownBean.countDownTime = second;
                    countDownBean.countDownSysTime=System.currentTimeMillis();
                }
                setCountDownStateStyle(page, tvVerifyCode, false, second);
            }

            @Override
            public void onFinish() {
                // Only the seconds are cleared; countDownSysTime keeps its last value, which
                // checkCountDownFinsih then treats as already finished.
                countDownBean.countDownTime = 0;
                setCountDownStateStyle(page, tvVerifyCode, true, totalSecond);
            }
        }.start();
    }

    /**
     * The countdown starts only after the server confirms the send; on failure the server's
     * message is shown and the button stays as it was.
     */
    public void getRegisterSmsVerifyCode(final Page page, final TextView tvVerifyCode, String phoneNumber) {
        RegisterPhoneRequestBean bean = new RegisterPhoneRequestBean();
        bean.setPhone(phoneNumber);

        HttpApi.user().getVerifyCode4Register(page, bean, new HttpLoadingCall<String>(page.activity()) {

            @Override
            public void success(int code, String message, String data) {
                showToast(page, "验证码已发送");
                verifyCodeCountDown(page, tvVerifyCode, totalSecond);
            }

            @Override
            public void failed(HttpError error) {
                showToast(page, error.getErrMessage());
            }
        });
    }

    /**
     * 校验验证码倒计时是否在输入验证码页面结束
     * @param page
     * @param phoneNumber
     */
    public boolean checkCountDownFinsih(Page page,String phoneNumber) {
        // Expected end is snapshot time plus remaining seconds. Example: snapshot at T with 40 s
        // left, checked at T+15000 for the same phone: T+40000 is later and 40 > 3, so
        // countDownTime becomes 25 and the method returns false.
        boolean countDownFinsih = false;
        long countDownStopTime = countDownBean.countDownSysTime;
        long finalCountDownTime = countDownStopTime + countDownBean.countDownTime*1000;
        long currentTime = System.currentTimeMillis();
        // 未到达预计停止时间，是同一手机号，剩余秒数>3
        if(currentTime<finalCountDownTime &&
                TextUtils.equals(phoneNumber,countDownBean.countDownPhone)
                && countDownBean.countDownTime>3){
            // Truncates to whole seconds, so 24,600 ms left gives 24.
            countDownBean.countDownTime = (int) ((finalCountDownTime-currentTime)/1000);
        }else {
            // A different phone, 3 or fewer seconds left, or a passed end time all lead here.
            countDownFinsih = true;
            countDownBean.countDownTime = 0;
            countDownBean.countDownSysTime=0;
            // The phone is stored only here, so a later check compares against the number entered
            // when the previous countdown was judged finished.
            countDownBean.countDownPhone=phoneNumber;
        }
        return countDownFinsih;
    }

    /**
     * 短信登录-获取验证码
     */
    public void getSmsLoginVerifyCode(final Page page,TextView tvVerifyCode,String phoneNumber) {
        // Same flow as the registration request, against the SMS-login endpoint.
        SmsCodeLoginRequestBean bean = new SmsCodeLoginRequestBean();
        bean.setPhone(phoneNumber);
        HttpApi.user().getSmsCode4Login(page,bean,new HttpLoadingCall<String>(page.activity()){
            @Override
            public void success(int code, String message, String data) {
                showToast(page, "验证码已发送");
                verifyCodeCountDown(page,tvVerifyCode, totalSecond);
            }

            @Override
            public void failed(HttpError error) {
                showToast(page, error.getErrMessage());
            }
        });
    }

    /**
     * 找回密码-获取验证码
     * @param page
     * @param tvVerifyCode
     * @param phone
     */
    public void getRetrievePwdVerifyCode(final Page page,TextView tvVerifyCode,String phone) {
        ResetPwdCodeRequestBean resetPwdCodeRequestBean = new ResetPwdCodeRequestBean();
        resetPwdCodeRequestBean.setPhone(phone);
        // The request type is fixed to "find_pwd" for this flow.
        resetPwdCodeRequestBean.setType("find_pwd");
        HttpApi.user().getVerifyCode4FindPwd(page, resetPwdCodeRequestBean, new HttpLoadingCall<String>(page.activity()) {
            @Override
            public void success(int code, String message, String data) {
                showToast(page, "验证码已发送");
                verifyCodeCountDown(page,tvVerifyCode, totalSecond);
            }

            @Override
            public void failed(HttpError error) {
                // Unlike the other requests, this calls page.showToast directly and skips the
                // null-page check in showToast.
                page.showToast(error.getErrMessage());
            }
        });
    }
    
    /**
     * On success the session is saved and the user marked logged in before loginSuccess is called;
     * the new visitId timestamp is written only after the callback returns. On failure only a
     * toast is shown and the callback is not called.
     */
    public static void login(final Page page, String username, String password, String code,
                              final CommonCallBack<Boolean> loginSuccess) {
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setUsername(username);
        loginRequestBean.setPassword(password);
        loginRequestBean.setCode(code);
        

        HttpApi.user().login(page, loginRequestBean, new HttpLoadingCall<UserInfoItemBean>(page.activity()) {
            @Override
            public void success(int code, String message, UserInfoItemBean data) {
                saveLoginStatus(page.context(), data);
                UserCenter.instance().setLogin4Http(true);
                if (loginSuccess != null) {
                    loginSuccess.callback(true);
                }
                // 登录成功后重置visitId
                long visitIdTime = System.currentTimeMillis();
                SPApi.app().setVisitIdTimeStamp(String.valueOf(visitIdTime));
            }

            @Override
            public void failed(HttpError error) {
                ToastUtil.showCenter(page.context(), error.getErrMessage());
            }
        });
        }

        /**
         * Uses the application context so the stored login state does not hold the calling
         * activity.
         */
        private static void saveLoginStatus (Context context, UserInfoItemBean data){
            SPApi.app().setFirstLogined();
            UserCenter.instance().login(context.getApplicationContext(), data.getItem());
            BaiRongRepository.sendInfoToBr(context.getApplicationContext(), 0);
        }

        /**
         * Setting isCountDown before cancelling keeps the bean's last recorded seconds and time
         * for the next helper of this type. The activity field is not cleared.
         */
        public void onDestroy () {
            countDownBean.isCountDown =true;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            if (activity != null) {
                if (smsObserver != null) {
                    activity.getContentResolver().unregisterContentObserver(smsObserver);
                    smsObserver = null;
                }
            }
        }

        /**
         * Finished means white text, blue background, "获取验证码" and an enabled button; otherwise
         * grey text, "N秒" and a disabled button. A null TextView is ignored.
         */
        public static void setCountDownStateStyle (Page page, TextView tvVerifyCode,boolean finished,int second){
            if (tvVerifyCode != null) {
                int textColor;
                if (finished) {
                    textColor = page.context().getResources().getColor(R.color.global_white_color);
                } else {
                    textColor = page.context().getResources().getColor(R.color.color_999999);
                }

                int bgDrawable;
                if (finished) {
                    bgDrawable = com.main.app.R.drawable.shape_round_pwd_blue;
                } else {
                    bgDrawable = com.main.app.R.drawable.shape_round_pwd;
                }

                String countDownStr;
                if (finished) {
                    countDownStr = "获取验证码";
                } else {
                    countDownStr = second + "秒";
                }
                tvVerifyCode.setTextColor(textColor);
                tvVerifyCode.setBackgroundResource(bgDrawable);
                tvVerifyCode.setText(countDownStr);
                tvVerifyCode.setEnabled(finished);
            }
        }

    /**
     * The tracking event is sent before validation. The && stops after the first failing check, so
     * at most one toast appears and the password is checked only after the code passes.
     */
    public static boolean checkCodeAndPwd(Page page,String code,String pwd){
        BuriedPointCount.sendEvent(com.main.app.R.array.bpc_RegLoginCode_regcode_built);
        return checkSmsVerifyCode(page,code) && checkLoginPwd(page,pwd);
    }

    public static boolean checkLoginPwd(Page page,String pwd){
        boolean isMatched = false;
        if(TextUtils.isEmpty(pwd)){
            showToast(page,"请输入登录密码");
        }else if(!(pwd.length()>=6&&pwd.length()<=16)){
            showToast(page,"请输入6-16位登录密码");
        }else {
            isMatched=true;
        }
        return isMatched;
    }

    public static boolean checkPhoneNumber(Page page, String phoneNumber) {
        boolean isMatch = false;
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(page, "手机号码不能为空");
        } else if (!StringUtil.isMobileNO(phoneNumber)) {
            showToast(page, "手机号码输入不正确");
        } else {
            isMatch = true;
        }
        return isMatch;
    }

    private static void showToast(Page page, String toast) {
        // With a null page the message is dropped silently.
        if(page!=null) {
            ToastUtil.showCenter(page.context(), toast);
        }
    }

    public static boolean checkSmsVerifyCode(Page page,String code){
        boolean isMatched = false;
        if(TextUtils.isEmpty(code)){
            showToast(page,"请输入短信验证码");
        }else if (code.length() < 6) {
            showToast(page, "验证码输入不正确");
        }else {
            isMatched=true;
        }
        return isMatched;
    }

    public static void textEmptyChangedListener(EditText editText, final View rightIcon) {
        easyTextChangedListener(editText, new CommonCallBack<String>() {

            @Override
            public boolean callback(String editable) {
                // INVISIBLE keeps the icon's layout space, so the field does not shift as text
                // appears or clears.
                int visible = TextUtils.isEmpty(editable) ? View.INVISIBLE : View.VISIBLE;
                rightIcon.setVisibility(visible);
                return false;
            }
        });
    }

    /**
     *   简单覆盖监听
     *   @param editText
     *   @param callBack
     */
    public static void easyTextChangedListener(EditText editText, final CommonCallBack<String> callBack){
        // Each call adds another watcher; calling it twice on one field runs both callbacks.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The callback receives the whole current text after every change; its boolean
                // result is ignored.
                if(callBack!=null){
                    callBack.callback(editable.toString());
                }
            }
        });
    }

    /**
     * 是否显示密码
     * @param edInputPwd
     * @param imageView
     */
    public static void enabledShowPwd(EditText edInputPwd,ImageView imageView,TransformationMethod oldMethod) {
        int drawbleRes;
        // Compares by identity with the shared singleton: only that instance counts as hidden, so
        // any other method, null included, switches the field back to hidden.
        if(oldMethod== PasswordTransformationMethod.getInstance()) {
            drawbleRes = com.main.app.R.drawable.icon_pwd_show;
            edInputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            drawbleRes =com.main.app.R.drawable.icon_pwd_gone;
            edInputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (imageView != null) {
            imageView.setImageResource(drawbleRes);
        }
        // Places the cursor after the last character once the display mode has changed.
        edInputPwd.setSelection(edInputPwd.getText().length());
    }
}
