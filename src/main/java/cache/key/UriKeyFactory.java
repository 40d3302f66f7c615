package cache.key;

import app.await.ConfigurationKeys;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import coil.request.Options;

public final class UriKeyFactory implements CacheKeyFactory {

    @Override
    public String key(Object data, Options context) {
        // Any data that is not a Uri throws ClassCastException here.
        return keyFor((Uri) data, context);
    }

    public String keyFor(Uri data, Options context) {
        // Resource URIs resolve differently per configuration, so it becomes part of the key
        if (Intrinsics.areEqual(data.getScheme(), "android.resource")) {
            // The same resource URI under a different configuration, such as another locale or
            // density, gets its own key.
            return data + "-" + ConfigurationKeys.keyOf(context.getContext().getResources().getConfiguration());
        }
        // Other schemes are keyed by the URI text alone, so the context is not read.
        return data.toString();
    }
}
