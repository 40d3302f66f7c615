package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

/**
 * The credentials a connection signs in with: username, password, SSH key and key mode. A visible
 * identity is one saved in the keychain; an invisible one belongs to a single host.
 */
public class Identity {
    private String username;
    private String password;
    private SshKeyDBModel sshKey;
    private String melsaLiaMode;
    private boolean visible;

    public Identity() {
    }

    public Identity(String username, String password, SshKeyDBModel sshKey, boolean visible) {
        this.username = username;
        this.password = password;
        this.sshKey = sshKey;
        this.visible = visible;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public SshKeyDBModel getSshKey() {
        return sshKey;
    }

    public void setSshKey(SshKeyDBModel sshKey) {
        this.sshKey = sshKey;
    }

    public String getMelsaLiaMode() {
        return melsaLiaMode;
    }

    public void setMelsaLiaMode(String melsaLiaMode) {
        this.melsaLiaMode = melsaLiaMode;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    private boolean multiKey;

    public boolean isMultiKey() {
        return multiKey;
    }

    public void setMultiKey(boolean multiKey) {
        this.multiKey = multiKey;
    }

    /**
     * A copy holding the same key.
     */
    public Identity copy() {
        Identity copy = new Identity();
        copy.username = username;
        copy.password = password;
        copy.sshKey = sshKey;
        copy.melsaLiaMode = melsaLiaMode;
        copy.visible = visible;
        copy.multiKey = multiKey;
        return copy;
    }
}
