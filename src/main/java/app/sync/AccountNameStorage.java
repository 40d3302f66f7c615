/*
 * Reads the account holder's full name from app preferences and returns an empty string instead of
 * null when nothing is stored; the preferences object is supplied once at construction and is only
 * read here.
 */
package app.sync;

import app.di.AppPreferences;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountNameStorage {

    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_LIMIT = 8;
    private final AppPreferences insensitiveKeyValueRepository;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public AccountNameStorage(
            AppPreferences appPreferences
    ) {
        Intrinsics.checkNotNullParameter(appPreferences, "insensitiveKeyValueRepository");
        this.insensitiveKeyValueRepository = appPreferences;
    }

    public final String getFullName() {
        // Passing null as the default makes a missing key and a stored null look alike, and the
        // next line turns both into "".
        String string = this.insensitiveKeyValueRepository.getString("KEY_ACCOUNT_FULL_NAME", (String) null);
        return string == null ? "" : string;
    }
}
