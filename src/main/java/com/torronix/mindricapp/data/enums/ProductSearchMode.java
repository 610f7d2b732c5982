/*
 * Chooses whether products are listed or searched, each holding a lowercase string.
 */
package com.torronix.mindricapp.data.enums;

public enum ProductSearchMode {

    LIST("list"),
    SEARCH("search");

    private final String mType;

    ProductSearchMode(String pType) {
        mType = pType;
    }

    public String getType() {
        return mType;
    }
}
