/*
 * Wraps one HostDao behind suspend-style methods and hands out a single shared instance for the
 * process. The companion's getInstance builds the repository from AppDatabase on first use and
 * stores it in the volatile static field. Later calls return that same object, whatever context
 * they pass. Each data method forwards to the DAO with the caller's Continuation and returns
 * either the coroutine-suspended marker or the DAO's result.
 */
package app.connections;

import android.content.Context;

import app.hosts.model.HostDao;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.room.AppDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HostInteractionRepository {
    public static final int $stable = 8;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Read without a lock on the fast path, so it must stay volatile for the double-checked
     * creation in getInstance to publish a fully built repository.
     */
    private static volatile HostInteractionRepository instance;
    private final HostDao hostInteractionDao;

    public static final class Companion {
        private Companion() {
        }

        public static HostInteractionRepository getInstance$default(Companion companion, Context context, int defaultsMask, Object marker) {
            // Bit 0 of the mask is the Kotlin default-argument flag for context; when it is set,
            // the application context replaces whatever was passed.
            if ((defaultsMask & 1) != 0) {
                Context appContext = TermiusApplication.getTermiusAppContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getTermiusAppContext(...)");
                context = appContext;
            }
            return companion.getInstance(context);
        }

        public final HostInteractionRepository getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            HostInteractionRepository repository = HostInteractionRepository.getInstance();
            if (repository == null) {
                // The second read under the companion's lock stops two threads that both saw null
                // from each building a repository; only the thread that creates it uses its
                // context.
                synchronized (this) {
                    repository = HostInteractionRepository.getInstance();
                    if (repository == null) {
                        repository = new HostInteractionRepository(AppDatabase.Companion.getInstance(context).hostInteractionDao());
                        HostInteractionRepository.setInstance(repository);
                    }
                }
            }
            return repository;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public HostInteractionRepository(HostDao hostDao) {
        Intrinsics.checkNotNullParameter(hostDao, "hostInteractionDao");
        this.hostInteractionDao = hostDao;
    }

    public final Object deleteInteraction(long id, Continuation continuation) {
        Object deleteHostById = this.hostInteractionDao.deleteHostById(id, continuation);
        // When the DAO call suspends it returns the suspended marker, which must be passed up so
        // the caller's coroutine can resume later; otherwise the DAO's value is dropped and Unit
        // is returned, as in the other Unit-returning methods.
        if (deleteHostById == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return deleteHostById;
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike the Unit-returning methods, this returns the DAO's result or suspended marker
     * unchanged.
     */
    public final Object getInteractionById(long id, Continuation continuation) {
        return this.hostInteractionDao.getHostById(id, continuation);
    }

    public final Object updateInteractions(List list, Continuation continuation) {
        Object insertHosts = this.hostInteractionDao.insertHosts(list, continuation);
        if (insertHosts == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return insertHosts;
        }
        return Unit.INSTANCE;
    }

    public final Object clearInteractions(Continuation continuation) {
        Object deleteAllHosts = this.hostInteractionDao.deleteAllHosts(continuation);
        if (deleteAllHosts == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return deleteAllHosts;
        }
        return Unit.INSTANCE;
    }

    public static final HostInteractionRepository getInstance() {
        return instance;
    }

    /**
     * This public setter lets callers replace or clear the shared instance; after a null, the next
     * getInstance call builds a new one.
     */
    public static final void setInstance(HostInteractionRepository hostInteractionRepository) {
        instance = hostInteractionRepository;
    }
}
