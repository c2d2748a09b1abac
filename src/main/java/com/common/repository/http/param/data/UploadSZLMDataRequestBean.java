package com.common.repository.http.param.data;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 数字联盟 did; carries only the common fields.
 */
public class UploadSZLMDataRequestBean extends BaseRequestBean {
}
