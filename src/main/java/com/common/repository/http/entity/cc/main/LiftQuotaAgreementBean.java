package com.common.repository.http.entity.cc.main;

/**
 * 提额协议, passed through as received.
 */
public class LiftQuotaAgreementBean {
}
