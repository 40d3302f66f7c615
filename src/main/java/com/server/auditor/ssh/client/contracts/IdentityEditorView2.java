/*
 * Moxy view contract for an identity editor form that extends CredentialsView with setters for
 * name, username, password, passphrase and hostname. It also declares per-field error texts and
 * visibility, enabled and required flags. Each method pushes one piece of state to the view, and
 * the interface sets no order of calls.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout;

import app.calteto.CalteToData;

public interface IdentityEditorView2 extends CredentialsView {
    void setIdentityEnabled(boolean enabled);
    void setIdentityName(String name);
    void setNameError(String error);
    void setLabelText(String label);
    void setLabelVisible(boolean visible);
    void setEditorMode(IdentityEditorLayout.IdentityEditorMode mode);
    /**
     * Shows or hides one field of IdentityEditorLayout, picked by its FieldType.
     */
    void setLayoutState(IdentityEditorLayout.FieldType item, boolean visible);
    void setUsername(String username);
    void setUsernameError(String error);
    void setSaveVisible(boolean visible);
    /**
     * Pairs the credential type with a visibility flag in one call.
     */
    void setCredentialType(CalteToData authType, boolean visible);
    void setKeyEnabled(boolean enabled);
    void setPasswordEnabled(boolean enabled);
    void setKeyAuthEnabled(boolean enabled);
    void setSpinnerVisible(boolean visible);
    void setPassword(String password);
    void setPassphrase(String passphrase);
    void setPassphraseRequired(boolean required);
    void setPasswordRequired(boolean required);
    void setPassphraseError(String error);
    void setHostname(String hostname);
    void setHostnameError(String error);
}
