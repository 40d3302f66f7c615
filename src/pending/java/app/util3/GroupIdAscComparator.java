package app.util3;

import com.server.auditor.ssh.client.database.models.GroupDBModel;

import java.util.Comparator;

import comparison.ComparableUtils;

/**
 * Sorts groups by database id, smallest first.
 */
public final class GroupIdAscComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    return ComparableUtils.compareValues(((GroupDBModel) first).getIdInDatabase(), ((GroupDBModel) second).getIdInDatabase());
  }
}
