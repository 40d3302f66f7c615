package com.server.auditor.ssh.client.encryption;

import javax.crypto.SecretKey;

import keystore.KeyValueStorage;

/**
 * Keeps the account's keys in the encrypted key-value storage: the local key, and the encryption
 * and HMAC keys derived from the master password.
 */
public class EncryptionKeyStorage {

    public enum KeyTypes {
        LOCAL("6C6F63616C5F7365637265745F6B6579"),
        ENCRIPTION("72656D6F74655F7365637265745F6B6579"),
        HMAC("72656D6F74655F686D61635F7365637265745F6B6579");

        /** The name the key is stored under (the hex of local_secret_key and so on). */
        public final String storageKey;

        KeyTypes(String storageKey) {
            this.storageKey = storageKey;
        }
    }

    private final KeyValueStorage storage;

    public EncryptionKeyStorage(KeyValueStorage storage) {
        this.storage = storage;
    }

    public void saveKey(KeyTypes type, SecretKey key) {
        storage.put(type.storageKey, key.getEncoded());
    }

    public boolean hasAllKeys() {
        for (KeyTypes type : KeyTypes.values()) {
            if (storage.get(type.storageKey, new byte[0]).length == 0) {
                return false;
            }
        }
        return true;
    }
}
