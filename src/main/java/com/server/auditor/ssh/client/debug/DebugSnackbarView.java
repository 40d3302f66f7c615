/*
 * Declares view callbacks for a presenter to drive, plus a static bridge that lets callers omit
 * the snackbar message and fills in an empty string before delegating to showInfoSnackbar.
 */
package com.server.auditor.ssh.client.debug;

import moxy.MvpView;

public interface DebugSnackbarView extends MvpView {

    // Default-argument bridge: bit 0 of the mask means the message was omitted and defaults to an empty string
    static void showInfoSnackbar$default(DebugSnackbarView view, String message, int mask, Object unused) {
        // A non-null last argument marks a super call, which this bridge refuses by throwing.
        if (unused != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInfoSnackbar");
        }
        // For example, mask 1 sends an empty message and mask 0 passes message as given; other
        // bits of mask are ignored.
        view.showInfoSnackbar((mask & 1) != 0 ? "" : message);
    }

    void setSaveButtonEnabled(boolean enabled);

    void setCancelable(boolean cancelable);

    void clearInputs();

    void showEmptyState();

    void hideEmptyState();

    void setSwitchChecked(boolean isChecked);

    void showMessageRes(int messageRes);

    void setRetryVisible(boolean visible);

    void showInfoSnackbar(String message);

    void hideLoading();

    void setLoadingIndicator(boolean active);

    void showRetryButton();

    void dismissDialog();

    void showDebugId();

    void setDebugEnabled(boolean enabled);

    void setProgressVisible(boolean visible);

    void setErrorVisible(boolean visible);

    void setActionEnabled(boolean enabled);
}
