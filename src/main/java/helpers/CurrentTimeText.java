package helpers;

import java.text.DateFormat;
import java.util.Date;

/**
 * The value of the statistics screen's result LiveData: the time of the latest update, as text for
 * the screen's "Time: %s" line.
 */
public final class CurrentTimeText {
    private CurrentTimeText() {
    }

    /** The current date and time in the default locale, e.g. "5 Jan 2025, 15:04". */
    public static String create() {
        // A new formatter on each call, so the current default locale is used.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date());
    }
}
