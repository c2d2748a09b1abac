package com.common.repository.http.entity.user;

/**
 * Answer of the GET user-info call (getUserInfo); the screens use MoreNewBean from getUserInfo2.
 */
public class MoreBean {
}
