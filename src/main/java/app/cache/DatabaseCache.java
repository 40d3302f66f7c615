/*
 * Keeps one process-wide object that wraps a DAO taken from the app's Room database and forwards a
 * suspending call to it. The first call to the companion's getInstance builds the object from the
 * context's AppDatabase, and later calls reuse it through the volatile static field and its getter
 * and setter. deleteAll turns the DAO's result into the usual Kotlin suspend return: either the
 * suspension marker or Unit.
 */
package app.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.alvanex.SyncSteps;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.room.AppDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@SuppressWarnings("WeakerAccess")
public final class DatabaseCache {

    /**
     * Set once in the constructor; every deleteAll call goes through it.
     */
    private final SyncSteps dao;

    @java.lang.SuppressWarnings("NullableProblems")
    public DatabaseCache(@NonNull SyncSteps dao) {
        this.dao = dao;
    }

    public Object deleteAll(Continuation<? super Unit> continuation) {

        // The caller's continuation is passed straight through, so the DAO resumes the caller's
        // coroutine when its work finishes.
        Object run = dao.run(continuation);
        // COROUTINE_SUSPENDED must be returned unchanged so the coroutine machinery waits; any
        // other result means the work finished, and deleteAll reports Unit.
        return run == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? run : Unit.INSTANCE;

    }

    /**
     * Volatile, so a thread that reads the field outside the lock sees a fully built instance.
     */
    private static volatile DatabaseCache instance;

    public static final DatabaseCacheCompanion companion = new DatabaseCacheCompanion(null);

    public static final int BATCH_SIZE = 8;

    public static final class DatabaseCacheCompanion {

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public DatabaseCacheCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private DatabaseCacheCompanion() {
        }

        public DatabaseCache getInstance(@NonNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The first read happens without the lock, so calls after initialisation never block.
            DatabaseCache instance = DatabaseCache.getInstance();
            if (instance == null) {
                synchronized (this) {
                    // Read again under the lock, because another thread may have created the
                    // instance while this one waited.
                    instance = DatabaseCache.getInstance();
                    if (instance == null) {
                        instance =
                                new DatabaseCache(
                                        AppDatabase.Companion.getInstance(context).syncStepsDao()
                                );
                        // Publishing the instance inside the lock means at most one object is
                        // created, even when several threads make their first call at the same
                        // time.
                        DatabaseCache.setInstance(instance);
                    }
                }
            }
            return instance;
        }

        // Falls back to the application context when bit 0 of the mask is set.
        public static DatabaseCache getInstanceDefault(DatabaseCacheCompanion companion, Context context, int mask, Object unused) {
            if ((mask & 1) != 0) {
                context = TermiusApplication.getTermiusAppContext();
                Intrinsics.checkNotNullExpressionValue(context, "getTermiusAppContext(...)");
            }
            return companion.getInstance(context);
        }
    }

    public static final DatabaseCache getInstance() {
        return DatabaseCache.instance;
    }

    public static final void setInstance(DatabaseCache databaseCache) {
        DatabaseCache.instance = databaseCache;
    }
}
