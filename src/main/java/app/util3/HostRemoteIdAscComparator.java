/*
 * Middle layer of the ascending date chain. The wrapped comparator runs first, and only on a tie
 * are the hosts compared by remote id, smallest first.
 */
package app.util3;

import com.server.auditor.ssh.client.models.Host;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class HostRemoteIdAscComparator implements Comparator {
  final Comparator comparator;

  public HostRemoteIdAscComparator(Comparator comparator) {
    this.comparator = comparator;
  }

  @Override
  public final int compare(Object first, Object second) {
    int compare = this.comparator.compare(first, second);
    if (compare != 0) {
      return compare;
    }
    // A null remote id or the value -1 becomes Long.MAX_VALUE, so hosts without a usable remote id
    // sort after those that have one. For example, remote ids 7, -1 and null sort as 7 first, and
    // the other two stay tied for the next layer.
    Long hostRemoteId = ((Host) first).getHostRemoteId();
    Long l = null;
    if (hostRemoteId != null) {
      if ((hostRemoteId.longValue() == -1 ? null : hostRemoteId) == null) {
        hostRemoteId = Long.MAX_VALUE;
      }
    } else {
      hostRemoteId = Long.MAX_VALUE;
    }
    Long otherHostRemoteId = ((Host) second).getHostRemoteId();
    if (otherHostRemoteId != null) {
      if (!(otherHostRemoteId.longValue() == -1)) {
        l = otherHostRemoteId;
      }
      if (l == null) {
        l = Long.MAX_VALUE;
      }
    } else {
      l = Long.MAX_VALUE;
    }
    return ComparisonsKt.compareValues(hostRemoteId, l);
  }
}
