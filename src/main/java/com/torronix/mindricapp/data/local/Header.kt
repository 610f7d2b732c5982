/*
 * Wraps a single non-null String; as a plain class, two instances are equal only if they are the
 * same object.
 */
package com.torronix.mindricapp.data.local

class Header(val header : String)
