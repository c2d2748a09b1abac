package com.common.repository.http.param.user;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 退出登录。
 */

public class LogoutRequestBean extends BaseRequestBean {
}
