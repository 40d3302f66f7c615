/*
 * Keeps an in-memory, sorted list of completion candidates built from command history. The
 * singleton loads every stored history row on the first getInstance call. addItems later merges
 * new rows by building a fresh sorted list and swapping it in, so a list already returned by
 * getCandidates is not changed by additions.
 */
package completion;

import app.di.ServiceContainer;

import android.text.TextUtils;

import autocomplete.CandidateProvider;
import autocomplete.TextSegment;

import com.server.auditor.ssh.client.database.models.CompletionDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public final class HistoryCompletionProvider implements CandidateProvider {

    /**
     * Matches a word followed by whitespace; addItems passes it to splitByPattern to get extra
     * segments from each command.
     */
    private Pattern wordPattern = Pattern.compile("\\w+\\s+");
    private static HistoryCompletionProvider instance = null;
    private volatile List items;
    private Comparator comparator;

    private HistoryCompletionProvider() {
        items = new CopyOnWriteArrayList();
        // Orders segments by their toString text, so the sort is lexicographic and case-sensitive.
        comparator = (Comparator<TextSegment>) (lhs, rhs) -> lhs.toString().compareTo(rhs.toString());
        List<CompletionDBModel> itemList = ServiceContainer.getInstance().
                getCompletionDBAdapter().getItemList(null);
        addItems(itemList);
        itemList.clear();
    }

    public static HistoryCompletionProvider getInstance() {
        if (instance == null) {
            instance = new HistoryCompletionProvider();
        }
        return instance;
    }

    @Override
    public List getCandidates() {
        return items;
    }

    /**
     * Skips rows whose command is null or empty. Each remaining row adds one segment with its id,
     * text and use count, followed by the segments splitByPattern returns; the whole list is then
     * re-sorted.
     */
    public synchronized void addItems(List items) {
        List<TextSegment> allItems = new ArrayList<>(this.items);

        for (CompletionDBModel item : (List<CompletionDBModel>) items) {
            if (TextUtils.isEmpty(item.getCommand())) {
                continue;
            }
            TextSegment segmentItem = new TextSegment(item.getId(), item.getCommand(), item.getUseCounter());
            allItems.add(segmentItem);
            allItems.addAll(segmentItem.splitByPattern(wordPattern));
        }
        Collections.sort(allItems, comparator);

        // The volatile field is replaced rather than modified, so readers see either the old or
        // the new complete list.
        this.items = new CopyOnWriteArrayList(allItems);
    }

    /**
     * Unlike addItems, this empties the current list in place, so a list previously returned by
     * getCandidates becomes empty too.
     */
    public synchronized void clear() {
        items.clear();
    }
}
