/*
 * A process-wide slot that holds one intent for later handling. store replaces whatever intent is
 * already held. take hands the intent out and empties the slot in one atomic step, but only when
 * isReady reports that no BaseCopyTask is active on the shared key-value storage. Otherwise take
 * returns null and keeps the intent for a later call.
 */
package app.launch;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import brivero.BaseCopyTask;

import com.server.auditor.ssh.client.app.TermiusStorage;

import java.util.concurrent.atomic.AtomicReference;

import keystore.KeyValueStorage;

public final class PendingIntentStore {

    public static final PendingIntentStore instance = new PendingIntentStore();
    /**
     * There is a single slot, so storing twice keeps only the second intent.
     */
    private static final AtomicReference pendingIntent = new AtomicReference(null);

    public static final int limit = 8;

    private PendingIntentStore() {
    }

    public final void clear() {
        pendingIntent.set(null);
    }

    public final Intent take() {
        if (!isReady()) {
            return null;
        }
        // getAndSet ensures that two concurrent callers cannot both receive the same intent.
        return (Intent) pendingIntent.getAndSet(null);
    }

    public final boolean isReady() {
        KeyValueStorage keyValueStorage = TermiusStorage.getInstance().getKeyValueStorage();
        Intrinsics.checkNotNullExpressionValue(keyValueStorage, "getKeyValueStorage(...)");
        // A new check object is built over the app's key-value storage on every call, so readiness
        // reflects the current stored state.
        return !new BaseCopyTask(keyValueStorage).isActive();
    }

    public final void store(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        pendingIntent.set(intent);
    }
}
