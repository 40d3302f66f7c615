package app.lanvetro;

import attributetasks.AttributesManager;

import datastore.ConfigStore;
import datastore.StorageCache;

import executor.TaskExecutor;

import io.split.android.client.storage.attributes.a_2;
import io.split.android.client.storage.attributes.e_2;
import io.split.android.client.utils.i_2;

import java.util.Map;

public class AttributesProviderImpl implements AttributesProvider {
    private final a_2 attributesStorage;
    private final StorageCache storageCache;
    private final ConfigStore configStore;
    private final e_2 attributesMapper;
    private final AttributesManager attributesManager;
    private final TaskExecutor keyProvider;

    /**
     * Package-private, so instances come through DefaultAttributesProviderFactory. Only the first
     * three arguments pass through i_2.b; the other three are stored as given and may be null.
     */
    AttributesProviderImpl(a_2 attributesStorage,
            StorageCache storageCache,
            ConfigStore configStore,
            e_2 attributesMapper,
            AttributesManager attributesManager,
            TaskExecutor keyProvider) {
        this.attributesStorage = i_2.b(attributesStorage);
        this.storageCache = i_2.b(storageCache);
        this.configStore = i_2.b(configStore);
        this.attributesMapper = attributesMapper;
        this.attributesManager = attributesManager;
        this.keyProvider = keyProvider;
    }

    @Override
    public Map getAllAttributes() {
        // Returns the storage result as is, without merging or filtering.
        return attributesStorage.getAll();
    }
}
