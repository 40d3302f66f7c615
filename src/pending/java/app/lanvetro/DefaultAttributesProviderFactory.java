package app.lanvetro;

import attributetasks.DefaultAttributesManager;

import datastore.ConfigStore;
import datastore.StorageCache;

import executor.TaskExecutor;

import io.split.android.client.storage.attributes.a_2;
import io.split.android.client.storage.attributes.e_2;
import io.split.android.client.utils.i_2;

public class DefaultAttributesProviderFactory implements AttributesProviderFactory {
    private final StorageCache storageCache;
    private final ConfigStore configStore;
    private final e_2 attributesStorage;
    private final TaskExecutor keyProvider;

    public DefaultAttributesProviderFactory(StorageCache storageCache,
            ConfigStore configStore) {
        // Leaves attributesStorage and keyProvider null; every provider this factory builds then
        // receives null for both.
        this(storageCache, configStore, null, null);
    }

    public DefaultAttributesProviderFactory(StorageCache storageCache,
            ConfigStore configStore,
            e_2 attributesStorage,
            TaskExecutor keyProvider) {
        this.storageCache = i_2.b(storageCache);
        this.configStore = i_2.b(configStore);
        this.attributesStorage = attributesStorage;
        this.keyProvider = keyProvider;
    }

    @Override
    public AttributesProvider create(String key, a_2 storage) {
        // Each call makes a fresh DefaultAttributesManager bound to key and storage; storage is
        // also the map the provider reads.
        return new AttributesProviderImpl(storage, this.storageCache, this.configStore, this.attributesStorage,
                new DefaultAttributesManager(key, storage), this.keyProvider);
    }
}
