/*
 * Holds app-wide configuration values, date format patterns, response code labels and one shared
 * mutable heading callback.
 */
package com.torronix.mindricapp.utils

object Constants {


    const val REQUEST_TIMEOUT = 60
    const val PREF_NAME = "torronix"

    /**
     * The backend that every request and absolute URL builds on: the server stand-in on this
     * machine.
     */
    const val BASE_URL = "http://127.0.0.1:8765/"


    /**
     * Date format pattern strings, where hh means a 12-hour clock and HH a 24-hour clock.
     */
    val DATE_PATTERNS = arrayListOf(
        "EEE MMM dd hh:mm:ss yyyy",
        "EEEE, dd MMMM, yyyy",
        "dd/MM/yyyy HH:mm",
        "ddMMyyyy",
        "EEEE, MMM dd, yyyy hh:mm a",
        "dd",
        "MMMM",
        "MM",
        "yyyy",
        "yyyy-MM-dd hh:mm:ss",
        "dd.MM.yyyy",
        "E, MMM dd, yyyy",
        "EEE MMM dd",
        "HH:mm:ss",
        "yyyy-MM-dd",
        "dd MMM, yyyy",
        "dd MMM yyyy hh:mm a",
        "dd MMM yyyy hh:mm a",
        "dd-MM-yyyy",
        "hh:mm a",
        "dd MMM",
        "yyyy-MM-dd'T'HH:mm:ssZ"
    )

    /**
     * Maps numeric response codes to labels, and looking up an unlisted code yields null.
     */
    val RESPONSE_CODES = hashMapOf<Int, String>(
        100 to "CODE SUCCESS",
        102 to "AUTH FAILURE",
        103 to "UPDATE ERROR",
        104 to "SAVE ERROR",
        105 to "LOGIN FAILURE"
    )

    /**
     * Global mutable slot that stays null until assigned, so callers must null-check it before
     * invoking change.
     */
    var changeHeading: ChangeHeading? = null


}
