package app.presentation.callbacks;

import keychain.KeychainFragment;

/**
 * Holds the presenter reference for the keychain container; it adds no behavior of its own.
 */
public final class PresenterCallback implements KeychainFragment.ContainerListener {

    public final EditProxyFragment presenter;

    public PresenterCallback(EditProxyFragment presenter) {
        this.presenter = presenter;
    }
}
