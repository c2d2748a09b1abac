package com.common.repository.http.param.app;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 商城首页; carries only the common fields.
 */
public class IndexRequestBean extends BaseRequestBean {
}
