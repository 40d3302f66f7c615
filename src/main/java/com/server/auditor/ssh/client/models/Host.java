package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.LocalProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;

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
}
