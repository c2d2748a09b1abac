package com.common.repository.http.entity.cc.main;

import com.common.repository.http.entity.base.StyleBean;

/**
 * 认证信息样式相关数据：认证图标，名字，状态
 *
 */
public class AuthItemStyleBean extends StyleBean {
}
