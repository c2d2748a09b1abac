/*
 * Chooses which login page to open and runs the login request shared by both login fragments.
 * fragmentType picks the verification-code page until the first-login flag is cleared. login shows
 * a loading view, sends the request, and on success clears that flag, stores the user in
 * UserCenter and opens StoreMainActivity; when the returned user has special equal to 1, a
 * non-cancelable dialog comes first. Failures hide the loading view and toast the server's
 * message.
 */
package com.module.user.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.common.repository.data.BaiRongRepository;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.user.UserInfoBean;
import com.common.repository.http.entity.user.UserInfoItemBean;
import com.common.repository.http.param.user.LoginRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.app.StoreMainActivity;
import com.module.user.UserCenter;

/**
 * 登录助手：用来判断登录类型（密码登录还是验证码登录）
 */

public class LoginHelper {

    /**
     * 根据用户当前环境确定登录的fragment的类型
     */
    public static int fragmentType() {
        // 首次登录只能验证码登录
        return SPApi.app().isFirstLogin() ? LoginActivity.FRAGMENT_TYPE_VERIFY_CODE : LoginActivity.FRAGMENT_TYPE_LOGIN_PASSWORD;
    }

    /**
     * page supplies the context, activity and toasts; editText is only used for its window token,
     * so the keyboard can be closed before the login activity finishes.
     */
    public static void login(final Page page, final EditText editText, final LoginRequestBean bean) {
        MyApplication.loadingDefault(page.activity());
        HttpApi.user().login(page, bean, new HttpCallback<UserInfoItemBean>() {
            @Override
            public void onSuccess(int code, String message, UserInfoItemBean data) {
                // Hidden first, so the loading view also goes away if handling the result throws
                // below.
                ViewUtil.hideLoading();
                // Marks the first login as done before the returned data is checked, so the next
                // fragmentType() call picks the password page.
                SPApi.app().setFirstLogined();

                // Any exception here, such as a null data object, ends in the network-error toast
                // instead of a crash, and no navigation happens.
                try {
                    UserInfoBean bean = data.getItem();
                    UserCenter.instance().login(page.context().getApplicationContext(), bean);
                    //发送信息到百融
                    BaiRongRepository.sendInfoToBr(page.context().getApplicationContext(), 0);
                    // special == 1 routes through a dialog whose only exit is its positive button;
                    // the value is also forwarded to StoreMainActivity as the "special" extra.
                    if (1 == bean.getSpecial()) {//1补充优质资料
                        new AlertDialog(page.activity()).builder()
                                .setCancelable(false)
                                .setMsg("填写最后一步紧急联系人资料就能完成借款")
                                .setPositiveBold()
                                .setPositiveColor(R.color.theme_color)
                                .setPositiveButton("立即补充资料", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(page.activity(), StoreMainActivity.class);
                                        // With CLEAR_TOP, activities above an existing
                                        // StoreMainActivity are cleared; the login activity itself
                                        // is finished explicitly afterwards.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("special", bean.getSpecial());
                                        page.startActivity(intent);
                                        InputMethodManager imm = (InputMethodManager) page.context().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                        page.activity().finish();
                                    }
                                }).show();
                    } else {
                        // Any other special value goes straight to the main screen without the
                        // extra.
                        Intent intent = new Intent(page.activity(), StoreMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        page.startActivity(intent);
                        InputMethodManager imm = (InputMethodManager) page.context().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        page.activity().finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    page.showToast("网络出错,请稍候再试");
                }
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                page.showToast(error.getErrMessage());
            }
        });
    }

}
