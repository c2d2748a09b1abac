// Stand-in for Weex's image quality levels (not served).
package com.taobao.weex.dom;

public enum WXImageQuality {
    LOW,
    NORMAL,
    HIGH,
    AUTO,
    ORIGINAL
}
