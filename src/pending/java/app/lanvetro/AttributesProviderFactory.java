package app.lanvetro;

import io.split.android.client.storage.attributes.a_2;

public interface AttributesProviderFactory {
    /**
     * Builds a provider for key that reads from the given storage.
     */
    AttributesProvider create(String key, a_2 storage);
}
