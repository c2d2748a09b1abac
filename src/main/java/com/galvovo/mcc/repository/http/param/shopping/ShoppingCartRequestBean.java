/*
 * Declares no fields of its own and carries only what BaseRequestBean holds.
 */
package com.galvovo.mcc.repository.http.param.shopping;

import com.galvovo.mcc.repository.http.param.BaseRequestBean;

public class ShoppingCartRequestBean extends BaseRequestBean {
}
