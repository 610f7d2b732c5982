/*
 * String status values for adverts, one each for active and expired.
 */
package com.torronix.mindricapp.data.interfacedefs;

public @interface AdvertStatus {
    String ACTIVE = "Active";
    String EXPIRED = "Expired";
}
