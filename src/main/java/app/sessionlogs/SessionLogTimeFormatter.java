/*
 * Formats a session's start and end epoch-millisecond timestamps as an "HH:mm – HH:mm" range in
 * the device's default time zone. A signed day suffix is added when the end falls on a different
 * calendar date. A missing or negative timestamp gives a dash placeholder instead.
 */
package app.sessionlogs;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public final class SessionLogTimeFormatter {
   public static final SessionLogTimeFormatter.Companion Companion = new SessionLogTimeFormatter.Companion();

   public final String formatOrPlaceholder(Long startTimestamp, Long endTimestamp) {
      String var10000;
      // Both timestamps must be non-null and at least 0; zero counts as valid.
      if (startTimestamp != null && startTimestamp >= 0L && endTimestamp != null && endTimestamp >= 0L) {
         var10000 = this.formatTimeRange(startTimestamp, endTimestamp);
      } else {
         var10000 = "—";
      }

      return var10000;
   }

   private final String formatTimeRange(long startTimestamp, long endTimestamp) {
      ZonedDateTime startDateTime = Instant.ofEpochMilli(startTimestamp).atZone(ZoneId.systemDefault());
      ZonedDateTime endDateTime = Instant.ofEpochMilli(endTimestamp).atZone(ZoneId.systemDefault());
      // HH is the 24-hour clock, so 23:30 stays 23:30 rather than 11:30.
      DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
      String startTimeStr = startDateTime.format(timeFormatter);
      String endTimeStr = endDateTime.format(timeFormatter);
      LocalDate startDate = startDateTime.toLocalDate();
      LocalDate endDate = endDateTime.toLocalDate();
      // Counts calendar dates, not full 24-hour periods. For example, 23:30 to 00:10 the next day
      // is only 40 minutes but gives 1, so the result is "23:30 – 00:10 (+1d)".
      long dayOffset = ChronoUnit.DAYS.between(startDate, endDate);
      return this.formatTimeSpanWithDayOffset(startTimeStr, endTimeStr, dayOffset);
   }

   private final String formatTimeSpanWithDayOffset(String startTime, String endTime, long dayOffset) {
      String var6;
      if (dayOffset == 0L) {
         var6 = startTime + " – " + endTime;
      } else if (dayOffset > 0L) {
         var6 = startTime + " – " + endTime + " (+" + dayOffset + "d)";
      } else {
         // A negative offset means the end date falls before the start date; the minus sign comes
         // from the number itself, as in "(-1d)".
         var6 = startTime + " – " + endTime + " (" + dayOffset + "d)";
      }

      return var6;
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
