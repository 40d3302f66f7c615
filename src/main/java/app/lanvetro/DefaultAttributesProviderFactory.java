/*
 * Builds one AttributesProviderImpl per create call, pairing shared collaborators fixed at
 * construction with a per-key task factory.
 */
package app.lanvetro;

import io.split.android.client.service.attributes.AttributeTaskFactoryImpl;

import io.split.android.client.validators.ValidationMessageLogger;
import io.split.android.client.validators.AttributesValidator;

import io.split.android.client.service.executor.SplitTaskExecutor;

import io.split.android.client.storage.attributes.AttributesStorage;
import io.split.android.client.storage.attributes.PersistentAttributesStorage;
import io.split.android.client.utils.Utils;

public class DefaultAttributesProviderFactory implements AttributesProviderFactory {
    private final AttributesValidator storageCache;
    private final ValidationMessageLogger configStore;
    private final PersistentAttributesStorage attributesStorage;
    private final SplitTaskExecutor keyProvider;

    public DefaultAttributesProviderFactory(AttributesValidator storageCache,
            ValidationMessageLogger configStore) {
        // Delegates with null persistent storage and executor; those nulls reach every provider
        // this factory creates.
        this(storageCache, configStore, null, null);
    }

    public DefaultAttributesProviderFactory(AttributesValidator storageCache,
            ValidationMessageLogger configStore,
            PersistentAttributesStorage attributesStorage,
            SplitTaskExecutor keyProvider) {
        this.storageCache = Utils.checkNotNull(storageCache);
        this.configStore = Utils.checkNotNull(configStore);
        this.attributesStorage = attributesStorage;
        this.keyProvider = keyProvider;
    }

    @Override
    public AttributesProvider create(String key, AttributesStorage storage) {
        // A new AttributeTaskFactoryImpl is made from key and storage on each call, while the
        // validator, logger, persistent storage and executor objects are shared by all providers;
        // the field named attributesStorage fills the constructor's attributesMapper slot, and the
        // storage argument fills its attributesStorage slot.
        return new AttributesProviderImpl(storage, this.storageCache, this.configStore, this.attributesStorage,
                new AttributeTaskFactoryImpl(key, storage), this.keyProvider);
    }
}
