package com.common.repository.http.param.cc.zfb;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 支付宝采集提交; carries only the common fields.
 */
public class ZFBSubmitRequestBean extends BaseRequestBean {
}
