/*
 * Operations an unlock presenter can call on its view. These clear input, show the keyboard,
 * biometric prompt, errors and remaining attempts, switch the pattern display mode, and show
 * locked, unlocked, loading or success states.
 */
package app.applock;

import com.server.auditor.ssh.client.pincode.pattern.widget.LockPatternView;

public interface PinLockView {

    void clearInput();

    void finishUnlock();

    void hideError();

    void hideProgress();

    void setAttemptsLeft(int attemptsLeft);

    void setBiometricEnabled(boolean enabled);

    void setFingerprint(boolean enabled);

    void setLoading(boolean loading);

    void setPatternDisplayMode(LockPatternView.DisplayMode displayMode);

    void setPattern(boolean enabled);

    void setPinEnabled(boolean enabled);

    void setRetryEnabled(boolean enabled);

    void showBiometricPrompt();

    void showCancelled();

    void showKeyboard();

    void showLockError();

    void showMessage(String message);

    void showLockedState();

    void showSuccess();

    void showUnlockedState();

    void resetLockState();

    void showLoading();
}
