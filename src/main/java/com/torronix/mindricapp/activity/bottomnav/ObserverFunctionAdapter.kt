/*
 * Lets a plain Kotlin function stand in for a LiveData Observer. Two adapters around the same
 * function compare equal, so removeObserver can be given a fresh adapter instead of the registered
 * instance.
 */
package com.torronix.mindricapp.activity.bottomnav

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; equality and hash follow the wrapped function
internal class ObserverFunctionAdapter<T: Any>(
        private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {

    override fun onChanged(value: T?) = function(value)

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean =
            other is Observer<*> &&
                    other is FunctionAdapter &&
                    this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
