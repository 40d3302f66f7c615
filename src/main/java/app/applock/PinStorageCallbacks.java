/*
 * Setters for PIN storage settings: attempts, lock time, PIN length and storage key.
 */
package app.applock;

public interface PinStorageCallbacks {

    void setAttempts(int attempts);

    void setLockTime(long lockTime);

    void setPinLength(int length);

    void setStorageKey(String storageKey);
}
