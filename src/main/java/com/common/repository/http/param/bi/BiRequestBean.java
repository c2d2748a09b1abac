package com.common.repository.http.param.bi;

import com.common.repository.http.param.BaseRequestBean;

public class BiRequestBean extends BaseRequestBean {
    private String biData;

    public String getBiData() {
        return biData;
    }

    public void setBiData(String biData) {
        this.biData = biData;
    }
}
