package com.server.auditor.ssh.client.synchronization;

/**
 * Starts the syncs with the cloud. The sync engine itself is part of the synchronization part,
 * not in the build yet: until it is, a sync request starts nothing.
 */
public class SyncServiceHelper {

    /** Syncs the account profile, then the vault data in bulk. */
    public void startProfileAndBulkSync() {
    }
}
