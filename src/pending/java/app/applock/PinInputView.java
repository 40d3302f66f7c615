package app.applock;

/**
 * Controls of the code input widget.
 */
public interface PinInputView {

    void clearInput();

    void hideKeyboard();

    void setBiometricVisible(boolean visible);

    void setCancelButtonVisible(boolean visible);

    void setTitle(String title);

    void showError();

    void showInputKeyboard();
}
