/*
 * Operations a lock screen presenter can call on its view. These toggle the PIN, pattern and
 * fingerprint controls and the loading and cancel states, and show messages, success or
 * cancellation.
 */
package app.applock;

public interface LockScreenView {

    void hideError();

    void hideView();

    void onDismiss();

    void resetPattern();

    void setCancelVisible(boolean visible);

    void setFingerprintEnabled(boolean enabled);

    void setLoading(boolean loading);

    void setPatternEnabled(boolean enabled);

    void setPinLength(int length);

    void showBiometricButton();

    void showCancelled();

    void showKeyboard();

    void showMessage(String message);

    void showPatternView();

    void showPinView();

    void showSuccess();
}
