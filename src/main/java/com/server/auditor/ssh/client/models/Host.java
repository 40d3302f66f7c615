package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.LocalProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * A saved host of the vault: a connection target with its local id, its id on the server and the
 * times the list is sorted by.
 */
public class Host extends Connection {
    private Long hostRemoteId;
    private String updatedAt;
    private String sortingByDateField;
    private GroupDBModel group;

    public Long getHostRemoteId() {
        return hostRemoteId;
    }

    public void setHostRemoteId(Long hostRemoteId) {
        this.hostRemoteId = hostRemoteId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getSortingByDateField() {
        return sortingByDateField;
    }

    public void setSortingByDateField(String sortingByDateField) {
        this.sortingByDateField = sortingByDateField;
    }

    public Host() {
        setType(ConnectionType.ssh);
    }

    /**
     * A saved host is the host of its own connections.
     */
    @Override
    public Long getHostId() {
        Long hostId = super.getHostId();
        return hostId != null ? hostId : getId();
    }

    public Host(String address) {
        this();
        setHost(address);
    }

    public Host(String address, String alias, SshProperties sshProperties) {
        this(address);
        setAlias(alias);
        setSshProperties(sshProperties);
    }

    public Host(String address, String alias, LocalProperties localProperties) {
        setType(ConnectionType.local);
        setHost(address);
        setAlias(alias);
        setLocalProperties(localProperties);
    }

    private String recentConnectionDate;
    private String interactionDate;
    private int useCounter;
    // A new host, until a vault is chosen for it, goes to the personal vault.
    private VaultKeyId vaultKeyId = VaultKeyId.personal();
    private boolean shared;
    private String credentialsMode;

    /**
     * A host as its database row gives it. The row's operating system name picks the icon type;
     * a name the app has no icon for shows none.
     */
    public Host(Long id, Long remoteId, String address, String alias, SshProperties sshProperties,
                TelnetProperties telnetProperties, LocalProperties localProperties, GroupDBModel group,
                String osModelType, String updatedAt, String recentConnectionDate, String interactionDate,
                int useCounter, String backspaceType, VaultKeyId vaultKeyId) {
        this(address);
        setId(id);
        this.hostRemoteId = remoteId;
        setAlias(alias);
        setSshProperties(sshProperties);
        setTelnetProperties(telnetProperties);
        if (localProperties != null) {
            setType(ConnectionType.local);
            setLocalProperties(localProperties);
        } else if (sshProperties == null && telnetProperties != null) {
            setType(ConnectionType.telnet);
        } else if (sshProperties != null && telnetProperties != null) {
            // Both protocols saved: the connection flow asks which one to use.
            setType(ConnectionType.both_ssh_telnet);
        }
        this.group = group;
        for (HostIconUtil.OsModelType type : HostIconUtil.OsModelType.values()) {
            if (type.name().equals(osModelType)) {
                setOsModelType(type);
            }
        }
        this.updatedAt = updatedAt;
        this.recentConnectionDate = recentConnectionDate;
        this.interactionDate = interactionDate;
        this.useCounter = useCounter;
        setBackspaceType(backspaceType == null || backspaceType.isEmpty() ? null : Boolean.valueOf(backspaceType));
        this.vaultKeyId = vaultKeyId;
    }

    public String getRecentConnectionDate() {
        return recentConnectionDate;
    }

    public String getInteractionDate() {
        return interactionDate;
    }

    public int getUseCounter() {
        return useCounter;
    }

    public VaultKeyId getVaultKeyId() {
        return vaultKeyId;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public String getCredentialsMode() {
        return credentialsMode;
    }

    public void setCredentialsMode(String credentialsMode) {
        this.credentialsMode = credentialsMode;
    }

    /** The group the host sits in, or null at the top level. */
    public GroupDBModel getGroup() {
        return group;
    }

    public void setGroup(GroupDBModel group) {
        this.group = group;
    }

    /**
     * The title of the host's row: its alias, or its address when it has none.
     */
    public String getHeaderText() {
        String alias = getAlias();
        return alias == null || alias.isEmpty() ? getHost() : alias;
    }

    public void setInteractionDate(String interactionDate) {
        this.interactionDate = interactionDate;
    }

    public void setVaultKeyId(VaultKeyId vaultKeyId) {
        this.vaultKeyId = vaultKeyId;
    }

    /** A local shell host, or a remote machine reached over SSH or Telnet. */
    public com.server.auditor.ssh.client.models.connections.HostType getHostType() {
        return getType() == ConnectionType.local
                ? com.server.auditor.ssh.client.models.connections.HostType.local
                : com.server.auditor.ssh.client.models.connections.HostType.remote;
    }

    /** The host's row with the ids of its saved configs and group. */
    public HostDBModel toDBModel(Long sshConfigId, Long telnetConfigId, Long localConfigId, Long groupId,
                                 String recentConnectionDate, String interactionDate, String credentialsMode) {
        HostDBModel model = patchHostDBModel(new HostDBModel());
        model.setSshConfigId(sshConfigId);
        model.setTelnetConfigId(telnetConfigId);
        model.setLocalConfigId(localConfigId);
        model.setGroupId(groupId);
        model.setRecentConnectionDate(recentConnectionDate);
        model.setInteractionDate(interactionDate);
        model.setCredentialsMode(credentialsMode);
        model.setUseCounter(useCounter);
        return model;
    }

    /** Writes the host's own fields (title, address, group, icon, backspace) over its row. */
    public HostDBModel patchHostDBModel(HostDBModel model) {
        model.setTitle(getAlias());
        model.setAddress(getHost());
        model.setGroupId(group == null ? null : group.getIdInDatabase());
        model.setOsModelType(getOsModelType() == null ? null : getOsModelType().name());
        model.setBackspaceType(getBackspaceType() == null ? null : getBackspaceType().toString());
        model.setShared(shared);
        return model;
    }
}
