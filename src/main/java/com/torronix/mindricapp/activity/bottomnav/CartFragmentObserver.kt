/*
 * Wraps a lambda as a LiveData Observer, so two wrappers of the same lambda are equal and hash
 * alike.
 */
package com.torronix.mindricapp.activity.bottomnav

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a plain lambda to a LiveData Observer, comparing instances by the wrapped lambda
internal class CartFragmentObserver<T>(function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    private val function: (T) -> Unit

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Anything that is not both an Observer and a FunctionAdapter is unequal, even if it wraps
        // the same lambda.
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * The hash comes from the same delegate that equals compares, so equal wrappers hash the same.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    init {
        this.function = function
    }
}
