/*
 * Forwards a device active or inactive flag to the sync service, so callers need only this one
 * class and method.
 */
package sync;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

public final class SyncActivator {

    private final SyncServiceHelper syncService;

    public SyncActivator(SyncServiceHelper syncServiceHelper) {
        Intrinsics.checkNotNullParameter(syncServiceHelper, "syncServiceHelper");
        this.syncService = syncServiceHelper;
    }

    /**
     * The boolean goes straight to activateDevice, which handles both activating and deactivating.
     */
    public final void setDeviceActive(boolean isActive) {
        this.syncService.activateDevice(isActive);
    }
}
