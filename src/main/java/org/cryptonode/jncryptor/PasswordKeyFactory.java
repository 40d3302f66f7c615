package org.cryptonode.jncryptor;

import javax.crypto.SecretKey;

/**
 * Makes a JNCryptor PasswordKey from a key already derived and its salt (the library keeps that
 * constructor to its own package).
 */
public final class PasswordKeyFactory {

    private PasswordKeyFactory() {
    }

    public static PasswordKey create(SecretKey key, byte[] salt) {
        return new PasswordKey(key, salt);
    }
}
