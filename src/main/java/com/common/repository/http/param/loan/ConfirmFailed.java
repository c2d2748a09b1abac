/*
 * Request with no fields of its own beyond the common parameters.
 */
package com.common.repository.http.param.loan;

import com.common.repository.http.param.BaseRequestBean;

public class ConfirmFailed extends BaseRequestBean {
}
