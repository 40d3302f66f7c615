/*
 * Implements ScreenCallbacks.Listener and keeps the EditProxyFragment it was built with in a
 * public final field.
 */
package app.presentation.callbacks;

import callbacks.ScreenCallbacks;

public final class PresenterCallback implements ScreenCallbacks.Listener {

    public final EditProxyFragment presenter;

    public PresenterCallback(EditProxyFragment presenter) {
        this.presenter = presenter;
    }
}
