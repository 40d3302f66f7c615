/*
 * Same as the ascending id order but with the operands swapped, so larger database ids come first
 * and a null id sorts last.
 */
package app.util3;

import com.server.auditor.ssh.client.database.models.GroupDBModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GroupIdDescComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    return ComparisonsKt.compareValues(((GroupDBModel) second).getIdInDatabase(), ((GroupDBModel) first).getIdInDatabase());
  }
}
