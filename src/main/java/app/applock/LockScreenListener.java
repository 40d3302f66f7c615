/*
 * Callbacks a lock screen raises on close, back, cancel and retry, and to switch between unlock
 * screens.
 */
package app.applock;

public interface LockScreenListener {

    void close();

    void onBack();

    void onCanceled();

    void showPin();

    void showPinScreen();

    void onRetry();

    void showPatternUnlock();

    void showUnderAttack();

    void onVisible();
}
