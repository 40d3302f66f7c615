package crypto;

/**
 * Told when a key has been stored.
 */
public interface KeyCallback {
    void onStored();
}
