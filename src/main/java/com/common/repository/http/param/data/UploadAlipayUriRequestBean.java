/*
 * Request bean that carries one uri string, fixed when the bean is built.
 */
package com.common.repository.http.param.data;

import com.common.repository.http.param.BaseRequestBean;

public class UploadAlipayUriRequestBean extends BaseRequestBean {

    /**
     * The only place uri is assigned, since the class has no setter.
     */
    public UploadAlipayUriRequestBean(String uri) {
        this.uri = uri;
    }

    private String uri;

    public String getUri() {
        return uri;
    }
}
