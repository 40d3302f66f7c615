/*
 * Formats a count of seconds as mm:ss by reading it as a time after the epoch in GMT.
 */
package app.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public abstract class DurationFormatKt {
    public static final String formatDurationMmSs(int $this$formatDurationMmSs) {
        // The multiplication is done in long to avoid int overflow. For example, 125 gives
        // "02:05", and so does 3725, because hours are dropped.
        Date date = new Date(((long)$this$formatDurationMmSs) * 1000L);
        DateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String s = dateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(s, "format(...)");
        return s;
    }
}
