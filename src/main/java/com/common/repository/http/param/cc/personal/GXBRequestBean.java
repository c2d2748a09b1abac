package com.common.repository.http.param.cc.personal;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 公信宝验证
 */
public class GXBRequestBean extends BaseRequestBean{
}
