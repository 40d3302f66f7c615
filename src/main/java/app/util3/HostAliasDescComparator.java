/*
 * Descending counterpart of the alias order. The second host's key becomes the left operand and
 * the first's the right, which reverses the wrapped comparator's result. Each key is the non-empty
 * alias, or the host field when the alias is null or empty.
 */
package app.util3;

import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.Host;

import java.util.Comparator;

public final class HostAliasDescComparator implements Comparator {
  final Comparator comparator;

  public HostAliasDescComparator(Comparator comparator) {
    this.comparator = comparator;
  }

  @Override
  public final int compare(Object first, Object second) {
    boolean hasAlias;
    boolean otherHasAlias;
    Comparator comparator = this.comparator;
    CharSequence alias = ((BaseConnection) ((Host) second)).getAlias();
    // An empty alias counts as absent, so a host with alias "" and host "db1" is keyed as "db1".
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
      alias = ((BaseConnection) ((Host) second)).getHost();
    }
    String otherAlias = ((BaseConnection) ((Host) first)).getAlias();
    if (otherAlias == null || otherAlias.length() == 0) {
      otherHasAlias = false;
    } else {
      otherHasAlias = true;
    }
    // str starts as null, so the first host falls back to its host field whenever its alias is
    // missing or empty.
    if (otherHasAlias) {
      str = otherAlias;
    }
    if (str == null) {
      str = ((BaseConnection) ((Host) first)).getHost();
    }
    return comparator.compare(alias, str);
  }
}
