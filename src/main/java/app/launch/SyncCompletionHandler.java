/*
 * Reacts to results that the sync service reports while MainActivity is open. The constructor
 * builds one result listener, which registerListener adds to SyncServiceHelper and
 * unregisterListener removes, so the two calls should be paired. The listener branches on the
 * result code first. Codes 401, 490 and 487 open the password, update or two-factor flows. Every
 * other code is routed by the bundle's action name to sync bookkeeping, logout or a follow-up full
 * sync, and then to handleMelsaLiaAction for an extra parcelable action. Sync bookkeeping clears
 * the in-progress flag in both preferences and storage.
 */
package app.launch;

import app.di.AppPreferences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.changepassword.LogoutHelper;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.interactors.LastSyncTimeInteractor;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthActivity;
import com.server.auditor.ssh.client.navigation.UpdateInfoActivity;
import com.server.auditor.ssh.client.synchronization.SyncIntentService;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver;
import com.server.auditor.ssh.client.ui.sshid.domain.PasskeysGenerationLauncher;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SyncCompletionHandler {
    private final SyncServiceHelper syncServiceHelper;
    private final LastSyncTimeInteractor lastSyncTimeInteractor;
    private final TermiusStorage termiusStorage;
    private final AppPreferences keyValueRepository;
    private final PasskeysGenerationLauncher passkeysGenerationLauncher;
    /**
     * Created once in the constructor and kept in this field, so removeListener receives the same
     * instance that addListener did.
     */
    private final SyncCallbackResultReceiver syncListener;
    private final MainActivity activity;

    private final MasterPasswordLauncher masterPasswordLauncher;
    private final TwoFactorLauncher require2FALauncher;


    public SyncCompletionHandler(MainActivity mainActivity, MasterPasswordLauncher masterPasswordLaunchUseCase,
                                 TwoFactorLauncher require2FALauncherUseCase,
                                 PasskeysGenerationLauncher passkeysGenerationLauncherUseCase,
                                 SyncServiceHelper syncServiceHelper,
                                 LastSyncTimeInteractor lastSyncTimeInteractor,
                                 TermiusStorage termiusStorage,
                                 AppPreferences insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        Intrinsics.checkNotNullParameter(masterPasswordLaunchUseCase, "masterPasswordLaunchUseCase");
        Intrinsics.checkNotNullParameter(require2FALauncherUseCase, "require2FALauncherUseCase");
        Intrinsics.checkNotNullParameter(passkeysGenerationLauncherUseCase, "passkeysGenerationLauncherUseCase");
        Intrinsics.checkNotNullParameter(syncServiceHelper, "syncServiceHelper");
        Intrinsics.checkNotNullParameter(lastSyncTimeInteractor, "lastSyncTimeInteractor");
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.syncServiceHelper = syncServiceHelper;
        this.lastSyncTimeInteractor = lastSyncTimeInteractor;
        this.termiusStorage = termiusStorage;
        this.keyValueRepository = insensitiveKeyValueRepository;
        this.activity = mainActivity;
        this.masterPasswordLauncher = masterPasswordLaunchUseCase;
        this.require2FALauncher = require2FALauncherUseCase;
        this.passkeysGenerationLauncher = passkeysGenerationLauncherUseCase;
        // Codes 401, 490 and 487 end the callback without reading the action name or the
        // parcelable action; only the default branch reaches those.
        syncListener = (resultCode, resultData) -> {
            String actionName = resultData.getString("bundle_action");
            Intrinsics.checkNotNull(resultData);
            SyncIntentService.MelsaLiaAction melsaLiaAction = getMelsaLiaAction(resultData);
            switch (resultCode) {
                case 401: {
                    // Both calls go to the master password launcher, and starting a sync if idle
                    // comes before the launch check.
                    masterPasswordLauncher.startSyncIfIdle();
                    masterPasswordLauncher.launchIfNeeded();
                    break;
                }

                case 490: {
                    String outdatedMessage = resultData.getString("bundle_outdated_message");
                    // A null or empty message means no update screen is shown for code 490.
                    if ((outdatedMessage != null) && (outdatedMessage.length() != 0)) {
                        Intent intent = new Intent(mainActivity, UpdateInfoActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing
                        // UpdateInfoActivity in the task are finished instead of another copy
                        // being stacked on them.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mainActivity.startActivity(intent);
                    }
                    break;
                }

                case 487: {
                    String requireTwoFactoryAuthMessage =
                            resultData.getString(
                                    "bundle_require_two_factor_auth_for_team_members_message");
                    // The two-factor screen opens only on this exact message text and only when
                    // that screen isn't already active, so repeated 487 results don't open it
                    // twice.
                    if (Intrinsics.areEqual(
                            "Two factor auth should be set up before sync.", requireTwoFactoryAuthMessage) &&
                            !RequireTwoFactorAuthActivity.Companion.isActive()) {
                        this.require2FALauncher.launchTwoFactor();
                    }
                    break;
                }

                default: {
                    // An absent action name, or one matching none of the cases, goes straight to
                    // the parcelable action check below.
                    if (actionName != null) {
                        switch (actionName) {
                            case "action_full_profile_bulk_sync":
                            case "action_first_sync":
                            case "action_full_sync":
                            case "action_reload_all_data":
                            // All five sync kinds share handleSyncResult, which runs for every
                            // result code that reaches this branch, not only success codes.
                            case "action_get_bulk_with_last_synced": {
                                handleSyncResult(resultData, resultCode);
                                break;
                            }
                            case "action_logout": {
                                boolean keepBiometricKeys =
                                        resultData.getBoolean("keep_biometric_keys", false);
                                LogoutHelper.logoutUserIfSignedIn(mainActivity, keepBiometricKeys);
                                break;
                            }
                            case "action_get_user_profile": {
                                // Only 200 starts the full sync here; 201 does not, unlike in
                                // handleSyncResult.
                                if (resultCode == 200) {
                                    this.syncServiceHelper.startFullSync();
                                }
                                break;
                            }
                        }
                    }

                    // Runs after the action switch whatever the action name was, so one result can
                    // trigger both an action case and a regeneration launch.
                    if (melsaLiaAction != null) {
                        handleMelsaLiaAction(melsaLiaAction, resultCode);
                    }
                }
            }
        };
    }

    /**
     * Reads the extra stored under "NEED_SSH_ID_LOCK_SCREEN". From API 33 (TIRAMISU) it uses the
     * class-typed getParcelable overload, and on earlier versions the untyped one with a cast.
     * Yields null when the extra is absent.
     */
    private SyncIntentService.MelsaLiaAction getMelsaLiaAction(Bundle bundle) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                bundle.getParcelable("NEED_SSH_ID_LOCK_SCREEN",
                        SyncIntentService.MelsaLiaAction.class)
                : (SyncIntentService.MelsaLiaAction) bundle.getParcelable("NEED_SSH_ID_LOCK_SCREEN");
    }

    /**
     * Only 200 and 201 send the two refresh broadcasts and reset the last sync time. The
     * in-progress flag is cleared for any code, so a failed sync also ends the in-progress state.
     */
    private void handleSyncResult(Bundle resultData, int resultCode) {
        if (resultCode == 200 ||
                resultCode == 201) {
            sendRefreshSshKeysBroadcast();
            sendRefreshConnectionsBroadcast();
            lastSyncTimeInteractor.reset();
        }
        // The flag is cleared both in persisted preferences and in the storage value, which keeps
        // the two in step.
        SharedPreferences.Editor editor = keyValueRepository.edit();
        editor.putBoolean("sync_in_progress", false);
        editor.apply();
        termiusStorage.getSyncInProgress().setValue(false);
        // When the bundle asks for a repeat, a new full sync starts right after the flag has been
        // cleared.
        boolean needRepeat = resultData.getBoolean("is_repeat_require", false);
        if (needRepeat) {
            syncServiceHelper.startFullSync();
        }
    }

    /**
     * Does nothing unless the result code is 200 or 201. Both regeneration variants are passed
     * unchanged to the same launcher. NoNeedActions is a no-op, and any other subtype throws
     * NoWhenBranchMatchedException.
     */
    private void handleMelsaLiaAction(SyncIntentService.MelsaLiaAction melsaLiaAction, int resultCode) {
        if (resultCode != 200 &&
                resultCode != 201) {
            return;
        }

        if (melsaLiaAction instanceof SyncIntentService.MelsaLiaAction.NoNeedActions) {
            return;
        } else if (melsaLiaAction instanceof SyncIntentService.MelsaLiaAction.CaRegeneration) {
            this.passkeysGenerationLauncher.launch(melsaLiaAction);
        } else if (melsaLiaAction instanceof SyncIntentService.MelsaLiaAction.PasskeysRegeneration) {
            this.passkeysGenerationLauncher.launch(melsaLiaAction);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered with it in this process; the
     * activity serves as the context for getInstance.
     */
    private void sendRefreshConnectionsBroadcast() {
        Intent intent = new Intent("com.valmenex.gloria.SA_REFRESH_CONNECTIONS");
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(activity);
        instance.sendBroadcast(intent);
    }

    private void sendRefreshSshKeysBroadcast() {
        Intent intent = new Intent("com.valmenex.gloria.SA_REFRESH_SSH_KEYS");
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(activity);
        instance.sendBroadcast(intent);
    }

    public final void registerListener() {
        syncServiceHelper.addListener(syncListener);
    }

    public final void unregisterListener() {
        syncServiceHelper.removeListener(syncListener);
    }
}
