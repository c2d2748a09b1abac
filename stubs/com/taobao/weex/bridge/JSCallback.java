// Stand-in for Weex's script callback (not served): invoke answers once; invokeAndKeepAlive
// keeps the callback usable for more answers.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
