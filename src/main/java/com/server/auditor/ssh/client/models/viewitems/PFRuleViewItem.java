package com.server.auditor.ssh.client.models.viewitems;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * A port forwarding rule as the lists show it. Missing from the first commit: written with only
 * the member its built callers use (VaultsFilter reads the rule's vault).
 */
public class PFRuleViewItem {

    private final VaultKeyId vaultKeyId;

    private long id;
    private String ruleType;
    private String label;
    private String description;
    private java.net.URI uri;
    private com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType osModelType =
            com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType.none;
    private String colorScheme;
    private boolean isActive;

    public PFRuleViewItem(VaultKeyId vaultKeyId) {
        this.vaultKeyId = vaultKeyId;
    }

    /** A rule as the session tabs show it: whether its forwarding session is open, and its host's look. */
    public PFRuleViewItem(VaultKeyId vaultKeyId, long id, String ruleType, String label, String description,
                          java.net.URI uri, com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType osModelType,
                          String colorScheme, boolean isActive) {
        this.vaultKeyId = vaultKeyId;
        this.id = id;
        this.ruleType = ruleType;
        this.label = label;
        this.description = description;
        this.uri = uri;
        this.osModelType = osModelType;
        this.colorScheme = colorScheme;
        this.isActive = isActive;
    }

    public long getId() {
        return id;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public java.net.URI getUri() {
        return uri;
    }

    public com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType getOsModelType() {
        return osModelType;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public boolean isActive() {
        return isActive;
    }

    public VaultKeyId getVaultKeyId() {
        return vaultKeyId;
    }

    private Long hostId;
    private String host;
    private String remoteAlias;
    private com.server.auditor.ssh.client.models.properties.SshProperties sshProperties;

    /** The rule's host as the list row and the start of its forwarding session read it. */
    public void setHost(Long hostId, String host, String remoteAlias,
                        com.server.auditor.ssh.client.models.properties.SshProperties sshProperties) {
        this.hostId = hostId;
        this.host = host;
        this.remoteAlias = remoteAlias;
        this.sshProperties = sshProperties;
    }

    public Long getHostId() {
        return hostId;
    }

    public String getHost() {
        return host;
    }

    public String getRemoteAlias() {
        return remoteAlias;
    }

    public com.server.auditor.ssh.client.models.properties.SshProperties getSafeSshProperties() {
        return sshProperties != null ? sshProperties : new com.server.auditor.ssh.client.models.properties.SshProperties();
    }
}
