/*
 * Runtime-retained qualifier that tells apart same-typed bindings at injection points.
 */
package com.torronix.mindricapp.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceInfo {
}
