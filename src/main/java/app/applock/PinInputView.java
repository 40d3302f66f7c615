/*
 * PIN input view operations, each returning a coroutines Job for the requested change.
 */
package app.applock;

import kotlinx.coroutines.Job;

public interface PinInputView {

    Job clearInput();

    Job hideKeyboard();

    Job setBiometricVisible(boolean visible);

    Job setCancelVisible(boolean visible);

    Job setTitle(String title);

    Job showError();

    Job showKeyboard();
}
