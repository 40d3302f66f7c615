package app.applock;

/**
 * Timer that controls the lockout period.
 */
public interface LockTimer {

    long getLockTime();

    long getRemainingTime();

    boolean isRunning();

    void start();

    void stop();
}
