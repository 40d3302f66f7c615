/*
 * Orders group models by database id from smallest to largest, casting both arguments to
 * GroupDBModel; Kotlin's compareValues puts a null id first.
 */
package app.util3;

import com.server.auditor.ssh.client.database.models.GroupDBModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GroupIdAscComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    return ComparisonsKt.compareValues(((GroupDBModel) first).getIdInDatabase(), ((GroupDBModel) second).getIdInDatabase());
  }
}
