/*
 * Static helpers that hand an entity and its runtime class to a FieldCryptor for field decryption
 * or encryption, and return what the cryptor gives back. The OrNull variants call decrypt or
 * encrypt and turn failures into a null result, but they catch different sets of exceptions.
 */
package app.crypto;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.synchronization.FailedToEncryptException;

import app.crypto2.CryptoRuntimeException;
import app.crypto2.FieldCryptor;

public abstract class EntityCrypto {
    public static final Object decrypt(FieldCryptor fieldCryptor, Object entity) {
        Intrinsics.checkNotNullParameter(fieldCryptor, "<this>");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The cryptor receives the runtime class from getClass(), not a static type. Its result is
        // returned as is, with no null check.
        return fieldCryptor.decryptFields(entity, entity.getClass());
    }

    public static final Object decryptOrNull(FieldCryptor fieldCryptor, Object entity) {
        Intrinsics.checkNotNullParameter(fieldCryptor, "<this>");
        Intrinsics.checkNotNullParameter(entity, "entity");
        try {
            return decrypt(fieldCryptor, entity);
        } catch (Exception e) {
            // Any Exception, checked or unchecked, becomes null here, so a caller cannot tell
            // which step failed.
            return null;
        }
    }

    public static final Object encrypt(FieldCryptor fieldCryptor, Object entity) {
        Intrinsics.checkNotNullParameter(fieldCryptor, "<this>");
        Intrinsics.checkNotNullParameter(entity, "entity");
        Object encryptFields = fieldCryptor.encryptFields(entity, entity.getClass());
        // Unlike decrypt, a null result is rejected here instead of being returned.
        Intrinsics.checkNotNullExpressionValue(encryptFields, "encrypt(...)");
        return encryptFields;
    }

    public static final Object encryptOrNull(FieldCryptor fieldCryptor, Object entity) {
        Intrinsics.checkNotNullParameter(fieldCryptor, "<this>");
        Intrinsics.checkNotNullParameter(entity, "entity");
        try {
            // Never taken; lets the checked exceptions below be caught although encrypt declares none.
            if (false) {
                throw (IllegalAccessException) null;
            }
            if (false) {
                throw (FailedToEncryptException) null;
            }
            return encrypt(fieldCryptor, entity);
        } catch (IllegalAccessException | IllegalArgumentException | CryptoRuntimeException | FailedToEncryptException e) {
            // Only these four types map to null. Other runtime exceptions from encrypt still
            // propagate, unlike in decryptOrNull.
            return null;
        }
    }
}
