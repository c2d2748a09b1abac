package com.common.repository.http.entity.bi;

import com.common.repository.http.param.BaseResponseBean;

/**
 * Bi部分数据接口响应包装类
 *
 */
public class BiResponseBean extends BaseResponseBean {
}
