package com.torronix.mindricapp.data.enums;

/**
 * How the user is signed in; the prefs store getType(), not ordinal().
 */
public enum LoggedInMode {
    LOGGED_IN_MODE_NOT_LOGGED_IN(0),
    LOGGED_IN_MODE_LOGOUT(1),
    LOGGED_IN_MODE_SERVER(2),
    LOGGED_IN_MODE_GMAIL(3);

    private final int mType;

    LoggedInMode(int pType) {
        mType = pType;
    }

    public int getType() {
        return mType;
    }

}
