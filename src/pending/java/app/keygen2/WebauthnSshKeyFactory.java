package app.keygen2;

import aw.DefaultConstructorMarker;
import aw.Intrinsics;

import com.valmenex.termius.libtermius.SKKeyInfo;
import com.valmenex.termius.libtermius.SshKey;
import com.valmenex.termius.libtermius.Webauthn;
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions;

import jw.StringsKt;

import sa.Logger;

/**
 * Turns a WebAuthn registration into an SSH key, encrypted with the given passphrase.
 */
public final class WebauthnSshKeyFactory {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final KeygenOptions buildKeygenOptions(String str) {
        KeygenOptions keygenOptions = new KeygenOptions();
        keygenOptions.setPassword(str);
        // Encoding 5 is the format code sent to the library; SshKeyCreator uses 2.
        keygenOptions.setEncoding(5);
        return keygenOptions;
    }

    public final SshKey generateSshKey(String passphrase, SKKeyInfo keyInfo, byte[] attestationObject) {
        Intrinsics.g(passphrase, "passphrase");
        Intrinsics.g(keyInfo, "keyInfo");
        Intrinsics.g(attestationObject, "attestationObject");
        try {
            SshKey generateKeyOnRegistration = Webauthn.generateKeyOnRegistration(keyInfo, attestationObject, buildKeygenOptions(passphrase));
            String publicKey = generateKeyOnRegistration.getPublicKey();
            Intrinsics.f(publicKey, "getPublicKey(...)");
            // A blank public or private key counts as failure and gives null.
            if (!StringsKt.n0(publicKey)) {
                String privateKey = generateKeyOnRegistration.getPrivateKey();
                Intrinsics.f(privateKey, "getPrivateKey(...)");
                if (!StringsKt.n0(privateKey)) {
                    return generateKeyOnRegistration;
                }
            }
            return null;
        } catch (Exception e) {
            Logger.INSTANCE.logException(e);
            return null;
        }
    }
}
