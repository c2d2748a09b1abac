/*
 * Command payload carrying one string, biData, behind a plain getter and setter.
 */
package com.common.router.entity;

import com.common.router.CommandEntity;

public class BiCommandEntity extends CommandEntity {

    private String biData;

    public String getBiData() {
        return biData;
    }

    public void setBiData(String biData) {
        this.biData = biData;
    }
}
