// Stand-in for the old WeChat SDK's response base (not served). No response ever arrives, since
// WeChat is never installed.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
