/*
 * Callback with one method that hands a PersonalV2Bean.PersonSelectBean to the implementer.
 */
package com.common.repository.http.param.cc.personal;

import com.common.repository.http.entity.cc.personal.PersonalV2Bean;

public interface PersonCommSelectLisenter {
    void onSelect(PersonalV2Bean.PersonSelectBean bean);
}
