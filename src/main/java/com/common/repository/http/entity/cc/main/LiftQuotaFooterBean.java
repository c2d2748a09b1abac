package com.common.repository.http.entity.cc.main;

/**
 * 提额页底部, passed through as received.
 */
public class LiftQuotaFooterBean {
}
