// Stand-in for Weex's nested-page container (not served); the stand-in engine creates none.
package com.taobao.weex.ui.component;

public interface NestedContainer {
}
