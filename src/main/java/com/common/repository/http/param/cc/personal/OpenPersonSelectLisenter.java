/*
 * Callback with one method that hands an OpenPersonalBean.PersonSelectBean to the implementer.
 */
package com.common.repository.http.param.cc.personal;

import com.common.repository.http.entity.cc.personal.OpenPersonalBean;

public interface OpenPersonSelectLisenter {
    void onSelect(OpenPersonalBean.PersonSelectBean bean);
}
