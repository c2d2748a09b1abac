/*
 * Contact save request with no own fields beyond the common parameters.
 */
package com.common.repository.http.param.openapi;

import com.common.repository.http.param.BaseRequestBean;

public class SaveEmergencyContactForeignRequestBean extends BaseRequestBean {
}
