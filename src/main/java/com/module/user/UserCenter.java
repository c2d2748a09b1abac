/*
 * Holds the signed-in user in a singleton and keeps it in step with shared preferences. The bean
 * is read from preferences on first access and written back as JSON whenever setUserInfo runs. Two
 * flags follow the user: isLogin is true whenever a bean is set, and isLogin4Http starts equal to
 * it but can be cleared on its own. login, register and login4H5Loan store a non-null user,
 * re-register push and post EventBus refresh events, while logout and loginExpired clear the user
 * and unregister push. toLogin picks the first login page from the saved user name and can hold
 * one callback that the next login or register fires with the uid.
 */
package com.module.user;

import android.content.Context;
import android.content.Intent;

import com.base.push.JpushRegisterHelper;
import com.common.events.FragmentRefreshEvent;
import com.common.events.RefreshUIEvent;
import com.common.events.main.RepayCashVoucherHintEvent;
import com.common.repository.http.entity.user.UserInfoBean;
import com.common.repository.share_preference.SPApi;
import com.common.upload.UploadLocationService;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.module.app.StoreMainActivity;
import com.util.CommonCallBack;

import de.greenrobot.event.EventBus;

public class UserCenter {
    /**
     * The holder class is initialised by the JVM on the first call, so INSTANCE is created once
     * and only when first needed.
     */
    public static UserCenter instance() {
        return Helper.INSTANCE;
    }

    private UserCenter() {
    }

    private static final class Helper {
        static final UserCenter INSTANCE = new UserCenter();
    }

    private UserInfoBean user;
    /**
     * Stays false until initUserInfo or setUserInfo runs, even when preferences already hold a
     * user.
     */
    private boolean isLogin = false;//登陆状态
    private boolean isLogin4Http = false;//接口登录态，接口返回需要登录时失效
    private CommonCallBack<String> loginCallBack;//toLogin 发起的登录成功回调

    /**
     * 初始化用户信息。
     * 实现用户信息的持久化和登录状态持久化
     */
    public void initUserInfo() {
        // Routing through setUserInfo sets both flags from whether a saved bean exists; it also
        // writes the same JSON back to preferences.
        setUserInfo(getUserInfo());
    }

    /***
     * 获得用户登陆信息
     */
    public UserInfoBean getUserInfo() {
        // Preferences are read only while the cached field is null, so after setUserInfo(null)
        // each call reads them again.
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
            // With no user, getUserInfo() is null and this throws; the catch turns that into a uid
            // of 0.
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
        // Both flags are reset on every call, so a null bean clears them and the JSON form of null
        // is written to preferences.
        isLogin = (userInfo != null);
        isLogin4Http = isLogin;
        SPApi.user().setUserInfo(ConvertUtil.toJsonString(userInfo));

    }

    /**
     * 接口层面的登录态：登录后为true，服务端返回需要登录(-2)后为false。
     */
    public boolean isLogin4Http() {
        return isLogin4Http;
    }

    public void setLogin4Http(boolean isLogin4Http) {
        this.isLogin4Http = isLogin4Http;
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
        // A saved name that is a valid mobile number opens password login with it prefilled; any
        // other name, or none, opens the phone entry page with an empty number.
        if (!StringUtil.isBlank(uName) && StringUtil.isMobileNO(uName)) {
            LoginJumpHelper.toPasswordLogin(page, uName);
        } else {
            LoginJumpHelper.toInputPhone(page, "");
        }
    }

    /**
     * 跳转登录，登录或注册成功后回调一次 callBack（参数为uid）。
     */
    public void toLogin(Page page, CommonCallBack<String> callBack) {
        // Only one callback is held. A second call before login replaces the first, and the
        // one-argument toLogin leaves any held callback in place.
        loginCallBack = callBack;
        toLogin(page);
    }

    /**
     * 已登录时打开目标页，未登录时跳转到登录页
     */
    public void startActivityToLogin(Page page, Intent intent) {
        // This checks isLogin, not isLogin4Http, so calling setLogin4Http(false) alone does not
        // send the user to login.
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
        // saveUserInfo ignores a null user, so with null only the log upload runs, and no event or
        // callback fires.
        saveUserInfo(user, context);
        UploadLocationService.uploadOperationLog(context, 21);
        if (user != null) {
            EventBus.getDefault().post(new RefreshUIEvent(0));
            callLoginCallBack();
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
            // login posts a second refresh event, with code 7, that register does not post.
            EventBus.getDefault().post(new RefreshUIEvent(7));
            callLoginCallBack();
        }
    }

    private void callLoginCallBack() {
        // One call per toLogin: the callback is dropped before it runs.
        CommonCallBack<String> callBack = loginCallBack;
        loginCallBack = null;
        if (callBack != null) {
            // The uid goes out as a string and comes from the bean that saveUserInfo has just
            // stored.
            callBack.call("" + getUid());
        }
    }

    /*从H5 Native 登录接口过来的*/
    public void login4H5Loan(Context context, UserInfoBean user) {
        saveUserInfo(user, context);
        if (user != null) {
            // Unlike login and register, no operation log is uploaded and no callback runs, so a
            // held loginCallBack waits for a later login.
            EventBus.getDefault().post(new RefreshUIEvent(0, 6));
        }
    }

    private void saveUserInfo(UserInfoBean result, Context context) {
        if (result != null) {
            SPApi.user().setUserInfoBean(result);
            // Must run before the push register, which reads the new user's uid.
            setUserInfo(result);
            JpushRegisterHelper.instance().register();
            EventBus.getDefault().post(new FragmentRefreshEvent(0));
        }
    }

    public void logout(Context context) {
        clearLoginStatus(context);
        EventBus.getDefault().post(new RefreshUIEvent(1));
        EventBus.getDefault().post(new RefreshUIEvent(8));
        Intent intent = new Intent(context, StoreMainActivity.class);
        // NEW_TASK is required when context is not an Activity. CLEAR_TOP drops the pages above
        // StoreMainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // loginExpired shares clearLoginStatus, but it neither opens this page nor calls
        // SPApi.clear.
        context.startActivity(intent);
        JpushRegisterHelper.instance().unregister();
        SPApi.clear();
    }

    /**
     * 登录失效（接口返回需要登录）：清除本地登录态，留在当前页面。
     */
    public void loginExpired(Context context) {
        // Posts only RefreshUIEvent(1) and opens no page, so the user stays where they are.
        clearLoginStatus(context);
        EventBus.getDefault().post(new RefreshUIEvent(1));
        JpushRegisterHelper.instance().unregister();
    }

    private void clearLoginStatus(Context context) {
        // Clears both stored forms of the user; setUserInfo(null) also resets both flags and
        // empties the cache, so getUserInfo reads preferences again.
        SPApi.user().setUserInfoBean(null);
        setUserInfo(null);
        EventBus.getDefault().post(new RepayCashVoucherHintEvent(2));
    }


}
