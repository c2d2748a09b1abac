/*
 * Request type with no fields of its own; any content comes from BaseRequestBean.
 */
package com.common.repository.http.param.cc.personal;

import com.common.repository.http.param.BaseRequestBean;

public class ZhimaRequestBean extends BaseRequestBean {
}
