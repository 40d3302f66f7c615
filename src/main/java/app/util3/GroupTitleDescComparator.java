/*
 * Descending counterpart of the title order. It uses the second argument's title as the left
 * operand and the first's as the right, which reverses the wrapped comparator. Null titles become
 * the empty string and so land after all the others.
 */
package app.util3;

import com.server.auditor.ssh.client.database.models.GroupDBModel;

import java.util.Comparator;

public final class GroupTitleDescComparator implements Comparator {
  final Comparator comparator;

  public GroupTitleDescComparator(Comparator comparator) {
    this.comparator = comparator;
  }

  @Override
  public final int compare(Object first, Object second) {
    Comparator comparator = this.comparator;
    String title = ((GroupDBModel) second).getTitle();
    String str = "";
    if (title == null) {
      title = str;
    }
    String otherTitle = ((GroupDBModel) first).getTitle();
    if (otherTitle != null) {
      str = otherTitle;
    }
    return comparator.compare(title, str);
  }
}
