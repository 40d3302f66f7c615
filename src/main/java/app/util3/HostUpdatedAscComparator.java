/*
 * Orders hosts oldest first by the greater of two timestamp strings, updatedAt and
 * sortingByDateField. A missing field is replaced by a fixed fallback string. Both maxOf and the
 * final comparison are plain string comparisons, so the order follows time only when the strings
 * share one fixed-width format.
 */
package app.util3;

import com.server.auditor.ssh.client.models.Host;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class HostUpdatedAscComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    String str = "1970-01-00T00:00:01";
    String updatedAt = ((Host) first).getUpdatedAt();
    if (updatedAt == null) {
      updatedAt = str;
    }
    String sortingByDateField = ((Host) first).getSortingByDateField();
    // maxOf keeps the greater of the two strings, so whichever field compares higher decides the
    // host's position.
    Comparable date = ComparisonsKt.maxOf(updatedAt, sortingByDateField == null ? str : sortingByDateField);
    String otherUpdatedAt = ((Host) second).getUpdatedAt();
    if (otherUpdatedAt == null) {
      otherUpdatedAt = str;
    }
    String otherSortingByDateField = ((Host) second).getSortingByDateField();
    if (otherSortingByDateField != null) {
      str = otherSortingByDateField;
    }
    return ComparisonsKt.compareValues(date, ComparisonsKt.maxOf(otherUpdatedAt, str));
  }
}
