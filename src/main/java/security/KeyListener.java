package security;

import javax.crypto.SecretKey;

/**
 * Told when a new local key has been generated.
 */
public interface KeyListener {
    void onKeyGenerated(SecretKey key);
}
