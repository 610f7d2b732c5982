/*
 * Payment methods, each mapped to a fixed integer code from 1 to 4.
 */
package com.torronix.mindricapp.data.enums;

public enum PaymentMethodType {
    CASH(1),
    MOMO(2),
    CARD(3),
    CREDIT(4);

    private final int mType;

    PaymentMethodType(int pType) {
        mType = pType;
    }

    public int getType() {
        return mType;
    }

}
