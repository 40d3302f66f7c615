/*
 * Reads the biometric unlock preference, stored as a salt followed by "true" or "false", and turns
 * it into a boolean with HashUtilsKt.verifyHash.
 */
package app.applock;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusStorage;

import java.nio.charset.Charset;

import kotlin.text.Charsets;
import keystore.KeyValueStorage;

public final class BiometricUnlockPreferenceRepository {

    private final KeyValueStorage keyValueStorage;

    public BiometricUnlockPreferenceRepository(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.keyValueStorage = keyValueStorage;
    }

    /**
     * Whether the user has enabled the biometric unlock option.
     */
    public boolean isBiometricUnlockEnabled() {
        // The default is the salt plus "false", so a missing entry yields false.
        String defaultValue = HashUtilsKt.buildHashInput(false, "7573655F746F7563685F6964");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = defaultValue.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");

        // This reads the global TermiusStorage storage, not the keyValueStorage field.
        String storedValue = new String(
                TermiusStorage.getInstance().getKeyValueStorage().get("7573655F746F7563685F6964", bytes),
                charset);
        // A value that lacks the salt prefix, or is shorter than the salt plus four characters,
        // also gives false. The salt plus "true" gives true.
        return HashUtilsKt.verifyHash(storedValue, "7573655F746F7563685F6964", false);
    }
}
