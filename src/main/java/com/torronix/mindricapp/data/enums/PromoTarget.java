/*
 * Kinds of item a promotion can apply to, each holding a lowercase string.
 */
package com.torronix.mindricapp.data.enums;

public enum PromoTarget {
    PRODUCT("product"),
    CATEGORY("category"),
    BRAND("brand");

    private final String mType;

    PromoTarget(String pType) {
        mType = pType;
    }

    public String getType() {
        return mType;
    }
}
