/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the lambda, so wrappers of
 * the same function instance match when LiveData looks an observer up for removal.
 */
package com.torronix.mindricapp.activity.profile

import androidx.lifecycle.Observer

internal class FunctionObserver(val function: (v: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is FunctionObserver) {
            return this.function == other.function
        }
        return false
    }


    override fun hashCode(): Int {
        return function.hashCode()
    }
}
