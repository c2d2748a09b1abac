/*
 * Request parameter type that adds nothing to what BaseRequestBean defines.
 */
package com.common.repository.http.param.user;

import com.common.repository.http.param.BaseRequestBean;

public class MySettingRequestBean extends BaseRequestBean {
}
