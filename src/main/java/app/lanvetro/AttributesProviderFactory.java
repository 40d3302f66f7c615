/*
 * Contract for building an AttributesProvider bound to a key and storage.
 */
package app.lanvetro;

import io.split.android.client.storage.attributes.AttributesStorage;

public interface AttributesProviderFactory {
    AttributesProvider create(String key, AttributesStorage storage);
}
