package com.common.repository.http.param.cc.afund;

import com.common.repository.http.param.BaseRequestBean;

import java.util.HashMap;

/**
 * 公积金采集: every form field goes in postInfo, keyed by its code.
 */
public class AccumulationFundRequestBean extends BaseRequestBean {
    private HashMap<String, String> postInfo;

    public HashMap<String, String> getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(HashMap<String, String> postInfo) {
        this.postInfo = postInfo;
    }
}
