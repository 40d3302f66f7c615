/*
 * Applies a secret key by setting it as the encryption key on the shared storage instance returned
 * by getInstance().
 */
package app.crypto.keys;

import com.server.auditor.ssh.client.app.TermiusStorage;

import javax.crypto.SecretKey;

import crypto.KeyHandler;

public class EncryptionKeyHandler implements KeyHandler {

    @Override
    public void applyKey(SecretKey key) {
        TermiusStorage.getInstance().setEncryptionKey(key);
    }
}
