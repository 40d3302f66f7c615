package com.server.auditor.ssh.client.database.models;

/**
 * A row of the groups table: its local id and title.
 */
public class GroupDBModel {
    private long idInDatabase;
    private String title;

    public long getIdInDatabase() {
        return idInDatabase;
    }

    public void setIdInDatabase(long idInDatabase) {
        this.idInDatabase = idInDatabase;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
