/*
 * Moxy view contract for choosing a credentials mode during team vault setup. The presenter passes
 * it callbacks for picking a mode, along with the data to render.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.presenters.SetupTeamVaultCredentialsModePresenter;

import java.util.List;

import moxy.MvpView;

public interface SetupTeamVaultCredentialsModeView extends MvpView {
    void showModeDetails(int titleResId, boolean enabled, String selectedMode);

    void showCredentialsMode(SetupTeamVaultCredentialsModePresenter.CredentialsModeCallback credentialsModeCallback);

    /**
     * The list is raw, so the compiler does not check its element type here.
     */
    void showModes(List pairs, boolean multiModes, String selectedModeUuid);

    void showFinish();

    void showItemCount(int itemCount);

    void showStart();

    void setEditable(boolean editable);

    void showModeSelection(SetupTeamVaultCredentialsModePresenter.ModeSelectionCallback modeSelectionCallback);

    void showModeIndex(int modeIndex);

    void setNextEnabled(boolean nextEnabled);

    void setProgressVisible(boolean visible);
}
