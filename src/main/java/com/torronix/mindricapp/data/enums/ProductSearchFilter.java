/*
 * Product list filters; `EMPTY` holds an empty string, meaning no filter applies.
 */
package com.torronix.mindricapp.data.enums;

public enum ProductSearchFilter {

    CATEGORY("category"),
    BRAND("brand"),
    PROMO("promo"),
    EMPTY("");

    private final String mType;

    ProductSearchFilter(String pType) {
        mType = pType;
    }

    public String getType() {
        return mType;
    }
}
