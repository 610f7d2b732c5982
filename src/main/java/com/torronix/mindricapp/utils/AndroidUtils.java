package com.torronix.mindricapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers only; the private constructor blocks instantiation.
 */
public class AndroidUtils {

    private AndroidUtils() {

    }

    /**
     * Formats the date with one of Constants.DATE_PATTERNS in the device's locale.
     */
    public static String dateToFormattedString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
