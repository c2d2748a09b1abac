package com.common.repository.http.param;

import com.alibaba.fastjson.annotation.JSONField;
import com.framework.http.bean.RequestBean;

import java.util.Map;

/**
 * Base of every request bean. Its properties become the request's fields; the common
 * parameters travel in the url (BaseHttp.getUrl) and in getHeaders.
 */
public class BaseRequestBean extends RequestBean {

    /**
     * The common headers (clientType, appVersion, channel, device), a new mutable map on each
     * call. Not a request field.
     */
    @JSONField(serialize = false)
    public Map<String, String> getHeaders() {
        return RequestHeaderHelper.getHeaders();
    }
}
