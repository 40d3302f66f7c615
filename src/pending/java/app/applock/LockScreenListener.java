package app.applock;

/**
 * Lifecycle and navigation events raised by the lock screen.
 */
public interface LockScreenListener {

    void close();

    void onBack();

    void onLockDestroyed();

    void onLockPaused();

    void onLockResumed();

    void onRetry();

    void onLockStarted();

    void onLockStopped();

    void onVisible();
}
