package com.galvovo.mcc.ucenter;

import android.content.Context;
import android.content.Intent;

import com.galvovo.mcc.common.GrowingIOWrapper;
import com.galvovo.mcc.common.push.JpushRegisterHelper;
import com.galvovo.mcc.common.upload.UploadLocationService;
import com.galvovo.mcc.common.webview.custom.util.BCookieManager;
import com.galvovo.mcc.events.FragmentRefreshEvent;
import com.galvovo.mcc.events.RefreshUIEvent;
import com.galvovo.mcc.events.main.RepayCashVoucherHintEvent;
import com.galvovo.mcc.main.MainActivity;
import com.galvovo.mcc.repository.http.entity.user.UserInfoBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ViewUtil;
import com.welriza.framework.Page;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Holder-class singleton: the instance is created on the first instance() call, and JVM class
 * initialisation makes that thread-safe.
 */
public class UserCenter {
    public static UserCenter instance() {
        return Helper.INSTANCE;
    }

    private UserCenter() {
    }

    private static final class Helper {
        static final UserCenter INSTANCE = new UserCenter();
    }

    private UserInfoBean user;
    private boolean isLogin = false;//登陆状态

    /**
     * 初始化用户信息。
     * 实现用户信息的持久化和登录状态持久化
     */
    public void initUserInfo() {
        // Writes back the stored user, which is the only place isLogin is restored at start-up.
        // Until this runs, getLoginStatus is false even when a user is stored.
        setUserInfo(getUserInfo());
    }

    /***
     * 获得用户登陆信息
     */
    public UserInfoBean getUserInfo() {
        // Loads from preferences only while nothing is cached, so later reads return the cached
        // object.
        if (user == null) {
            user = ConvertUtil.toObject(SPApi.user().getUserInfo(), UserInfoBean.class);
        }
        return user;
    }


    /***
     * 获得用户登陆id
     */
    public int getUid() {
        int uid = 0;
        try {
            // A null user throws here. That is caught, so the result is 0.
            uid = getUserInfo().getUid();
        } catch (Exception e) {
        }
        return uid;
    }

    /**
     * 保存用户信息，同时标记已登录
     */
    public void setUserInfo(UserInfoBean userInfo) {
        user = userInfo;
        // The login state follows whether userInfo is null, so passing null logs the user out.
        isLogin = (userInfo != null);
        SPApi.user().setUserInfo(ConvertUtil.toJsonString(userInfo));

    }

    /**
     * 获取当前登录状态。
     */
    public boolean getLoginStatus() {
        return isLogin;
    }

    /**
     * 有已保存的手机号时跳转到密码登录页，否则跳转到手机输入页。
     */
    public void toLogin(Page page) {
        SPApi.user().getLoginRealName();
        String uName = SPApi.user().getLoginUserName();
        // The saved name is used only if it is non-blank and in mobile-number form. Otherwise the
        // phone input page opens with an empty number.
        if (!StringUtil.isBlank(uName) && StringUtil.isMobileNO(uName)) {
            LoginJumpHelper.toPasswordLogin(page, uName);
        } else {
            LoginJumpHelper.toInputPhone(page, "");
        }
    }

    /**
     * 已登录时打开目标页，未登录时跳转到登录页
     */
    public void startActivityToLogin(Page page, Intent intent) {
        // Decided by the in-memory flag, not by preferences.
        if (!getLoginStatus()) {
            toLogin(page);
        } else {
            page.startActivity(intent);
        }
    }

    /***
     * 注册成功，保持登录状态
     */
    public void register(Context context, UserInfoBean user) {
        saveUserInfo(user, context);
        UploadLocationService.uploadOperationLog(context, 21);
        if (user != null) {
            EventBus.getDefault().post(new RefreshUIEvent(0));
        }
    }

    /**
     * 登录成功，保存登录状态
     */
    public void login(Context context, UserInfoBean user) {
        saveUserInfo(user, context);
        UploadLocationService.uploadOperationLog(context, 24);
        if (user != null) {
            EventBus.getDefault().post(new RefreshUIEvent(0));
            EventBus.getDefault().post(new RefreshUIEvent(7));
        }
    }

    public void loginNoRefreshUi(Context context) {
        saveUserInfo(getUserInfo(), context);
        // Location is uploaded only when the re-saved user leaves the state logged in.
        if (getLoginStatus()) {
            UploadLocationService.uploadLocation(context);
        }
    }

    /*从H5 Native 登录接口过来的*/
    public void login4H5Loan(Context context, UserInfoBean user) {
        saveUserInfo(user, context);
        if (user != null) {
            EventBus.getDefault().post(new RefreshUIEvent(0, 6));
        }
    }

    private void saveUserInfo(UserInfoBean result, Context context) {
        // A null result changes nothing, so the previous user and login state stay.
        if (result != null) {
            SPApi.user().setUserInfoBean(result);
            // Must run before getUid so that the analytics uid belongs to the new user.
            setUserInfo(result);
            GrowingIOWrapper.setUserId("" + getUid());
            Map<String, Object> userMap = new HashMap<>(3);
            userMap.put("phone_type", ViewUtil.getDeviceName());
            userMap.put("phone_system", "android");
            userMap.put("uid", "" + getUid());
            GrowingIOWrapper.setPeopleVariable(userMap);
            BCookieManager.setCookie(result, context);
            JpushRegisterHelper.instance().register();
            EventBus.getDefault().post(new FragmentRefreshEvent(0));
        }
    }

    public void logout(Context context) {
        // Cleared first, so subscribers of the refresh events see the logged-out state.
        clearLoginStatus(context);
        GrowingIOWrapper.clearUserId();
        EventBus.getDefault().post(new RefreshUIEvent(1));
        EventBus.getDefault().post(new RefreshUIEvent(8));
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is required when context is not an Activity. CLEAR_TOP drops the pages above
        // MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        JpushRegisterHelper.instance().unregister();
        // Runs last, after the push unregister has been issued.
        SPApi.clear();
    }

    private void clearLoginStatus(Context context) {
        SPApi.user().setUserInfoBean(null);
        setUserInfo(null);
        BCookieManager.clearCookie(context);
        EventBus.getDefault().post(new RepayCashVoucherHintEvent(2));
    }


}
