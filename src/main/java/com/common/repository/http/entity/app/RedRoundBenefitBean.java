package com.common.repository.http.entity.app;

/**
 * 活动 red dot, passed through as received.
 */
public class RedRoundBenefitBean {
}
