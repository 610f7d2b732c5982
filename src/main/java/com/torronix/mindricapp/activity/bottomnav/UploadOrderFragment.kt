package com.torronix.mindricapp.activity.bottomnav

/**
 * Argument bundle keys. They must differ, or one value overwrites the other.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
