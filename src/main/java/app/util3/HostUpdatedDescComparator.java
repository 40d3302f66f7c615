/*
 * Newest-first counterpart of the updated order. Each host is keyed by the greater of updatedAt
 * and sortingByDateField, with null fields replaced by the fallback string. The second host's key
 * becomes the left operand, which reverses the string comparison.
 */
package app.util3;

import com.server.auditor.ssh.client.models.Host;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class HostUpdatedDescComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    String str = "1970-01-00T00:00:01";
    String updatedAt = ((Host) second).getUpdatedAt();
    if (updatedAt == null) {
      updatedAt = str;
    }
    String sortingByDateField = ((Host) second).getSortingByDateField();
    // maxOf keeps the greater of the two strings, so a field that is null, and therefore replaced
    // by the fallback, only wins when the other field compares lower than the fallback.
    Comparable date = ComparisonsKt.maxOf(updatedAt, sortingByDateField == null ? str : sortingByDateField);
    String otherUpdatedAt = ((Host) first).getUpdatedAt();
    if (otherUpdatedAt == null) {
      otherUpdatedAt = str;
    }
    String otherSortingByDateField = ((Host) first).getSortingByDateField();
    if (otherSortingByDateField != null) {
      str = otherSortingByDateField;
    }
    return ComparisonsKt.compareValues(date, ComparisonsKt.maxOf(otherUpdatedAt, str));
  }
}
