/*
 * Keeps one shared scheduler that turns sync requests into full syncs. requestSync hands each
 * request to a debouncer built with a callback that starts a full sync. The sync service is looked
 * up from the service container only when that callback first runs. The single instance is created
 * lazily through Companion.getInstance with double-checked locking.
 */
package app.state;

import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

import app.di.ServiceContainer;

import app.ssh.SyncDebouncer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FullSyncScheduler {
    public static final InstanceHolder Companion = new InstanceHolder(null);
    public static final int SLOT_COUNT = 8;
    /**
     * The field is volatile so that an instance written inside the lock is seen fully by threads
     * that read it without locking.
     */
    private static volatile FullSyncScheduler instance;
    private final SyncDebouncer syncDebouncer;
    private final Lazy syncServiceLazy;

    private FullSyncScheduler() {
        // Deferring the lookup means constructing the scheduler never touches the service
        // container; the lazy value resolves the service once and then reuses it.
        this.syncServiceLazy = LazyKt.lazy(() -> resolveSyncService());
        this.syncDebouncer = new SyncDebouncer(null, 2000L, createSyncCallback(), 1, null);
    }

    public /* synthetic */ FullSyncScheduler(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private final SyncServiceHelper syncService() {
        /** getValue() */
        return (SyncServiceHelper) this.syncServiceLazy.getValue();
    }

    private final Function0<Unit> createSyncCallback() {
        final FullSyncScheduler scheduler = this;
        return () -> runFullSync(scheduler);
    }

    private static final Unit runFullSync(FullSyncScheduler scheduler) {
        scheduler.syncService()
            .startFullSync();
        return Unit.INSTANCE;
    }

    private static final SyncServiceHelper resolveSyncService() {
        return ServiceContainer.getInstance()
            .getSyncServiceHelper();
    }

    public final void requestSync() {
        syncDebouncer.debounce();
    }

    public static final class InstanceHolder {
        private InstanceHolder() {
        }

        public /* synthetic */ InstanceHolder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FullSyncScheduler getInstance() {
            FullSyncScheduler scheduler = FullSyncScheduler.getInstance();
            FullSyncScheduler scheduler1 = null;
            if (scheduler != null) {
                return scheduler;
            } else {
                // The lock is the holder object, and the second check inside it stops two threads
                // that both saw null from creating two schedulers.
                synchronized (this) {
                    scheduler1 = FullSyncScheduler.getInstance();
                    if (scheduler1 == null) {
                        scheduler1 = new FullSyncScheduler(null);
                        FullSyncScheduler.setInstance(scheduler1);
                    }
                    return scheduler1;
                }
            }
        }
    }

    /**
     * Returns the field as it is, which is null until the holder has created the instance.
     */
    public static final FullSyncScheduler getInstance() {
        return instance;
    }

    public static final /* synthetic */ void setInstance(FullSyncScheduler fullSyncScheduler) {
        instance = fullSyncScheduler;
    }

}
