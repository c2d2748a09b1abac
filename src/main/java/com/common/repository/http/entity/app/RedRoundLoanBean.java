package com.common.repository.http.entity.app;

/**
 * 借款 red dot, passed through as received.
 */
public class RedRoundLoanBean {
}
