package com.data.moxie.type;

/**
 * The user's social insurance data.
 */
public class InsuranceMxType extends MxType {

    @Override
    public String getFunction() {
        return "insurance";
    }
}
