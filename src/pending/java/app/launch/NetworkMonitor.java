package app.launch;

import android.content.IntentFilter;

import androidx.lifecycle.k0_2;

import aw.Intrinsics;

import app.identity2.ActionCallbacks;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.receivers.NetworkBroadcastReceiver;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

/**
 * Tracks connectivity broadcasts and starts a sync when the network comes back.
 */
public final class NetworkMonitor {

    private final MainActivity mainActivity;
    private final k0_2 bulkAccountResult;
    private final TermiusStorage termiusStorage;
    private final SyncServiceHelper syncService;
    private NetworkBroadcastReceiver networkReceiver;
    private ActionCallbacks networkCallback;

    public NetworkMonitor(MainActivity mainActivity, k0_2 bulkAccountResult, TermiusStorage termiusStorage, SyncServiceHelper syncServiceHelper) {
        Intrinsics.g(mainActivity, "mainActivity");
        Intrinsics.g(bulkAccountResult, "bulkAccountResult");
        Intrinsics.g(termiusStorage, "termiusStorage");
        Intrinsics.g(syncServiceHelper, "syncServiceHelper");
        this.mainActivity = mainActivity;
        this.bulkAccountResult = bulkAccountResult;
        this.termiusStorage = termiusStorage;
        this.syncService = syncServiceHelper;
    }

    public final void startNetworkMonitoring() {
        // Availability starts out false until the receiver reports a connection.
        this.termiusStorage.setNetworkAvailable(false);
        this.networkReceiver = new NetworkBroadcastReceiver();
        this.networkCallback = new ActionCallbacks() {
            @Override // app.identity2.ActionCallbacks
            public void onPrimary() {
                NetworkMonitor.this.bulkAccountResult.n("offline");
            }

            @Override // app.identity2.ActionCallbacks
            public void onSecondary() {
                // Sync starts only when the user is logged in and the activity is resumed, but
                // availability is marked true either way.
                if (NetworkMonitor.this.termiusStorage.isLoggedIn() && NetworkMonitor.this.mainActivity.getLifecycle().b().d(androidx.lifecycle.q_2.b_2.RESUMED)) {
                    NetworkMonitor.this.syncService.startProfileAndBulkSync();
                }
                NetworkMonitor.this.termiusStorage.setNetworkAvailable(true);
            }
        };
        NetworkBroadcastReceiver networkBroadcastReceiver = this.networkReceiver;
        if (networkBroadcastReceiver != null) {
            networkBroadcastReceiver.setListener(this.networkCallback);
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // start and stop must be paired; calling stop first would pass a null receiver to
        // unregisterReceiver.
        this.mainActivity.registerReceiver(this.networkReceiver, intentFilter);
    }

    public final void stopNetworkMonitoring() {
        this.mainActivity.unregisterReceiver(this.networkReceiver);
        this.networkCallback = null;
        this.networkReceiver = null;
    }
}
