/*
 * Callback for updating a heading, given whether the home fragment is active.
 */
package com.torronix.mindricapp.utils

interface ChangeHeading {

    fun change(isHomeFragment: Boolean, heading: String?)

}
