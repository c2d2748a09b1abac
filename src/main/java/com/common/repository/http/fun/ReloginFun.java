package com.common.repository.http.fun;

import com.framework.page.Page;
import com.module.app.MyApplication;
import com.module.user.UserCenter;
import com.util.CommonPopupWindowUtil;

/**
 * 接口返回需要登录(-2)时的处理：本地仍是登录状态说明登录已失效，清除登录态并打开登录页。
 * 本地未登录时只标记接口登录态，失败由发起请求的页面自行处理。
 */
public class ReloginFun {

    public void execute() {
        UserCenter userCenter = UserCenter.instance();
        boolean wasLogin = userCenter.getLoginStatus();
        userCenter.setLogin4Http(false);
        if (!wasLogin) {
            return;
        }
        userCenter.loginExpired(MyApplication.app);

        // The login page opens over the top page; with no page open only the state is cleared.
        if (CommonPopupWindowUtil.activities != null && CommonPopupWindowUtil.activities.size() > 0) {
            Page page = CommonPopupWindowUtil.activities.get(CommonPopupWindowUtil.activities.size() - 1);
            userCenter.toLogin(page);
        }
    }
}
