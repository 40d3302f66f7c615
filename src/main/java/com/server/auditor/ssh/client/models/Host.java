package com.server.auditor.ssh.client.models;

/**
 * A saved host of the vault: a connection target with its local id, its id on the server and the
 * times the list is sorted by.
 */
public class Host extends BaseConnection {
    private Long id;
    private Long hostRemoteId;
    private String updatedAt;
    private String sortingByDateField;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
}
