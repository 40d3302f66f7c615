/*
 * Tracks a lock period that can be started, stopped and queried.
 */
package app.applock;

public interface LockTimer {

    long getLockTime();

    long getRemainingTime();

    boolean isLocked();

    void start();

    void stop();
}
