/*
 * Merges a batch of newly entered commands into the completion history database when run. It
 * counts the commands that are not stored yet and hands those entries to
 * HistoryCompletionProvider. It then bulk-inserts them with their counts and the current time, and
 * records how many were inserted in the completion state. Last, it trims old rows if the table
 * holds more than 5000. The database adapter and crypto manager are taken from ServiceContainer at
 * construction.
 */
package completion;

import app.di.ServiceContainer;

import android.content.ContentValues;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter;
import com.server.auditor.ssh.client.database.models.CompletionDBModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.crypto2.LegacyCryptor;

public class CompletionHistoryUpdater implements Runnable {

    private final CompletionDBAdapter completionDb;
    private final List commands;

    private final LegacyCryptor settings;

    public CompletionHistoryUpdater(List newCommands) {
        commands = newCommands;
        completionDb = ServiceContainer.getInstance().getCompletionDBAdapter();
        settings = ServiceContainer.getInstance().getCryptoManager();
    }

    /**
     * Tries cutoffs of 9, 8, down to 1 month back while more than 5000 rows remain. It stops at
     * the first cutoff that deletes any row, even if the table is still above 5000. Example: with
     * 6000 rows and none older than 9 months, the 9-month pass deletes 0 and the 8-month pass runs
     * next.
     */
    private void trimOldEntries() {
        int deltaMonths = 9;
        while ((countItems() > 5000) && (deltaMonths >= 1)) {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.MONTH, -(deltaMonths--));
            String where = String.format(Locale.ENGLISH, "%s < %d",
                    "updated_at", date.getTimeInMillis());
            if (completionDb.remove(where) > 0) {
                break;
            }
        }
    }

    private int countItems() {
        return completionDb.getItemCount(null);
    }


    /**
     * Maps each new command model to how often it occurs in this batch. Commands already in the
     * database are left out entirely, and both lookups depend on CompletionDBModel's equals and
     * hashCode. Example: ["ls", "ls", "cd"] with "cd" already stored gives {ls: 2}.
     */
    private Map buildCounts() {
        Set newExistingCommands = new HashSet(completionDb.getItemList(null));
        Map counts = new HashMap();

        for (String command : (List<String>) commands) {
            // A null command passes this length check and is still turned into a model.
            if ((command != null) && (command.length() > 10000)) {
                // skip very long commands
                continue;
            }
            CompletionDBModel model = new CompletionDBModel(command, 0L, settings);
            if (!newExistingCommands.contains(model)) {
                if (counts.containsKey(model)) {
                    counts.put(model, (Integer) counts.get(model) + 1);
                } else {
                    counts.put(model, 1);
                }
            }
        }
        return counts;
    }

    /**
     * The counter written to the completion state is the number of rows just inserted, which
     * equals the number of distinct new commands.
     */
    private void saveCounts(Map commands, long now) {
        ContentValues values[] = new ContentValues[commands.size()];
        int idx = 0;
        LegacyCryptor settings = ServiceContainer.getInstance().getCryptoManager();

        for (Map.Entry entry : (Set<Map.Entry>) commands.entrySet()) {
            CompletionDBModel model = (CompletionDBModel) entry.getKey();
            model.setUseCounter((Integer) entry.getValue());
            model.setUpdated(now);
            values[idx] = model.toContentValues(settings);
            ++idx;
        }
        completionDb.bulkInsert(values);

        TermiusStorage.getInstance().getCompletionState().setCounter(idx);
    }

    @Override
    public void run() {
        Map newCommands = buildCounts();

        // Add items to provider
        List newCommandList = new ArrayList(newCommands.size());
        // The provider gets the new entries before the database insert, and trimming runs last so
        // its row count includes the rows just added.
        newCommandList.addAll(newCommands.keySet());
        HistoryCompletionProvider.getInstance().addItems(newCommandList);

        saveCounts(newCommands, System.currentTimeMillis());
        trimOldEntries();
    }
}
