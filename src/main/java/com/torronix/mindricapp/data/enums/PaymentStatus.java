/*
 * Payment progress states, each holding a lowercase string, including partly paid.
 */
package com.torronix.mindricapp.data.enums;

public enum PaymentStatus {
    PENDING("pending"),
    PART("part"),
    COMPLETE("complete"),
    CANCELLED("cancelled");

    private final String mType;

    PaymentStatus(String pType) {
        mType = pType;
    }

    public String getType() {
        return mType;
    }
}
