/*
 * Static factories that return a new ICU formatter on each call, chosen by whether the article's
 * date is today.
 */
package daltania.ui;

import android.icu.text.DateFormat;

/**
 * The article screen's date formats (API 24 and up), in the device's locale.
 */
public final class ArticleDateFormats {
    private ArticleDateFormats() {
    }

    /** For an article from today: the time only. */
    public static DateFormat today() {
        return DateFormat.getTimeInstance(DateFormat.SHORT);
    }

    /** For an article from another day: date and time. */
    public static DateFormat otherDay() {
        // Medium date style with short time style; the device locale decides the exact pattern.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    }
}
