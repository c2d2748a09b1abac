package com.common.repository.http.param.cc.afund;

public interface AccumulationFundSelectLisenter {
    /**
     * Called with the option the user picked for a dynamic fund field.
     */
    void onSelect(DynamicParamsBean selectBean);
}
