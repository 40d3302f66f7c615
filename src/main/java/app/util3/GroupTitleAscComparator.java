/*
 * Compares two group models by title using the comparator given at construction, which
 * SortComparators sets to case-insensitive string order. A null title is replaced by the empty
 * string. As a result, untitled groups sort before titled ones.
 */
package app.util3;

import com.server.auditor.ssh.client.database.models.GroupDBModel;

import java.util.Comparator;

public final class GroupTitleAscComparator implements Comparator {
  final Comparator comparator;

  public GroupTitleAscComparator(Comparator comparator) {
    this.comparator = comparator;
  }

  @Override
  public final int compare(Object first, Object second) {
    Comparator comparator = this.comparator;
    String title = ((GroupDBModel) first).getTitle();
    String str = "";
    if (title == null) {
      title = str;
    }
    String otherTitle = ((GroupDBModel) second).getTitle();
    if (otherTitle != null) {
      str = otherTitle;
    }
    return comparator.compare(title, str);
  }
}
