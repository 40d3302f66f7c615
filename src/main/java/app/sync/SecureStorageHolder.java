/*
 * Holds a preferences repository and a coroutine dispatcher, both passed in at construction and
 * checked for null, and declares no methods that read them; the nested Companion is a stateless
 * singleton reached through the static field.
 */
package app.sync;

import app.di.AppPreferences;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SecureStorageHolder {

    public static final Companion Companion = new Companion(null);

    public static final int POOL_SIZE = 8;

    private final AppPreferences insensitiveKeyValueRepository;
    private final CoroutineDispatcher ioDispatcher;

    public SecureStorageHolder(
            AppPreferences appPreferences,
            CoroutineDispatcher networkDispatcher
    ) {
        Intrinsics.checkNotNullParameter(appPreferences, "insensitiveKeyValueRepository");
        Intrinsics.checkNotNullParameter(networkDispatcher, "ioDispatcher");
        this.insensitiveKeyValueRepository = appPreferences;
        this.ioDispatcher = networkDispatcher;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor simply delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
