/*
 * Lowercase string status values; the last constant maps to the word confirm.
 */
package com.torronix.mindricapp.data.interfacedefs;

public @interface OprStatus {
    String PENDING = "pending";
    String CURRENT = "current";
    String PAST = "past";
    String CLOSED = "closed";
    String TORRONIX_UPDATE = "confirm";
}
