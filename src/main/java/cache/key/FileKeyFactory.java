/*
 * Builds cache keys for files from their path, optionally adding the modification time.
 */
package cache.key;

import java.io.File;

import coil.request.Options;

public final class FileKeyFactory implements CacheKeyFactory {
    private final boolean includeLastModified;

    public FileKeyFactory(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    @Override
    public String key(Object data, Options context) {
        // Any data that is not a File fails the cast here.
        return keyFor((File) data, context);
    }

    public String keyFor(File data, Options context) {
        // With the flag set, /a/b.png modified at 1000 gives /a/b.png:1000, so an edit changes the
        // key; the context is unused.
        return includeLastModified ? data.getPath() + ':' + data.lastModified() : data.getPath();
    }
}
