// Stand-in for Weex's HTTP request (not served): what a page asks the HTTP adapter to fetch.
// paramMap holds the request headers.
package com.taobao.weex.common;

import java.util.Map;

public class WXRequest {
    public Map<String, String> paramMap;
    public String url;
    public String method;
    public String body;
    public int timeoutMs = 3000;
}
