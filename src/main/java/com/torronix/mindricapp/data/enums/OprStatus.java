/*
 * Order states, each holding a capitalised display label.
 */
package com.torronix.mindricapp.data.enums;

public enum OprStatus {
    PENDING("Pending"),
    PAST("Past"),
    CURRENT("Current"),
    CLOSED("Closed");

    private final String mType;

    OprStatus(String pType) {
        mType = pType;
    }

    public String getType() {
        return mType;
    }
}
