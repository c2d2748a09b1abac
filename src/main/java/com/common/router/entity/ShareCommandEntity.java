package com.common.router.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.router.CommandEntity;
import com.common.webview.share.WebShareViewHolder;

/**
 * 分享指令: share is the JSON of a WebShareBean. The callback is set only by native callers.
 */
public class ShareCommandEntity extends CommandEntity {
    private String share;
    @JSONField(serialize = false, deserialize = false)
    private transient WebShareViewHolder.Callback callback;

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    @JSONField(serialize = false, deserialize = false)
    public WebShareViewHolder.Callback getCallback() {
        return callback;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setCallback(WebShareViewHolder.Callback callback) {
        this.callback = callback;
    }
}
