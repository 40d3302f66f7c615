package com.valmenex.termius.libtermius.crypto;

/**
 * Entry to the native crypto systems that encrypt vault data. Init must succeed before a system is
 * made; a system that could not be set up reports it through getLastError.
 */
public final class Crypto {
    private Crypto() {
    }

    public static native boolean Init();

    public static final class Systems {
        private Systems() {
        }

        /**
         * Symmetric encryption with a key derived from the password and salt.
         */
        public static native CryptoSystem FromPassword(byte[] password, byte[] salt);

        /**
         * Symmetric encryption with the given 32-byte key.
         */
        public static native CryptoSystem FromEncryptionKey(byte[] key);

        /**
         * Public key encryption between the key pair's public key and its private key.
         */
        public static native CryptoSystem FromKeyPair(KeyPair keyPair);

        /**
         * Symmetric encryption with the key that encryptedKey holds, as the owner encrypted it for
         * this member: opened with the owner's public key and the member's private key.
         */
        public static native CryptoSystem ForMember(byte[] ownerPublicKey, byte[] privateKey, byte[] encryptedKey);

        /**
         * Like ForMember for the owner's own copy of the key, which it can also hand on to other
         * members with exchangeSecret.
         */
        public static native CryptoSystemForOwner ForOwner(KeyPair keyPair, byte[] encryptedKey);
    }
}
