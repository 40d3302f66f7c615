/*
 * Turns the result of a WebAuthn registration (key info plus attestation object) into an SSH key
 * through the native Webauthn library, with the passphrase set as the options' password under
 * encoding 5. The key is returned only when both its public and private parts are non-blank. Blank
 * parts, or any exception (which is logged), give null.
 */
package app.keygen2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.SKKeyInfo;
import com.valmenex.termius.libtermius.SshKey;
import com.valmenex.termius.libtermius.Webauthn;
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions;

import kotlin.text.StringsKt;

import app.crashreport.Logger2;

public final class WebauthnSshKeyFactory {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Only the password and encoding 5 are set, and the password is set even when the passphrase
     * is empty. Every other option keeps its default.
     */
    private final KeygenOptions buildKeygenOptions(String str) {
        KeygenOptions keygenOptions = new KeygenOptions();
        keygenOptions.setPassword(str);
        keygenOptions.setEncoding(5);
        return keygenOptions;
    }

    public final SshKey generateSshKey(String passphrase, SKKeyInfo keyInfo, byte[] attestationObject) {
        Intrinsics.checkNotNullParameter(passphrase, "passphrase");
        Intrinsics.checkNotNullParameter(keyInfo, "keyInfo");
        Intrinsics.checkNotNullParameter(attestationObject, "attestationObject");
        try {
            SshKey generateKeyOnRegistration = Webauthn.generateKeyOnRegistration(keyInfo, attestationObject, buildKeygenOptions(passphrase));
            String publicKey = generateKeyOnRegistration.getPublicKey();
            // If the library returns a null public key, this throws a NullPointerException, which
            // the catch below turns into a logged null result. The private-key check behaves the
            // same way.
            Intrinsics.checkNotNullExpressionValue(publicKey, "getPublicKey(...)");
            if (!StringsKt.isBlank(publicKey)) {
                String privateKey = generateKeyOnRegistration.getPrivateKey();
                Intrinsics.checkNotNullExpressionValue(privateKey, "getPrivateKey(...)");
                if (!StringsKt.isBlank(privateKey)) {
                    return generateKeyOnRegistration;
                }
            }
            return null;
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
            return null;
        }
    }
}
