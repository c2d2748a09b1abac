/*
 * Request parameters that group app install records into deleted, added and updated lists. Each
 * list starts empty, so the getters return a list rather than null by default.
 */
package com.galvovo.mcc.repository.http.param.info;

import android.support.annotation.NonNull;

import com.galvovo.mcc.repository.http.param.BaseRequestBean;
import com.welriza.common.repository.db.bean.AppInstallBean;

import java.util.Collections;
import java.util.List;

public class UploadAppInstallBean extends BaseRequestBean {

    /**
     * emptyList() is immutable and shared, so adding to this default throws
     * UnsupportedOperationException; add records by passing a new list to the setter.
     */
    private List<AppInstallBean> deleteds = Collections.emptyList();
    private List<AppInstallBean> addeds = Collections.emptyList();

    private List<AppInstallBean> updateds = Collections.emptyList();

    public List<AppInstallBean> getDeleteds() {
        return deleteds;
    }

    public void setDeleteds(@NonNull List<AppInstallBean> deleteds) {
        this.deleteds = deleteds;
    }

    public List<AppInstallBean> getAddeds() {
        return addeds;
    }

    public void setAddeds(@NonNull List<AppInstallBean> addeds) {
        this.addeds = addeds;
    }

    public List<AppInstallBean> getUpdateds() {
        return updateds;
    }

    public void setUpdateds(@NonNull List<AppInstallBean> updateds) {
        this.updateds = updateds;
    }
}
