/*
 * Applies a secret key by setting it as the local key on the shared storage instance from
 * getInstance().
 */
package app.crypto.keys;

import com.server.auditor.ssh.client.app.TermiusStorage;

import javax.crypto.SecretKey;

import crypto.KeyHandler;

public class LocalKeyHandler implements KeyHandler{

    @Override
    public void applyKey(SecretKey key) {
        TermiusStorage.getInstance().setLocalKey(key);
    }
}
