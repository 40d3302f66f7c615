/*
 * Builds an AppPreferences wrapper around a private SharedPreferences file with a fixed name,
 * separate from the app-lock file used by AppLockRepositoryFactory. Each call wraps whatever
 * preferences object the platform returns for that name.
 */
package app.storage.migration;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.di.AppPreferences;
import app.di.SharedAppPreferences;

public final class KeyStorageRepositoryFactory {
    public static final Companion Companion = new Companion(null);

    @NonNull
    public AppPreferences createKeyRepository(
            @NonNull Context context
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        // MODE_PRIVATE limits the file to the calling app's user ID.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "termius_key_storage",
                Context.MODE_PRIVATE
        );
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return new SharedAppPreferences(sharedPreferences);
    }

    public static final class Companion {
        /**
         * Forwards to the private constructor; Companion holds no state.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
