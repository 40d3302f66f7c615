/*
 * Parses date-time text into epoch milliseconds with SimpleDateFormat patterns, returning null
 * instead of throwing when the text does not match.
 */
package app.ssh;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.utils.DateUtils;

import app.crashreport.Logger2;

public final class DateParser {
    public static final DateParser INSTANCE = new DateParser();

    private DateParser() {
    }

    public final Long parseToMillis(String date, SimpleDateFormat dateFormat) {
        Long result;
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        // Only ParseException is caught and logged; other exceptions reach the caller.
        // SimpleDateFormat.parse reads from the start and can ignore trailing text, so extra
        // characters after a full match still parse.
        try {
            Date parsedDate = dateFormat.parse(date);
            result = parsedDate != null ? parsedDate.getTime() : null;
        } catch (ParseException parseException) {
            Logger2.INSTANCE.logException(parseException);
            result = null;
        }
        return result;
    }

    public final Long parseIsoDateTime(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // Differs from parseDateTime only by the literal T separating date and time instead of a
        // space.
        SimpleDateFormat dateFormat = DateUtils.createUtcFormat("yyyy-MM-dd'T'HH:mm:ss");
        Intrinsics.checkNotNullExpressionValue(dateFormat, "getSimpleDateFormat(...)");
        return parseToMillis(date, dateFormat);
    }

    public final Long parseDateTime(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        SimpleDateFormat dateFormat = DateUtils.createUtcFormat("yyyy-MM-dd HH:mm:ss");
        Intrinsics.checkNotNullExpressionValue(dateFormat, "getSimpleDateFormat(...)");
        return parseToMillis(date, dateFormat);
    }
}
