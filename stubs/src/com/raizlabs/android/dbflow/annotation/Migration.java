// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a migration of a database, run when an installed file is upgraded to {@code version}; the
 * generated database definition registers each marked class at its version.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Migration {
    int version();

    Class<?> database();
}
