/*
 * Integer codes for three header kinds, numbered from zero, with the annotation kept at runtime.
 */
package com.torronix.mindricapp.data.interfacedefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderType {
    int CATEGORY = 0;
    int PROMO = 1;
    int RECOMMENDATION = 2;
}
