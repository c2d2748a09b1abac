package com.data.moxie.type;

/**
 * The user's life insurance policies.
 */
public class LifeInsuranceMxType extends MxType {

    @Override
    public String getFunction() {
        return "lifeinsurance";
    }
}
