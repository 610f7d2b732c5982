/*
 * String codes that mark an address as active or inactive.
 */
package com.torronix.mindricapp.data.interfacedefs;

public @interface AddressStatus {
    String ACTIVE = "A";
    String INACTIVE = "I";
}
