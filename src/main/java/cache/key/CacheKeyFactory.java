/*
 * Contract that maps a data object and request options to a cache key.
 */
package cache.key;

import coil.request.Options;

public interface CacheKeyFactory {

    String key(Object data, Options context);
}
