package crypto;

import javax.crypto.SecretKey;

/**
 * Takes a key that was made or derived and puts it in use.
 */
public interface KeyHandler {
    void applyKey(SecretKey key);
}
