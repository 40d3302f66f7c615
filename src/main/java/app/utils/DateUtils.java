/*
 * Converts between Date values and two text forms, ISO "yyyy-MM-dd'T'HH:mm:ss" and database
 * "yyyy-MM-dd HH:mm:ss". Most of these methods build their formatter through createUtcFormat,
 * which uses UTC and an English locale. It also shortens local "HH:mm MMM dd" message stamps.
 * Every call makes a new SimpleDateFormat, so no formatter is shared between threads. The methods
 * differ on bad input: some return null, some fall back to now, one rethrows, and one returns an
 * empty string.
 */
package app.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.crashreport.Logger2;

public abstract class DateUtils {

    /**
     * Example: "2011-07-22T08:08:45" becomes "2011-07-22 08:08:45". Empty input gives null, and a
     * parse failure is logged and also gives null.
     */
    public static String isoToDbString(final String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return null;
        }
        SimpleDateFormat isoFormat = DateUtils.createUtcFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date date = isoFormat.parse(dateTime);
            return DateUtils.formatDbDateTime(date);
        } catch (ParseException ex) {
            Logger2.INSTANCE.logException(ex);
        }
        return null;
    }

    /**
     * Formats a date into database-compatible format (yyyy-MM-dd HH:mm:ss)
     */
    public static String formatDbDateTime(final Date date) {
        final SimpleDateFormat dbFormat = createUtcFormat("yyyy-MM-dd HH:mm:ss");
        return dbFormat.format(date);
    }

    public static String formatIsoDateTime(final Date date) {
        final SimpleDateFormat isoFormat = createUtcFormat("yyyy-MM-dd'T'HH:mm:ss");
        return isoFormat.format(date);
    }

    /**
     * Returns the ISO date as the example: 2011-07-22T08:08:45 in UTC
     */
    public static String normalizeIsoDate(final String iso8601) {
        if (iso8601 == null) {
            return null;
        }

        // The input is read by parseDateOrNow, so it is expected in the database form. For
        // example, "2011-07-22 08:08:45" gives "2011-07-22T08:08:45", and text that cannot be read
        // gives the current time.
        return formatIsoDateTime(parseDateOrNow(iso8601));
    }

    /**
     * Returns the parsed date and if it fails returns <code>null</code>
     */
    public static Date parseIsoDate(final String iso8601) {
        try {
            final SimpleDateFormat isoFormat =
                    DateUtils.createUtcFormat("yyyy-MM-dd'T'HH:mm:ss");
            return isoFormat.parse(iso8601);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Returns a date for the given milliseconds.
     *
     */
    public static Date toDate(final long date) {
        return new Date(date);
    }

    /**
     * Returns the UTC time from the ISO date as 2011-07-22T08:08:45
     *
     * @param iso8601 date to parse
     */
    public static long parseIsoToUtcMillis(String iso8601) {
        // Uses its own formatter with the default locale rather than createUtcFormat, but it still
        // reads the text as UTC.
        final DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return utcFormat.parse(iso8601).getTime();
        } catch (ParseException e) {
            // sneakyThrow throws before it returns. The throw keyword here only tells the compiler
            // that the method ends, so the checked ParseException reaches callers undeclared.
            throw sneakyThrow(e);
        }
    }

    private static Calendar currentCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        return cal;
    }

    public static String formatTimeOrDate(String msg) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm MMM dd", Locale.US);
            SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm", Locale.US);
            // The pattern has no year, so the parsed date falls in 1970 until the next step moves
            // it to the current year.
            Date date = format.parse(msg);
            Calendar messageDate = Calendar.getInstance();
            messageDate.setTime(date);
            // Setting this year lets DAY_OF_YEAR be compared with today. For example, "14:05 Mar
            // 03" returns "14:05" on March 3 and returns the original text on any other day.
            messageDate.set(Calendar.YEAR, DateUtils.currentCalendar().get(Calendar.YEAR));
            int day = messageDate.get(Calendar.DAY_OF_YEAR);
            int currentDay = DateUtils.currentCalendar().get(Calendar.DAY_OF_YEAR);
            if (day == currentDay) {
                return formatTime.format(date);
            } else {
                return msg;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, so unreadable text gives an empty string.
        return "";
    }

    /**
     * Each call returns a new formatter, which callers may use and then discard without sharing
     * it.
     */
    public static SimpleDateFormat createUtcFormat(final String format) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat;
    }

    /** The time of an ISO 8601 date in milliseconds; now when it can't be read. */
    public static long toEpochMillis(final String iso8601) {
        final Date date = parseIsoDate(iso8601);
        return (date != null) ? date.getTime() : System.currentTimeMillis();
    }

    public static Date parseDateOrNow(final String dbDate) {
        final Date parsedDate = DateUtils.parseDbDate(dbDate);
        // Any unreadable or empty input becomes the current time, so callers never get null.
        return (parsedDate != null) ? parsedDate : new Date();
    }

    public static Date parseDbDate(final String dbDate) {

        // Null and "" return null before any formatter is built.
        if (TextUtils.isEmpty(dbDate)) {
            return null;
        }
        final SimpleDateFormat dbFormat =  DateUtils.createUtcFormat("yyyy-MM-dd HH:mm:ss");

        try {
            return dbFormat.parse(dbDate);
        } catch (ParseException ex) {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
