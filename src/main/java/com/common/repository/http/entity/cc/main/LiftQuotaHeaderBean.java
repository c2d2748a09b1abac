package com.common.repository.http.entity.cc.main;

/**
 * 提额页头部, passed through as received.
 */
public class LiftQuotaHeaderBean {
}
