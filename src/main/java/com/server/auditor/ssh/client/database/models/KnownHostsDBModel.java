package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;

/**
 * A host key the user has accepted. A row of the known_hosts table.
 */
public class KnownHostsDBModel extends SyncableModel {

    private String hostname;
    private String publicKey;

    public KnownHostsDBModel(String hostname, String publicKey) {
        this.hostname = hostname;
        this.publicKey = publicKey;
    }

    public KnownHostsDBModel(Cursor cursor) {
        super(cursor);
        hostname = getString(cursor, Column.HOSTNAMES);
        publicKey = getString(cursor, Column.KEY_PUBLIC);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put(Column.HOSTNAMES, hostname);
        values.put(Column.KEY_PUBLIC, publicKey);
        return values;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
