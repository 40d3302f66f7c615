/*
 * Tracks connectivity through a NetworkBroadcastReceiver registered on the main activity for
 * connectivity-change broadcasts, and mirrors the result into storage. The receiver reports back
 * through a two-method callback. onPrimary marks the network unavailable and posts "offline" to
 * bulkAccountResult. onSecondary starts a profile and bulk sync when the user is logged in and the
 * screen is resumed, then marks the network available. startNetworkMonitoring and
 * stopNetworkMonitoring must be called in pairs; the receiver and callback exist only between
 * those calls.
 */
package app.launch;

import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.identity2.ActionCallbacks;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.receivers.NetworkBroadcastReceiver;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

public final class NetworkMonitor {

    private final MainActivity mainActivity;
    /**
     * Written with postValue, so the callback may run off the main thread; observers receive the
     * value later on the main thread.
     */
    private final MutableLiveData<String> bulkAccountResult;
    private final TermiusStorage termiusStorage;
    private final SyncServiceHelper syncService;
    private NetworkBroadcastReceiver networkReceiver;
    private ActionCallbacks networkCallback;

    public NetworkMonitor(MainActivity mainActivity, MutableLiveData<String> bulkAccountResult, TermiusStorage termiusStorage, SyncServiceHelper syncServiceHelper) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        Intrinsics.checkNotNullParameter(bulkAccountResult, "bulkAccountResult");
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        Intrinsics.checkNotNullParameter(syncServiceHelper, "syncServiceHelper");
        this.mainActivity = mainActivity;
        this.bulkAccountResult = bulkAccountResult;
        this.termiusStorage = termiusStorage;
        this.syncService = syncServiceHelper;
    }

    public final void startNetworkMonitoring() {
        // Starts out marked offline until the receiver reports a working connection.
        this.termiusStorage.setNetworkAvailable(false);
        this.networkReceiver = new NetworkBroadcastReceiver();
        this.networkCallback = new ActionCallbacks() {
            @Override // app.identity2.ActionCallbacks
            public void onPrimary() {
                NetworkMonitor.this.termiusStorage.setNetworkAvailable(false);
                NetworkMonitor.this.bulkAccountResult.postValue("offline");
            }

            @Override // app.identity2.ActionCallbacks
            public void onSecondary() {
                // Sync runs only when the user is logged in and the activity is resumed, but the
                // availability flag is set to true either way, after the sync call.
                if (NetworkMonitor.this.termiusStorage.isLoggedIn() && NetworkMonitor.this.mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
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
        this.mainActivity.registerReceiver(this.networkReceiver, intentFilter);
    }

    public final void stopNetworkMonitoring() {
        // The receiver is unregistered before the fields are cleared, because the same instance is
        // needed to match the registration.
        this.mainActivity.unregisterReceiver(this.networkReceiver);
        this.networkCallback = null;
        this.networkReceiver = null;
    }
}
