/*
 * Questions and actions for a PIN screen: whether a PIN, pattern or biometrics can be used,
 * checking and handling entered sequences, and finishing or cancelling unlock.
 */
package app.applock;

import java.util.List;

public interface PinScreenCallbacks {

    boolean canUseBiometric();

    void finishUnlock();

    boolean hasPin();

    boolean isLocked();

    boolean isPatternSet();

    boolean isPinSet();

    boolean isValidSequence(List sequence);

    void onCancel();

    void onSequenceEntered(List sequence);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
