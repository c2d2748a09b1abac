/*
 * Request parameters that carry a passthroughData string and a platform string. The class extends
 * the BaseRequestBean in com.common's param package, not the one in its own package tree.
 */
package com.galvovo.mcc.repository.http.param.app;

import com.common.repository.http.param.BaseRequestBean;

public class ShareSuccessBackRequestBean extends BaseRequestBean {
    private String passthroughData;
    private String platform;

    public String getPassthroughData() {
        return passthroughData;
    }

    public void setPassthroughData(String passthroughData) {
        this.passthroughData = passthroughData;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
