/*
 * Request with no fields of its own; it sends only what BaseRequestBean carries.
 */
package com.module.store.api.requbean.browse;

import com.common.repository.http.param.BaseRequestBean;

public class BrowseRequestBean extends BaseRequestBean {
}
