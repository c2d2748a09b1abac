package com.common.repository.http.param.cc.personal;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 公积金认证
 */
public class HouseFundRequestBean extends BaseRequestBean{
}
