/*
 * Middle layer of the descending date chain. The wrapped comparator runs first, and only on a tie
 * are the hosts compared by remote id, largest first, because the operands are swapped.
 */
package app.util3;

import com.server.auditor.ssh.client.models.Host;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class HostRemoteIdDescComparator implements Comparator {
  final Comparator comparator;

  public HostRemoteIdDescComparator(Comparator comparator) {
    this.comparator = comparator;
  }

  @Override
  public final int compare(Object first, Object second) {
    int compare = this.comparator.compare(first, second);
    if (compare != 0) {
      return compare;
    }
    // Null and -1 also become Long.MAX_VALUE here. Because of the swap, hosts without a usable
    // remote id come before all others, and two such hosts stay tied.
    Long hostRemoteId = ((Host) second).getHostRemoteId();
    Long l = null;
    if (hostRemoteId != null) {
      if ((hostRemoteId.longValue() == -1 ? null : hostRemoteId) == null) {
        hostRemoteId = Long.MAX_VALUE;
      }
    } else {
      hostRemoteId = Long.MAX_VALUE;
    }
    Long otherHostRemoteId = ((Host) first).getHostRemoteId();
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
