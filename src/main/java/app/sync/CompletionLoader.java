/*
 * Loads all completion rows from the completion database adapter behind a coroutine-style
 * signature.
 */
package app.sync;

import com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter;
import com.server.auditor.ssh.client.database.models.CompletionDBModel;

import java.util.List;
import kotlin.coroutines.Continuation;

public final class CompletionLoader {
    private final CompletionDBAdapter completionDBAdapter;

    public CompletionLoader(CompletionDBAdapter completionDBAdapter) {
        this.completionDBAdapter = completionDBAdapter;
    }

    /**
     * The adapter call runs on the caller's thread and its list is returned directly as the
     * result, without suspending.
     */
    public final Object loadCompletions(Continuation $completion) {
        return this.completionDBAdapter.getItemList(null);
    }
}
