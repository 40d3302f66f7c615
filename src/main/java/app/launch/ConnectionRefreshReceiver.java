/*
 * Listens on the in-process broadcast bus for two refresh actions and turns them into app events.
 * A connections refresh notifies the terminal session helper and posts a
 * ConnectionsRefreshedEvent. An SSH keys refresh posts an identity-updated event. registerReceiver
 * and unregisterReceiver must be called in pairs, and both use the single receiver instance kept
 * in refreshReceiver. Broadcasts that arrive while the main activity is below RESUMED are dropped,
 * not queued.
 */
package app.launch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.terminal.session.ConnectionsRefreshedEvent;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.navigation.MainActivity;

import keychain.KeychainFragment;

import app.utils.SharedStateHolder;

import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ConnectionRefreshReceiver {

    /**
     * The companion holds no state; its public marker-taking constructor only forwards to the
     * private one.
     */
    public static final Companion companion = new Companion(null);
    public static final int connectionLimit = 8;

    private final MainActivity mainActivity;
    private final RefreshBroadcastReceiver refreshReceiver;

    public ConnectionRefreshReceiver(MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        this.mainActivity = mainActivity;
        this.refreshReceiver = new RefreshBroadcastReceiver();
    }

    public final void registerReceiver() {
        // Local broadcasts reach only receivers registered in this process through the same
        // manager.
        LocalBroadcastManager b11 = LocalBroadcastManager.getInstance(this.mainActivity);
        Intrinsics.checkNotNullExpressionValue(b11, "getInstance(...)");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valmenex.gloria.SA_REFRESH_CONNECTIONS");
        intentFilter.addAction("com.valmenex.gloria.SA_REFRESH_SSH_KEYS");
        // Both actions share one filter, so the single receiver has to tell them apart by checking
        // the action itself.
        b11.registerReceiver(this.refreshReceiver, intentFilter);
    }

    public final void unregisterReceiver() {
        LocalBroadcastManager b11 = LocalBroadcastManager.getInstance(this.mainActivity);
        Intrinsics.checkNotNullExpressionValue(b11, "getInstance(...)");
        // The same instance that was registered must be passed here, since unregistering matches
        // by receiver object.
        b11.unregisterReceiver(this.refreshReceiver);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * The class is inner (not static) so onReceive can read the enclosing launcher's mainActivity.
     */
    private final class RefreshBroadcastReceiver extends BroadcastReceiver {
        public RefreshBroadcastReceiver() {
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            // The lifecycle check means a refresh sent while the screen is paused or stopped has
            // no effect, even after the screen resumes.
            if (ConnectionRefreshReceiver.this.mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                String action = intent.getAction();
                if (Intrinsics.areEqual("com.valmenex.gloria.SA_REFRESH_CONNECTIONS", action)) {
                    SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();
                    SharedStateHolder.getInstance().post(new ConnectionsRefreshedEvent());
                }
                // An intent carries one action, so at most one of the two branches runs for each
                // broadcast.
                if (Intrinsics.areEqual("com.valmenex.gloria.SA_REFRESH_SSH_KEYS", action)) {
                    SharedStateHolder.getInstance().post(new KeychainFragment.IdentityUpdatedEvent());
                }
            }
        }
    }
}
