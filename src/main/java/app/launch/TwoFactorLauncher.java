/*
 * Opens the two-factor screen in its configure mode for a result. Once that screen returns, it
 * asks the sync service to activate the device, whatever the outcome. The launcher is registered
 * in the constructor, so launchTwoFactor needs an instance built during the activity's setup.
 */
package app.launch;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthActivity;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Intent;

public final class TwoFactorLauncher {

    private final MainActivity mainActivity;
    private final SyncServiceHelper syncService;
    private final ActivityResultLauncher<Intent> launcher;

    public TwoFactorLauncher(MainActivity mainActivity, SyncServiceHelper syncServiceHelper) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        Intrinsics.checkNotNullParameter(syncServiceHelper, "syncServiceHelper");
        this.mainActivity = mainActivity;
        this.syncService = syncServiceHelper;
        this.launcher = mainActivity.registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> handleResult(this, result)
        );
    }

    private final void activateSyncDevice() {
        this.syncService.activateDevice();
    }

    /**
     * The result code is never read, so even a cancelled two-factor screen triggers device
     * activation.
     */
    private static final void handleResult(TwoFactorLauncher twoFactorLauncher, ActivityResult result) {
        twoFactorLauncher.activateSyncDevice();
    }

    public final void launchTwoFactor() {
        RequireTwoFactorAuthActivity.TwoFactorFlowDestination twoFactorFlowDestination =
                RequireTwoFactorAuthActivity.TwoFactorFlowDestination.Configure.INSTANCE;
        // This class's own launcher is passed in so the screen's result comes back to
        // handleResult.
        RequireTwoFactorAuthActivity.Companion.launch(this.launcher, this.mainActivity, twoFactorFlowDestination);
    }
}
