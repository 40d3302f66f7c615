package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;

/**
 * The identity an SSH config signs in with. A row of the ssh_config_identity table.
 */
public class SshConfigIdentityDBModel extends SyncableModel {

    private Long sshConfigId;
    private Long identityId;

    public SshConfigIdentityDBModel(Long sshConfigId, Long identityId) {
        this.sshConfigId = sshConfigId;
        this.identityId = identityId;
    }

    public SshConfigIdentityDBModel(Cursor cursor) {
        super(cursor);
        sshConfigId = getLongOrNull(cursor, Column.SSH_CONFIG_ID);
        identityId = getLongOrNull(cursor, Column.IDENTITY_ID);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put(Column.SSH_CONFIG_ID, sshConfigId);
        values.put(Column.IDENTITY_ID, identityId);
        return values;
    }

    public Long getSshConfigId() {
        return sshConfigId;
    }

    public void setSshConfigId(Long sshConfigId) {
        this.sshConfigId = sshConfigId;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }
}
