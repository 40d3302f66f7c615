/*
 * Keeps the API key in two stores. setApiKey writes it to the key-value storage through
 * ApiKeyStore and then to the app storage, while getApiKey reads only the key-value storage. The
 * user id comes only from the app storage.
 */
package app.sync2;

import app.storage.migration.ApiKeyStore;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import keystore.KeyValueStorage;

public final class ApiKeyStorage {
    private final KeyValueStorage keyValueStorage;
    private final TermiusStorage termiusStorage;

    public ApiKeyStorage(KeyValueStorage keyValueStorage, TermiusStorage termiusStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        this.keyValueStorage = keyValueStorage;
        this.termiusStorage = termiusStorage;
    }

    public final ApiKey getApiKey() {
        return ApiKeyStore.INSTANCE.read(this.keyValueStorage);
    }

    public final Integer getUserId() {
        return this.termiusStorage.getUserId();
    }

    /**
     * The key-value write happens first, so getApiKey already sees the new key even if the second
     * write throws.
     */
    public final void setApiKey(ApiKey apiKey) {
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        ApiKeyStore.INSTANCE.write(this.keyValueStorage, apiKey);
        this.termiusStorage.setApiKey(apiKey);
    }
}
