package com.common.repository.http.entity.openapi;

import com.common.repository.http.param.BaseResponseBean;

/**
 * 开放平台紧急联系人, passed through as received.
 */
public class GetRelationForeignResponseBean extends BaseResponseBean {
}
