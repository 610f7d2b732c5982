/*
 * Profile menu entries, each pairing a numeric id with a display label.
 */
package com.torronix.mindricapp.data.enums;

public enum ProfileItemType {

    ACCOUNT(1, "Account"),
    ORDER(2, "Orders"),
    LOGOUT(3, "Log out"),
    SETTINGS(4, "Settings"),
    ABOUT(6, "About"),
    FAQ(7, "FAQ"),
    /**
     * The ids do not follow declaration order: 5 comes after 7 here. So `ordinal()` differs from
     * `getType()` for `SPECIAL_QUOTE` and the entries after it.
     */
    SPECIAL_QUOTE(5, "Quotes"),
    DELIVERY_ADDRESS(8, "Delivery Address"),
    PRODUCT_REQUESTS(9, "Product Request"),
    REPORTS(10, "Reports"),
    SUPPORT(11, "Support"),
    DELETE(12, "Delete Account");

    private final int mType;
    private final String mName;

    ProfileItemType(int pType, String pName) {
        mName = pName;
        mType = pType;
    }

    public int getType() {
        return mType;
    }

    public String getTypeName() {return mName;}

}
