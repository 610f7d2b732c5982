/*
 * Order payment options, cash or credit, each holding a lowercase string.
 */
package com.torronix.mindricapp.data.enums;

public enum OrderTypeOptions {
    CASH("cash"),
    CREDIT("credit");

    private final String mType;

    OrderTypeOptions(String pType) {
        mType = pType;
    }

    public String getType() {
        return mType;
    }
}
