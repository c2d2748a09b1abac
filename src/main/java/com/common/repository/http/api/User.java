/*
 * Groups the account calls as a singleton: sign-in and sign-out, registration, verification codes,
 * login and payment passwords, profile data and settings. Each method resolves a string key
 * through the inherited getServiceUrl and forwards the page, request bean and callback to the
 * inherited client's get or post; most use post, while logout and getUserInfo use get. Nothing is
 * stored on the instance, so any order between calls, such as fetching a code and then submitting
 * it, is kept by the callers.
 */
package com.common.repository.http.api;

import com.common.repository.http.HttpApiBase;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.user.MoreBean;
import com.common.repository.http.entity.user.MoreNewBean;
import com.common.repository.http.entity.user.MySettingBean;
import com.common.repository.http.entity.user.UserInfoItemBean;
import com.common.repository.http.param.user.CheckOldPayPwdRequestBean;
import com.common.repository.http.param.user.GetFindPwdVerifyRequestBean;
import com.common.repository.http.param.user.LoginRequestBean;
import com.common.repository.http.param.user.LogoutRequestBean;
import com.common.repository.http.param.user.MoreRequestBean;
import com.common.repository.http.param.user.MySettingRequestBean;
import com.common.repository.http.param.user.NewChangePayPwdRequestBean;
import com.common.repository.http.param.user.RegisterPhoneRequestBean;
import com.common.repository.http.param.user.RegisterRequestBean;
import com.common.repository.http.param.user.ResetPayPwdRequestBean;
import com.common.repository.http.param.user.ResetPwdCodeRequestBean;
import com.common.repository.http.param.user.ResetPwdRequestBean;
import com.common.repository.http.param.user.SetPayPwdRequestBean;
import com.common.repository.http.param.user.SmsCodeLoginRequestBean;
import com.common.repository.http.param.user.TradeRequestBean;
import com.common.repository.http.param.user.UpdataPwdRequestBean;
import com.framework.page.Page;

public class User extends HttpApiBase
{
    private User()
    {
    }

    /**
     * Built on the first call through the Helper holder; later calls return the same object.
     */
    public static User instance()
    {
        return Helper.instance;
    }

    /**
     * Login and register both reply with UserInfoItemBean, so both results are parsed into the
     * same bean type.
     */
    public void login(Page page, LoginRequestBean bean, final HttpCallback<UserInfoItemBean> callback)
    {
        String url = getServiceUrl("creditUserLogin");
        getHttp().post(page, url, bean, callback);
    }
    /**
     * Logout uses get and receives a plain string.
     */
    public void logout(Page page, LogoutRequestBean bean, final HttpCallback<String> callback)
    {
        String url = getServiceUrl("creditUserLogout");
        getHttp().get(page, url, bean, callback);
    }

    public void register(Page page, RegisterRequestBean bean, final HttpCallback<UserInfoItemBean> callback)
    {
        String url = getServiceUrl("creditUserRegister");
        getHttp().post(page, url, bean, callback);
    }

    /**
     * The code requests for registration, SMS login and password reset each hit their own key and
     * reply with a string; changePayPwdCode reuses RegisterPhoneRequestBean for its code.
     */
    public void getVerifyCode4Register(Page page, RegisterPhoneRequestBean bean, final HttpCallback<String> callback)
    {
        String url = getServiceUrl("creditUserRegGetCode");
        getHttp().post(page, url, bean, callback);
    }

    public void getSmsCode4Login(Page page, SmsCodeLoginRequestBean bean, final HttpCallback<String> callback)
    {
        String url = getServiceUrl("creditUserSmsCodeLogin");
        getHttp().post(page, url, bean, callback);
    }

    public void getVerifyCode4FindPwd(Page page, ResetPwdCodeRequestBean bean, final HttpCallback<String> callback)
    {
        String url = getServiceUrl("creditUserResetPwdCode");
        getHttp().post(page, url, bean, callback);
    }

    public void verifyResetPwd(Page page, GetFindPwdVerifyRequestBean bean, final HttpCallback<String> callback)
    {
        String url = getServiceUrl("creditUserVerifyResetPassword");
        getHttp().post(page, url, bean, callback);
    }

    public void changePwd(Page page, UpdataPwdRequestBean bean, final HttpCallback<String> callback)
    {
        String url = getServiceUrl("creditUserChangePwd");
        getHttp().post(page, url, bean, callback);
    }

    /**
     * Posts to a different key than verifyResetPwd and takes its own ResetPwdRequestBean.
     */
    public void resetPwd(Page page, ResetPwdRequestBean bean, final HttpCallback<String> callback)
    {
        String url = getServiceUrl("creditUserResetPassword");
        getHttp().post(page, url, bean, callback);
    }

    public void setPayPwd(Page page, SetPayPwdRequestBean bean, final HttpCallback<String> callback)
    {
        String url = getServiceUrl("creditUserSetPaypassword");
        getHttp().post(page, url, bean, callback);
    }

    public void resetPayPwd(Page page, ResetPayPwdRequestBean bean, final HttpCallback<String> callback)
    {
        String url = getServiceUrl("creditUserResetPayPassword");
        getHttp().post(page, url, bean, callback);
    }
    /**
     * Takes a TradeRequestBean, while newChangePaypassword posts a NewChangePayPwdRequestBean to
     * another key; both reply with a string.
     */
    public void changePayPwd(Page page, TradeRequestBean bean, final HttpCallback<String> callback)
    {
        String url = getServiceUrl("creditUserChangePaypassword");
        getHttp().post(page, url, bean, callback);
    }

    /**
     * Its endpoint key starts with action rather than the creditUser prefix the neighbouring calls
     * use.
     */
    public void checkPayPwd(Page page, CheckOldPayPwdRequestBean bean, final HttpCallback<String> callback)
    {
        String url = getServiceUrl("actionCheckOldPaypassword");
        getHttp().post(page, url, bean, callback);
    }

    public void changePayPwdCode(Page page, RegisterPhoneRequestBean bean, final HttpCallback<String> callback)
    {
        String url = getServiceUrl("ChangePayPwdCode");
        getHttp().post(page, url, bean, callback);
    }

    public void newChangePaypassword(Page page,NewChangePayPwdRequestBean bean,final  HttpCallback<String> callback)
    {
        String url = getServiceUrl("NewChangePaypassword");
        getHttp().post(page, url, bean, callback);
    }

    /**
     * getUserInfo and getUserInfo2 resolve the same creditUserGetInfo key but differ in verb, get
     * versus post, and in reply bean, MoreBean versus MoreNewBean; moving a caller from one to the
     * other changes both.
     */
    public void getUserInfo(Page page, MoreRequestBean bean, final HttpCallback<MoreBean> callback)
    {
        String url = getServiceUrl("creditUserGetInfo");
        getHttp().get(page, url, bean, callback);
    }

    public void getUserInfo2(Page page, MoreRequestBean bean, final HttpCallback<MoreNewBean> callback)
    {
        String url = getServiceUrl("creditUserGetInfo");
        getHttp().post(page, url, bean, callback);
    }

    /**
     * Settings are posted and the reply is parsed into MySettingBean.
     */
    public void getMySetting(Page page,MySettingRequestBean bean  , HttpCallback<MySettingBean> callback){
        String url = getServiceUrl("creditUserGetMySetting");
        getHttp().post(page, url, bean, callback);

    }

    private static final class Helper
    {
        /**
         * Assigned once when Helper is initialized; the JVM runs that initialization a single time
         * even if several threads call instance() together.
         */
        final static User instance = new User();
    }
}
