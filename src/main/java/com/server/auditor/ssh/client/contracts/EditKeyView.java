/*
 * Moxy view contract for a screen that edits a key: it shows the key and its address, toggles the
 * name, save, generate and password controls, and shows progress, errors, help and messages, or
 * closes the screen.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData;
import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.MvpView;

public interface EditKeyView extends MvpView {

    /**
     * Takes the key as a raw string, while showKeyData takes it as an EditKeyData object.
     */
    void showKeyInfo(String privateKeyData, String address);
    void showTitle(String title);

    void setEnabled(boolean enabled);

    /**
     * The state comes from ProgressButton, so the save button's progress look is driven through
     * this view.
     */
    void setButtonState(ProgressButton.ButtonState buttonState);

    void showKeyData(EditKeyData privateKeyData, String address);

    void setSaveEnabled(boolean enabled);

    void setProgressVisible(boolean isVisible);

    void clearInput();

    void showError();

    void setPasswordVisible(boolean isVisible);

    void showHelp(final HelpMessage keyMessage);

    void hideProgress();

    void setNameEnabled(boolean nameEnabled);

    void setVisible(boolean isVisible);

    void showMessage(String value);

    void finishScreen();

    void setGenerateEnabled(boolean generateEnabled);

}
