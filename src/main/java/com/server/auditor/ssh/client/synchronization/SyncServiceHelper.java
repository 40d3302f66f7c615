package com.server.auditor.ssh.client.synchronization;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.di.ServiceLocator;
import app.state.SyncKeysPreference;
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.ChangePasswordModel;

/**
 * Starts the syncs with the cloud: each request becomes an action that {@link SyncIntentService}
 * runs, one at a time, off the main thread; the listeners hear the result code of each finished
 * action on the main thread, with a bundle that names the action ("bundle_action") and carries the
 * request's extras.
 */
public class SyncServiceHelper {

    private final List<SyncCallbackResultReceiver> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Whether keys and identities are synced, or only what shared hosts need of them. */
    public static boolean isIdentitySynced() {
        return new SyncKeysPreference(TermiusStorage.getInstance().getInsensitiveKeyValueRepository())
                .isSyncKeysAndPasswordsEnabled();
    }

    public void addListener(SyncCallbackResultReceiver listener) {
        listeners.add(listener);
    }

    public void removeListener(SyncCallbackResultReceiver listener) {
        listeners.remove(listener);
    }

    /** Syncs the vault: sends the local changes and merges what the server holds. */
    public void startFullSync() {
        start(new Intent(SyncIntentService.ACTION_FULL_SYNC));
    }

    /** A full sync whose result carries the extra, so that its caller knows its own result. */
    public void startFullSync(String extraKey, int extraValue) {
        start(new Intent(SyncIntentService.ACTION_FULL_SYNC).putExtra(extraKey, extraValue));
    }

    /** Merges what changed on the server since the last sync, sending no local change. */
    public void startBulkGetWithLastSynced() {
        start(new Intent(SyncIntentService.ACTION_GET_BULK_WITH_LAST_SYNCED));
    }

    /** Syncs the account profile, then the vault data in bulk. */
    public void startProfileAndBulkSync() {
        start(new Intent(SyncIntentService.ACTION_FULL_PROFILE_BULK_SYNC));
    }

    /** Syncs the account profile alone (its result's listener starts the full sync). */
    public void getUserProfile() {
        start(new Intent(SyncIntentService.ACTION_GET_USER_PROFILE));
    }

    /** Logs the device out of the account; the result carries the request code. */
    public void startLogout(boolean force, int requestCode) {
        startLogout(force, requestCode, false);
    }

    /** A logout that keeps the device's biometric keys or drops them with the other keys ("keep_biometric_keys"). */
    public void startLogout(boolean force, int requestCode, boolean keepBiometricKeys) {
        start(new Intent(SyncIntentService.ACTION_LOGOUT)
                .putExtra(SyncIntentService.EXTRA_FORCE_LOGOUT, force)
                .putExtra(SyncIntentService.EXTRA_LOGOUT_REQUEST_CODE, requestCode)
                .putExtra("keep_biometric_keys", keepBiometricKeys));
    }

    /** Tells the cloud this device is active for the account (again, after its push token or two-factor setup changed). */
    public void activateDevice() {
        activateDevice(true);
    }

    /** Tells the cloud whether this device is active for the account. */
    public void activateDevice(boolean isActive) {
        start(new Intent(SyncIntentService.ACTION_ACTIVATE_DEVICE)
                .putExtra(SyncIntentService.EXTRA_DEVICE_ACTIVE, isActive));
    }

    /** Sends the account's app settings (the keys-and-passwords sync switch, the colour scheme) to the cloud. */
    public void putAppSettings() {
        start(new Intent(SyncIntentService.ACTION_PUT_APP_SETTINGS));
    }

    /** Asks the cloud to mail the account its email confirmation link again (v1/account/email/confirmation). */
    public void requestVerifyEmail() {
        start(new Intent(SyncIntentService.ACTION_REQUEST_EMAIL_CONFIRMATION));
    }

    /** Makes the account's key derivation specs anew before its password changes. */
    public void regenerateCryptoSpec() {
        start(new Intent(SyncIntentService.ACTION_REGENERATE_CRYPTO_SPECS));
    }

    /** Sends the password change with every item encrypted again (the model as JSON). */
    public void startChangePassword(ChangePasswordModel model) {
        start(new Intent(SyncIntentService.ACTION_CHANGE_PASSWORD)
                .putExtra("change_password_model", ServiceLocator.getJsonDefault().encodeToString(ChangePasswordModel.Companion.serializer(), model)));
    }

    /** Changes the password of an account whose items the server encrypts again (v4.1 request). */
    public void authDevicePassword(byte[] oldPassword, byte[] newPassword, String encryptedPrivateKey,
                                   String publicKey, String salt, String hmacSalt, String otp) {
        start(new Intent(SyncIntentService.ACTION_CHANGE_PASSWORD_V41)
                .putExtra("old_password", oldPassword)
                .putExtra("new_password", newPassword)
                .putExtra("encrypted_private_key", encryptedPrivateKey)
                .putExtra("public_key", publicKey)
                .putExtra("salt", salt)
                .putExtra("hmac_salt", hmacSalt)
                .putExtra("otp", otp));
    }

    private void start(Intent intent) {
        worker.execute(() -> {
            SyncIntentService service = new SyncIntentService(TermiusApplication.getTermiusAppContext());
            int resultCode = service.onHandleIntent(intent);
            Bundle resultData = new Bundle();
            if (intent.getExtras() != null) {
                resultData.putAll(intent.getExtras());
            }
            resultData.putAll(service.getResultExtras());
            resultData.putString("bundle_action", intent.getAction());
            mainHandler.post(() -> {
                for (SyncCallbackResultReceiver listener : listeners) {
                    listener.onServiceCallback(resultCode, resultData);
                }
            });
        });
    }

    /** Reads the account's data again after its plan changed: the profile, then the vault in bulk. */
    public void updateMelsaLiaData() {
        startProfileAndBulkSync();
    }
}
