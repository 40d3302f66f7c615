/*
 * Imports an API key into encrypted key-value storage. storeKey stamps the key with the username,
 * then hands the key, the raw bytes and the type to TeamKeyManager's legacy encryption setup. On
 * success, onKeyReady checks that every encryption key is present, saves the API key into the same
 * storage, marks the key as stored in app storage, clears the pending-import flag and reports
 * completion. Errors from the encryption setup and the missing-key check both go to the Callback's
 * onError. storeKey returns Unit, and results arrive only through the Callback.
 */
package keyimport;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.encryption.EncryptionKeyStorage;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import app.crypto2.TeamKeyManager;

import keystore.KeyValueStorage;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.storage.migration.ApiKeyStore;

public final class KeyImporter {

    private final KeyValueStorage storage;
    private final KeyImporter.Callback callback;

    public KeyImporter(KeyValueStorage encryptedKeyValueStorage, KeyImporter.Callback callback) {
        Intrinsics.checkNotNullParameter(encryptedKeyValueStorage, "encryptedKeyValueStorage");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.storage = encryptedKeyValueStorage;
        this.callback = callback;
    }

    /**
     * Runs as the success continuation of initLegacyEncryption. When hasAllKeys fails, it returns
     * before anything is saved, so the API key is not written and the pending-import flag stays
     * set.
     */
    private static void onKeyReady(EncryptionKeyStorage encryptionKeyStorage, KeyImporter keyImporter, ApiKey key, boolean finished) {
        if (!encryptionKeyStorage.hasAllKeys()) {
            keyImporter.callback.onError("Some keys unexpectedly empty");
            return;
        }
        ApiKeyStore.INSTANCE.saveApiKey(keyImporter.storage, key);
        TermiusStorage.getInstance().onApiKeyStored();
        TermiusStorage.getInstance().setApiKeyStored(true);
        TermiusApplication.setKeyImportPending(false);
        keyImporter.callback.onFinished(finished);
    }

    public final Object storeKey(ApiKey key,
                                 String username,
                                 int type,
                                 byte[] text,
                                 boolean finished,
                                 Continuation continuation) {
        // The mask 63 has six bits set, one for each null argument, so each of those arguments
        // takes its default value.
        TeamKeyManager teamKeyManager = new TeamKeyManager(null, null, null, null, null, null, 63, null);
        key.setUsername(username);
        // Wraps the same encrypted storage that onKeyReady later passes to saveApiKey, so the
        // hasAllKeys check and the save look at one store.
        EncryptionKeyStorage encryptionKeyStorage = new EncryptionKeyStorage(this.storage);
        KeyImporter keyImporter = this;
        teamKeyManager.initLegacyEncryption(key, text, type, () -> onKeyReady(encryptionKeyStorage, keyImporter, key, finished), new TeamKeyManager.ErrorCallback() {
            @Override
            public void onError(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                KeyImporter.this.callback.onError(message);
            }
        });
        return Unit.INSTANCE;
    }

    public interface Callback {
        /**
         * Receives the finished flag that storeKey was given, passed through unchanged.
         */
        void onFinished(boolean hasPassphrase);

        void onError(String message);
    }
}
