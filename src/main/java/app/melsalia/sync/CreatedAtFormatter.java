/*
 * Turns a creation timestamp string into a short label of seconds, minutes, hours or days ago.
 * After a week it shows a calendar date instead, and when parsing fails it shows the raw text. The
 * class holds nothing but its companion, where formatCreatedAt drives the private parser.
 */
package app.melsalia.sync;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class CreatedAtFormatter {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Returns 0 when the timestamp can't be parsed.
        private final long parseCreatedAt(String createdAt) {
            Date date = null;
            try {
                // A new formatter is made on each call, and because the pattern carries no zone
                // suffix, the zone is set to UTC explicitly. DateFormat.parse(String) reads from
                // the start of the text, so trailing parts such as fractional seconds are ignored,
                // while text not matching the pattern throws and leaves date null.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                date = simpleDateFormat.parse(createdAt);
            } catch (ParseException ignored) {
            }
            if (date != null) {
                return date.getTime();
            }
            return 0L;
        }

        public final String formatCreatedAt(String createdAt) {
            Intrinsics.checkNotNullParameter(createdAt, "createdAt");
            long createdAtMillis = parseCreatedAt(createdAt);
            // Zero is the failure signal from parseCreatedAt, so the unparsed input is shown after
            // the prefix.
            if (createdAtMillis == 0) {
                return "Created " + createdAt;
            }
            long elapsed = System.currentTimeMillis() - createdAtMillis;
            StringBuilder builder = new StringBuilder("Created ");
            // Thresholds are tested smallest first and each division truncates. For example,
            // 90,000 ms is not under 60,000 but is under 3,600,000, so 90,000 / 60,000 = 1 gives
            // "Created 1m ago".
            if (elapsed < 60000L) {
                return builder.append(elapsed / 1000).append("s ago").toString();
            }
            if (elapsed < 3600000L) {
                return builder.append(elapsed / 60000L).append("m ago").toString();
            }
            if (elapsed < 86400000L) {
                return builder.append(elapsed / 3600000L).append("h ago").toString();
            }
            // From 604,800,000 ms, seven days, on, the label shows an English month-day-year date
            // in the device's default time zone, since only the parser was set to UTC.
            if (elapsed >= 604800000L) {
                return builder.append(new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(new Date(createdAtMillis))).toString();
            }
            // The remaining case is one to six days: 172,800,000 ms gives "Created 2d ago".
            return builder.append(elapsed / 86400000L).append("d ago").toString();
        }
    }
}
