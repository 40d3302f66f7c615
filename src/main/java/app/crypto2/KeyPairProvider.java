/*
 * Contract for supplying a key pair and its public key bytes.
 */
package app.crypto2;

import com.valmenex.termius.libtermius.crypto.KeyPair;

public interface KeyPairProvider {
    KeyPair getKeyPair();
    byte[] getPublicKeyBytes();
}
