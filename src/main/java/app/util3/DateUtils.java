/*
 * Calendar helpers exposed through a static companion instance. One method turns the absolute gap
 * between two calendars into a rounded count of days, hours, minutes or seconds. The other formats
 * a calendar's day of month with an English ordinal suffix. Both read only the calendars passed in
 * and keep no state of their own.
 */
package app.util3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

import kotlin.math.MathKt;

public abstract class DateUtils {
  public static final Companion companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
    }

        private Companion() {}

        /**
         * The order of the two calendars does not matter, because the smaller instant is taken
         * from the larger, so the result is never negative. The gap is held as a double so that
         * division rounds rather than truncates: 90 minutes with unit 10 gives 1.5, which rounds
         * to 2.
         */
        public final long diffInUnits(Calendar calendar, Calendar otherCalendar, int unit) {
            double timeInMillis;
            long millisPerUnit;
            Intrinsics.checkNotNullParameter(calendar, "<this>");
            Intrinsics.checkNotNullParameter(otherCalendar, "otherCalendar");
            long thisTimeInMillis = calendar.getTimeInMillis();
            long otherTimeInMillis = otherCalendar.getTimeInMillis();
            if (thisTimeInMillis > otherTimeInMillis) {
                timeInMillis = (double) (thisTimeInMillis - otherTimeInMillis);
            } else {
                timeInMillis = (double) (otherTimeInMillis - thisTimeInMillis);
            }
            // unit is a Calendar field: 5 DAY_OF_MONTH, 10 HOUR, 12 MINUTE, 13 SECOND; any other value keeps milliseconds
            if (unit == 5) {
                millisPerUnit = 86400000;
            } else if (unit == 10) {
                millisPerUnit = 3600000;
            } else if (unit == 12) {
                millisPerUnit = 60000;
            } else if (unit != 13) {
                // An unrecognised unit returns the raw millisecond gap, rounded from the double.
                return MathKt.roundToLong(timeInMillis);
            } else {
                millisPerUnit = 1000;
            }
            return MathKt.roundToLong(timeInMillis / ((double) millisPerUnit));
        }

        public final String dayWithOrdinalSuffix(Calendar calendar) {
            String str;
            Intrinsics.checkNotNullParameter(calendar, "<this>");
            int day = calendar.get(5);
            // Days 11, 12 and 13 take "th" even though they end in 1, 2 and 3. For example, day 12
            // gives "12th", while day 22 falls through to lastDigit 2 and gives "22nd".
            if (11 <= day && day < 14) {
                str = "th";
            } else {
                int lastDigit = day % 10;
                if (lastDigit == 1) {
                    str = "st";
                } else if (lastDigit != 2) {
                    str = lastDigit != 3 ? "th" : "rd";
                } else {
                    str = "nd";
                }
            }
            return day + str;
        }
    }
}
