package com.torronix.mindricapp.activity.bottomnav

/**
 * File-private keys, so only code in this file can read these argument names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
