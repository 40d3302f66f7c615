/*
 * Orders hosts by their display key: the alias when it is non-null and non-empty, otherwise the
 * host field. Keys are compared with the wrapped comparator, which SortComparators sets to
 * case-insensitive order.
 */
package app.util3;

import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.Host;

import java.util.Comparator;

public final class HostAliasAscComparator implements Comparator {
  final Comparator comparator;

  public HostAliasAscComparator(Comparator comparator) {
    this.comparator = comparator;
  }

  @Override
  public final int compare(Object first, Object second) {
    boolean hasAlias;
    boolean otherHasAlias;
    Comparator comparator = this.comparator;
    CharSequence alias = ((BaseConnection) ((Host) first)).getAlias();
    // An empty alias counts as absent, so it cannot sort ahead of every real name. For example,
    // alias "" with host "db1" is compared as "db1".
    if (alias == null || alias.length() == 0) {
      hasAlias = false;
    } else {
      hasAlias = true;
    }
    String str = null;
    if (!hasAlias) {
      alias = null;
    }
    if (alias == null) {
      alias = ((BaseConnection) ((Host) first)).getHost();
    }
    String otherAlias = ((BaseConnection) ((Host) second)).getAlias();
    if (otherAlias == null || otherAlias.length() == 0) {
      otherHasAlias = false;
    } else {
      otherHasAlias = true;
    }
    // The second host resolves its key the same way; str starts as null, so the host field is used
    // whenever the alias is missing or empty.
    if (otherHasAlias) {
      str = otherAlias;
    }
    if (str == null) {
      str = ((BaseConnection) ((Host) second)).getHost();
    }
    return comparator.compare(alias, str);
  }
}
