/*
 * Request bean holding three lists of AppInstallBean, for deleted, added and updated entries, each
 * replaced whole through its setter.
 */
package com.common.repository.http.param.info;

import android.support.annotation.NonNull;

import com.common.db.bean.AppInstallBean;
import com.common.repository.http.param.BaseRequestBean;

import java.util.Collections;
import java.util.List;

public class UploadAppInstallBean extends BaseRequestBean{

    /**
     * All three lists start as Collections.emptyList(), so getters return an empty list rather
     * than null before any setter runs; that list is immutable, so calling add on it throws
     * UnsupportedOperationException.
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

    /**
     * Same rule as setDeleteds: the list is stored by reference, not copied.
     */
    public void setAddeds(@NonNull List<AppInstallBean> addeds) {
        this.addeds = addeds;
    }

    public List<AppInstallBean> getUpdateds() {
        return updateds;
    }

    /**
     * Same rule as setDeleteds: the list is stored by reference, not copied.
     */
    public void setUpdateds(@NonNull List<AppInstallBean> updateds) {
        this.updateds = updateds;
    }
}
