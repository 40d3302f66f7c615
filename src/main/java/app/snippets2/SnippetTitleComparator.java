/*
 * Sorts SnippetItem objects by title, ignoring case, in descending order.
 */
package app.snippets2;

import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.Comparator;

public class SnippetTitleComparator implements Comparator {

    /**
     * The right-hand title is compared to the left, which reverses the order: lhs "apple" and rhs
     * "Banana" give a positive result, so Banana sorts first.
     */
    public int compareTitles(SnippetItem lhs, SnippetItem rhs) {
        String text = lhs.getTitle();
        return rhs.getTitle().compareToIgnoreCase(text);
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return this.compareTitles((SnippetItem) obj, (SnippetItem) obj2);
    }
}
