/*
 * Stores key and number entries through a FileTransferResolver DAO, wrapping each call in the
 * Kotlin suspend convention. createRepository builds a new repository from the application's
 * AppDatabase on every call, with no caching.
 */
package app.connections;

import app.hosts.model.FileTransferResolver;
import app.hosts.model.SessionLogAnalyticsDbModel;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.room.AppDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KeyValueRepository {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final FileTransferResolver dao;

    public static final class Companion {
        private Companion() {
        }

        public final KeyValueRepository createRepository() {
            return new KeyValueRepository(AppDatabase.Companion.getInstance(TermiusApplication.getTermiusAppContext()).fileTransferResolver());
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public KeyValueRepository(FileTransferResolver fileTransferResolver) {
        Intrinsics.checkNotNullParameter(fileTransferResolver, "dao");
        this.dao = fileTransferResolver;
    }

    public final Object insertEntry(String key, long value, Continuation continuation) {
        // The entry model gets the key and value. Mask 1 makes its constructor use the declared
        // default for the first parameter instead of the 0L passed here. If resolve suspends, its
        // marker is returned so the coroutine resumes later; otherwise the result is Unit.
        Object resolve = this.dao.resolve(new SessionLogAnalyticsDbModel(0L, key, value, 1, (DefaultConstructorMarker) null), continuation);
        if (resolve == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return resolve;
        }
        return Unit.INSTANCE;
    }

    public final Object deleteEntry(String key, Continuation continuation) {
        // The key goes to the DAO's findItem, and whatever it returns is discarded unless it is
        // the suspended marker, which must propagate.
        Object findItem = this.dao.findItem(key, continuation);
        if (findItem == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return findItem;
        }
        return Unit.INSTANCE;
    }
}
