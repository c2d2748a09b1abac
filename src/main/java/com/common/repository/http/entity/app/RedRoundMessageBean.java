package com.common.repository.http.entity.app;

/**
 * 信息 red dot, passed through as received.
 */
public class RedRoundMessageBean {
}
