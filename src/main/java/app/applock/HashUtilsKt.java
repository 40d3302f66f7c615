package app.applock;

import kotlin.jvm.internal.Intrinsics;

public abstract class HashUtilsKt {

    /**
     * Appends [value] to [salt].
     */
    public static final String buildHashInput(boolean value, String salt) {
        Intrinsics.checkNotNullParameter(salt, "salt");
        return salt + value;
    }

    /**
     * Reads the boolean that follows [salt] in [encoded], or returns
     * [defaultValue] when the salt prefix is missing.
     */
    public static final boolean verifyHash(String encoded, String salt, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(encoded, "<this>");
        Intrinsics.checkNotNullParameter(salt, "salt");
        // The length check needs room for at least 4 characters after the salt, the length of
        // "true"; a plain "false" still passes it.
        if (encoded.length() < salt.length() + 4 || !Intrinsics.areEqual(encoded.subSequence(0, salt.length()), salt)) {
            return defaultValue;
        }
        // Any suffix other than "true", ignoring case, parses as false.
        return Boolean.parseBoolean(encoded.subSequence(salt.length(), encoded.length()).toString());
    }
}
