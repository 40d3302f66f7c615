/*
 * Copies the encrypted private key, encrypted personal key and public key of a personal key set
 * message into a SyncResult. The conversion fails if any of the three is null.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;
import unnamed.CredentialsOuterClass$PersonalKeySet;

public abstract class PersonalKeySetMapperKt {
    public static final SyncResult toPersonalKeySet(CredentialsOuterClass$PersonalKeySet personalKeySet) {
        Intrinsics.checkNotNullParameter(personalKeySet, "<this>");
        String encryptedPrivateKey = personalKeySet.getEncryptedPrivateKey();
        Intrinsics.checkNotNullExpressionValue(encryptedPrivateKey, "getEncryptedPrivateKey(...)");
        String encryptedPersonalKey = personalKeySet.getEncryptedPersonalKey();
        Intrinsics.checkNotNullExpressionValue(encryptedPersonalKey, "getEncryptedPersonalKey(...)");
        String publicKey = personalKeySet.getPublicKey();
        Intrinsics.checkNotNullExpressionValue(publicKey, "getPublicKey(...)");
        // The argument order is private, personal, then public. All three are strings, so a
        // reordering would compile and go unnoticed.
        return new SyncResult(encryptedPrivateKey, encryptedPersonalKey, publicKey);
    }
}
