package com.common.repository.http.entity.cc.personal;

/**
 * 个人信息详情, passed through as received.
 */
public class GetPersonalDetailBean {
}
