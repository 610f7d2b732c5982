/*
 * Runtime-retained qualifier, used in ApplicationComponent to mark the exposed Context.
 */
package com.torronix.mindricapp.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
