// Stand-in for Weex's render strategy (not served): how the page's views would be appended.
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC,
    APPEND_ONCE
}
