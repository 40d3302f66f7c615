/*
 * Serves the attribute map for one key by reading it from the AttributesStorage it was built with,
 * while also holding the validator, logger, persistent storage, task factory and executor that
 * DefaultAttributesProviderFactory hands it.
 */
package app.lanvetro;

import io.split.android.client.service.attributes.AttributeTaskFactory;

import io.split.android.client.validators.ValidationMessageLogger;
import io.split.android.client.validators.AttributesValidator;

import io.split.android.client.service.executor.SplitTaskExecutor;

import io.split.android.client.storage.attributes.AttributesStorage;
import io.split.android.client.storage.attributes.PersistentAttributesStorage;
import io.split.android.client.utils.Utils;

import java.util.Map;

public class AttributesProviderImpl implements AttributesProvider {
    private final AttributesStorage attributesStorage;
    private final AttributesValidator storageCache;
    private final ValidationMessageLogger configStore;
    private final PersistentAttributesStorage attributesMapper;
    private final AttributeTaskFactory attributesManager;
    private final SplitTaskExecutor keyProvider;

    /**
     * Package-private, so instances come through DefaultAttributesProviderFactory. Only the first
     * three arguments pass through Utils.checkNotNull; the other three are stored as given and may be null.
     */
    AttributesProviderImpl(AttributesStorage attributesStorage,
            AttributesValidator storageCache,
            ValidationMessageLogger configStore,
            PersistentAttributesStorage attributesMapper,
            AttributeTaskFactory attributesManager,
            SplitTaskExecutor keyProvider) {
        this.attributesStorage = Utils.checkNotNull(attributesStorage);
        this.storageCache = Utils.checkNotNull(storageCache);
        this.configStore = Utils.checkNotNull(configStore);
        // These three may be null; the factory's two-argument constructor passes null for the
        // persistent storage and executor.
        this.attributesMapper = attributesMapper;
        this.attributesManager = attributesManager;
        this.keyProvider = keyProvider;
    }

    @Override
    public Map getAllAttributes() {
        // Returns the storage's result directly: nothing here filters, merges or copies it, so
        // whether callers get a live view or a snapshot is decided by the storage.
        return attributesStorage.getAll();
    }
}
