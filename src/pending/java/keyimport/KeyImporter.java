package keyimport;

import aw.t_2;

import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.encryption.EncryptionKeyStorage;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import app.crypto2.TeamKeyManager;

import keystore.KeyValueStorage;

import lv.m0_2;

import qv.e_2;

import app.storage.migration.ApiKeyStore;

public final class KeyImporter {

    private final KeyValueStorage storage;
    private final KeyImporter.Callback callback;

    public KeyImporter(KeyValueStorage encryptedKeyValueStorage, KeyImporter.Callback callback) {
        t_2.g(encryptedKeyValueStorage, "encryptedKeyValueStorage");
        t_2.g(callback, "callback");
        this.storage = encryptedKeyValueStorage;
        this.callback = callback;
    }

    /**
     * Saves the key and clears the pending-import flag only when every encryption key is present;
     * otherwise reports an error and stores nothing.
     */
    private static void onKeyReady(EncryptionKeyStorage encryptionKeyStorage, KeyImporter keyImporter, ApiKey key, boolean finished) {
        if (!encryptionKeyStorage.hasAllKeys()) {
            keyImporter.callback.onError("Some keys unexpectedly empty");
            return;
        }
        // The key is persisted before the app-level flags flip, so a listener reacting to the
        // stored state can read it.
        ApiKeyStore.INSTANCE.saveApiKey(keyImporter.storage, key);
        AppStorage.getInstance().onApiKeyStored();
        AppStorage.getInstance().setApiKeyStored(true);
        TermiusApplication.setKeyImportPending(false);
        keyImporter.callback.onFinished(finished);
    }

    public final Object storeKey(ApiKey key,
                                 String username,
                                 int type,
                                 byte[] text,
                                 boolean finished,
                                 e_2 continuation) {
        // The bitmask 63 with all-null arguments makes the manager fall back to its default
        // dependencies.
        TeamKeyManager teamKeyManager = new TeamKeyManager(null, null, null, null, null, null, 63, null);
        // The username must be on the key before legacy encryption starts, because the success
        // path saves this same key object.
        key.setUsername(username);
        // Reads from the same storage the key is saved into, so hasAllKeys checks the keys this
        // import just produced.
        EncryptionKeyStorage encryptionKeyStorage = new EncryptionKeyStorage(this.storage);
        KeyImporter keyImporter = this;
        teamKeyManager.initLegacyEncryption(key, text, type, () -> onKeyReady(encryptionKeyStorage, keyImporter, key, finished), new TeamKeyManager.ErrorCallback() {
            @Override
            public void onError(String message) {
                t_2.g(message, "message");
                KeyImporter.this.callback.onError(message);
            }
        });
        // Returns at once; the outcome arrives later through the callback, not through this return
        // value.
        return m0_2.a;
    }

    public interface Callback {
        /**
         * The flag passed here is the finished argument given to storeKey, unchanged.
         */
        void onFinished(boolean hasPassphrase);

        void onError(String message);
    }
}
