package com.common.repository.http.entity.cc.main;

import com.common.repository.http.entity.base.OperateBean;

/**
 * 认证事件相关数据
 *
 */
public class AuthItemOperateBean extends OperateBean {
}
