// Stand-in for Weex's per-image options (not served); the stand-in engine sets none.
package com.taobao.weex.common;

public class WXImageStrategy {
}
