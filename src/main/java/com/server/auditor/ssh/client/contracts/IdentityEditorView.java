/*
 * Declares the calls a presenter makes on the identity editor screen, on top of those inherited
 * from CredentialsView, grouped by the fields and controls they drive. Most members are setters or
 * visibility toggles, and the later block serves the SSH config editor's presenter.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.proxy.Proxy;
import com.server.auditor.ssh.client.ui.sshid.data.SshIdSettingsData;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout;

import java.util.List;

public interface IdentityEditorView extends CredentialsView {
    void setLabel(String title);

    /**
     * The boolean parameter is named isShowVaultKeys here and in setPasswordRequired, setAuthType
     * and setKeyVisible; callers pass it under that name.
     */
    void setRequired(boolean isShowVaultKeys);

    void showFieldError(String errorMsg);

    /**
     * Overloaded with the String version further down, so a call with a null literal must cast to
     * pick one.
     */
    void setPasswordRequired(boolean isShowVaultKeys);

    /**
     * The port arrives as text, with the numeric default supplied separately rather than parsed
     * from it.
     */
    void setHostAndPort(String hostname, String port, int defaultPort);

    void setUsername(String username);

    void setKeyGenerationVisible(boolean visible);

    void setGenerateKeyEnabled(boolean enabled);

    void setSaveEnabled(boolean enabled);

    void setHostsVisible(boolean visible);

    void showKeyPicked(VaultKeyId vaultKeyId);

    void setKeyPickListener(IdentityEditorLayout.KeyPickListener pickerListener);

    void setVaultKeyPickListener(IdentityEditorLayout.KeyPickListener vaultKeyPickListener);

    void setNotesVisible(boolean visible);

    void setPassphrase(String passphrase);

    void setFieldState(IdentityEditorLayout.FieldType fieldType, boolean enabled);

    void setToggleField(IdentityEditorLayout.ToggleField toggleField, boolean visible);

    void setAuthEnabled(boolean auth);

    void setProxyEnabled(boolean isProxy);

    void setDirty(boolean hasChanges);

    void setLoading(boolean isLoading);

    /**
     * Paired with setLoading; both can end the loading state, so implementations should keep them
     * consistent.
     */
    void hideLoading();

    void setEditorMode(IdentityEditorLayout.IdentityEditorMode mode);

    void setAuthType(app.calteto.CalteToData authType, boolean isShowVaultKeys);

    void setDescription(String os);

    void setAdvancedVisible(boolean visible);

    void fillForm(String label, boolean isRequired, String hostname, String username);

    void setProxyAndKey(Proxy proxy, VaultKeyId keyId);

    void setKeyVisible(boolean isShowVaultKeys);

    void setTitle2(String title);

    void applySettings(SshIdSettingsData melsaLiaSettings);

    void hideProgress2();

    void setShareEnabled(boolean isTeamExists);

    void setMelsaLiaName(String name);

    void setAlias(String alias);

    void setComment(String melsaLiaName);

    void showError(String s);

    /**
     * Overloaded with the version taking an auth type and a move flag; the argument types select
     * the variant.
     */
    void showVaultKey(VaultKeyId vaultKeyId);

    void showSavedMessage();

    void setKeyName(String keyName);

    void showIdentityName(String name);

    void setPasswordVisible(boolean isShowPassword);

    void showGeneratedKey();

    void hideVaultKey(VaultKeyId vaultKeyId);

    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    void setVaultKeys(List vaultKeys);

    void setPassword(String password);

    void setHostname(String hostname);

    // The SSH config editor's presenter's calls.

    void setHost(String credentialsMode);

    void setIdentityHint(String hint);

    void setInheritedUsername(String username);

    void setSshKeyTitle(String title);

    /** The handed-down password, masked; null: none. */
    void setPasswordRequired(String maskedPassword);

    void setIgnoreUsernameVisible(boolean visible);

    void setKeyFieldsVisible(boolean visible);

    void showIdentityPicker(boolean canShareCredentials);

    /**
     * This overload receives the auth type and whether the key is being moved instead of a key id.
     */
    void showVaultKey(app.calteto.CalteToData authType, boolean isMove);

    void openKeyPickerScreen(VaultKeyId vaultKeyId);

    void openVaultPicker(VaultKeyId vaultKeyId);

    void showEnvironmentEditor();

    /**
     * The index identifies which variable in the environment list the name and value belong to.
     */
    void editEnvironmentVariable(String name, String value, int index);

    /**
     * Closes what showEnvironmentEditor opened.
     */
    void closeEnvironmentEditor();
}
