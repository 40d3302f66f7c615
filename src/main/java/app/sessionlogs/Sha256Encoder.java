package app.sessionlogs;

import android.util.Base64;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.security.MessageDigest;

/**
 * Utility class for computing SHA-256 hashes and encoding them to Base64.
 */
public final class Sha256Encoder {

    public static final Companion Companion = new Companion(null);

    /**
     * Computes SHA-256 hash of the input byte array and encodes it to Base64 string.
     *
     * @param content byte array to hash
     * @return Base64-encoded string of the SHA-256 hash
     * @throws NoSuchAlgorithmException if SHA-256 algorithm is not available
     */
    @NonNull
    public String hashToBase64(@NonNull byte[] content) {
        // SHA-256 is required on every Java platform, so the catch rarely fires; any throwable is
        // rethrown unchanged.
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            final byte[] hash = messageDigest.digest(content);
            // NO_WRAP keeps the output on one line; 32 hash bytes give 44 characters.
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
