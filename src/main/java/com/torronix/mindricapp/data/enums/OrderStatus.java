/*
 * Order lifecycle states, each holding the lowercase string returned by `getType`.
 */
package com.torronix.mindricapp.data.enums;

public enum OrderStatus {
    PENDING("pending"),
    FULFILLED("fulfilled"),
    SHIPPING("shipping"),
    COMPLETED("completed"),
    CANCELLED("cancelled");

    private final String mType;

    OrderStatus(String pType) {
        mType = pType;
    }

    public String getType() {
        return mType;
    }
}
