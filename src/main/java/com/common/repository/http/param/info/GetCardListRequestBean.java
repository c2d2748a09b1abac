/*
 * Card list request with no fields beyond the common parameters.
 */
package com.common.repository.http.param.info;

import com.common.repository.http.param.BaseRequestBean;

public class GetCardListRequestBean extends BaseRequestBean {
}
