package com.google.android.gms.internal.measurement;

import android.icu.text.DateFormat;

/**
 * The article screen's date formats (API 24 and up), in the device's locale.
 */
public final class E1_2 {
    private E1_2() {
    }

    /** For an article from today: the time only. */
    public static DateFormat a() {
        return DateFormat.getTimeInstance(DateFormat.SHORT);
    }

    /** For an article from another day: date and time. */
    public static DateFormat v() {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    }
}
