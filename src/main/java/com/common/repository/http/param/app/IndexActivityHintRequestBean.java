package com.common.repository.http.param.app;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 首页活动弹框; carries only the common fields.
 */
public class IndexActivityHintRequestBean extends BaseRequestBean {
}
