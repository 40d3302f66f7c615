/*
 * Produces AES SecretKey objects, either fresh from random bytes or wrapped around stored bytes,
 * and tells an optional KeyListener about each newly generated key.
 */
package app.crypto2;

import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.crashreport.Logger2;

import security.KeyListener;

public class LocalKeyProvider {

    private KeyListener listener;

    public SecretKey generateLocalKey() {
        SecureRandom random = new SecureRandom();
        // 32 random bytes give a 256-bit AES key.
        byte[] keyRaw = new byte[32];
        random.nextBytes(keyRaw);
        SecretKey key = new SecretKeySpec(keyRaw, "AES");
        Logger2.INSTANCE.addBreadcrumbMessage("Generated local encryption key");
        if (listener != null) {
            listener.onKeyGenerated(key);
        }
        return key;
    }

    public SecretKey keyFromBytes(byte[] bytes) {
        // Empty input yields null; other lengths are not checked here, and any exception from
        // SecretKeySpec also yields null.
        if (bytes.length == 0) {
            return null;
        }
        SecretKey secretKey;
        try {
            secretKey = new SecretKeySpec(bytes, "AES");
            return secretKey;
        } catch (Exception ignored) {
            return null;
        }
    }

    public void setListener(KeyListener listener) {
        this.listener = listener;
    }
}
