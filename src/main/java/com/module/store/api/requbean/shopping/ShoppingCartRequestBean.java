/*
 * Request parameters that add no fields beyond those BaseRequestBean supplies.
 */
package com.module.store.api.requbean.shopping;

import com.common.repository.http.param.BaseRequestBean;

public class ShoppingCartRequestBean extends BaseRequestBean {

}
