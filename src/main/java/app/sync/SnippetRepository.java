/*
 * Gives access to snippets split between local storage and the server API: reads go to the snippet
 * database adapter, and writes are sent through the API adapter. Each method takes a coroutine
 * continuation but does its work on the calling thread and returns the result directly, with the
 * writes returning Unit.
 */
package app.sync;

import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.synchronization.api.adapters.SnippetApiAdapter;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SnippetRepository {

    private final SnippetDBAdapter snippetDBAdapter;
    private final SnippetApiAdapter snippetApiAdapter;

    public SnippetRepository(
            SnippetDBAdapter snippetDBAdapter,
            SnippetApiAdapter snippetApiAdapter
    ) {
        this.snippetDBAdapter = snippetDBAdapter;
        this.snippetApiAdapter = snippetApiAdapter;
    }

    public final Object getNotDeletedSnippets(Continuation<? super List<SnippetDBModel>> continuation) {
        List<SnippetDBModel> itemListWhichNotDeleted = this.snippetDBAdapter.getItemListWhichNotDeleted();
        // Throws if the adapter returns null, so callers always get a list, which may be empty.
        Intrinsics.checkNotNullExpressionValue(itemListWhichNotDeleted, "getItemListWhichNotDeleted(...)");
        return itemListWhichNotDeleted;
    }

    public final Object getSnippetByLabel(String str, Continuation<? super SnippetDBModel> continuation) {
        // The adapter's result for this label is returned unchanged, with no null check here.
        return this.snippetDBAdapter.getDBItemByLabel(str);
    }

    public final Object postSnippet(SnippetDBModel snippetDBModel, Continuation<? super Unit> continuation) {
        this.snippetApiAdapter.postItem(snippetDBModel);
        return Unit.INSTANCE;
    }

    public final Object putSnippet(SnippetDBModel snippetDBModel, Continuation<? super Unit> continuation) {
        this.snippetApiAdapter.putItem(snippetDBModel);
        return Unit.INSTANCE;
    }
}
