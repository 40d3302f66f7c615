/*
 * Adds a last tie-breaker to another host comparator. The wrapped comparator decides first, and
 * only when it returns zero are the two hosts ordered by ascending id. SortComparators makes this
 * the outermost layer of the date chain.
 */
package app.util3;

import com.server.auditor.ssh.client.models.Host;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class HostIdAscComparator implements Comparator {
  final Comparator comparator;

  public HostIdAscComparator(Comparator comparator) {
    this.comparator = comparator;
  }

  @Override
  public final int compare(Object first, Object second) {
    int compare = this.comparator.compare(first, second);
    if (compare != 0) {
      return compare;
    }
    return ComparisonsKt.compareValues(((Host) first).getId(), ((Host) second).getId());
  }
}
