/*
 * Runtime-retained Dagger qualifier that keeps one Context binding apart from others.
 */
package com.torronix.mindricapp.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
