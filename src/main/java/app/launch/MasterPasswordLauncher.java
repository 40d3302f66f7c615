/*
 * Decides when to ask for the master password and opens that screen for a result, prefilled with
 * the logged-in account's username. launchIfNeeded is the shared entry point: onResume calls it
 * when storage says a password is required, and so does the unauthorized-response handler. It
 * skips when the application says to skip, when no one is logged in, or when the password screen
 * is already in front. passwordRequested is set by startSyncIfIdle and cleared by a screen result
 * of 1 or 1001 or by clearPasswordRequest.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.navigation.MasterPasswordEnterEmailScreenArgs;
import com.server.auditor.ssh.client.navigation.MasterPasswordNavActivity;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import androidx.activity.result.ActivityResultLauncher;

import app.di.AppLifecycleTracker;
import app.freetrial.TextCallback;

public final class MasterPasswordLauncher {

    private final MainActivity mainActivity;
    private final TermiusStorage termiusStorage;
    /**
     * While this is true, startSyncIfIdle does nothing, so only one sync is started until
     * something clears it.
     */
    private boolean passwordRequested;
    private final ActivityResultLauncher<Intent> launcher;

    public MasterPasswordLauncher(MainActivity mainActivity, TermiusStorage termiusStorage) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        this.mainActivity = mainActivity;
        this.termiusStorage = termiusStorage;
        this.launcher = mainActivity.registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> handleResult(this, result)
        );
    }

    private static final void handleResult(MasterPasswordLauncher masterPasswordLauncher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        masterPasswordLauncher.handleResultCode(result.getResultCode());
    }

    private final void handleResultCode(int resultCode) {
        // Only these two codes reset the flag; any other result, such as a cancel, leaves it set.
        if (resultCode == 1) {
            this.passwordRequested = false;
        } else if (resultCode == 1001) {
            this.passwordRequested = false;
        }
    }

    private final void launchMasterPassword(String email) {
        Activity currentActivity = AppLifecycleTracker.Companion.getCurrentActivity();
        // If the foreground activity accepts text, it receives the username and no new screen
        // opens, so no result comes back to this launcher on that path.
        if (currentActivity instanceof TextCallback) {
            ((TextCallback) currentActivity).onText(email);
            return;
        }
        Intent intent = new Intent(this.mainActivity, MasterPasswordNavActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(new MasterPasswordEnterEmailScreenArgs.Builder(email).build().toBundle());
        this.launcher.launch(intent);
    }

    public final void clearPasswordRequest() {
        this.passwordRequested = false;
    }

    public final void onResume() {
        if (this.termiusStorage.isMasterPasswordRequired()) {
            launchIfNeeded();
        }
    }

    public final void launchIfNeeded() {
        String username;
        if (TermiusApplication.shouldSkipMasterPassword() || !this.termiusStorage.isLoggedIn() || (AppLifecycleTracker.Companion.getCurrentActivity() instanceof MasterPasswordNavActivity)) {
            return;
        }
        ApiKey apiKey = this.termiusStorage.getApiKey();
        // A missing key and a missing username both fall back to an empty string, so the screen
        // still opens, just without a prefilled value.
        if (apiKey == null || (username = apiKey.getUsername()) == null) {
            username = "";
        }
        launchMasterPassword(username);
    }

    public final void startSyncIfIdle() {
        if (this.passwordRequested) {
            return;
        }
        // When a sync is already running, the method returns before setting the flag, so a later
        // call can still start one.
        if (this.termiusStorage.isSyncInProgress()) {
            return;
        }
        this.termiusStorage.startSync();
        this.passwordRequested = true;
    }
}
