package app.di;

import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

/**
 * The container of the database and API adapters that the screens and the sync share; reset when
 * the account changes.
 */
public class ServiceContainer {

    public static ServiceContainer instance = new ServiceContainer();

    public static ServiceContainer getInstance() {
        return instance;
    }

    public static void reset() {
        instance = new ServiceContainer();
    }

    private final SyncServiceHelper syncServiceHelper = new SyncServiceHelper();

    public SyncServiceHelper getSyncServiceHelper() {
        return syncServiceHelper;
    }
}
