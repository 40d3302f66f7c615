/*
 * Holds one link between an SSH config row and an identity row, and moves it between a database
 * cursor, ContentValues for writing, and a Parcel. SyncableModel handles its common sync fields
 * first, and then the two ids are appended, so each reader must run in the same order as its
 * writer. Both ids are boxed Longs, so a NULL column or an absent value stays null rather than
 * becoming 0.
 */
package com.server.auditor.ssh.client.database.models;

import com.server.auditor.ssh.client.database.adapters.ConfigIdentityDbModelInterface;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

/**
 * The identity an SSH config signs in with. A row of the ssh_config_identity table.
 */
public class SshConfigIdentityDBModel extends SyncableModel implements ConfigIdentityDbModelInterface {

    /**
     * Nullable. Read with getLongOrNull, so a NULL column stays null instead of 0.
     */
    private Long sshConfigId;
    private Long identityId;

    /**
     * Builds a new, unsaved link with the superclass defaults: no server id (-1), status 1 so it
     * is sent on the next sync, and the personal vault key.
     */
    public SshConfigIdentityDBModel(Long sshConfigId, Long identityId) {
        this.sshConfigId = sshConfigId;
        this.identityId = identityId;
    }

    public SshConfigIdentityDBModel(Cursor cursor) {
        super(cursor);
        // The cursor must be on a row and hold these columns as well as the common ones, since
        // getColumnIndexOrThrow throws on a missing column.
        sshConfigId = getLongOrNull(cursor, Column.SSH_CONFIG_ID);
        identityId = getLongOrNull(cursor, Column.IDENTITY_ID);
    }

    protected SshConfigIdentityDBModel(Parcel in) {
        super(in);
        // Must mirror writeToParcel exactly: superclass fields first, then the config id, then the
        // identity id. readValue gives back null wherever null was written.
        sshConfigId = (Long) in.readValue(Long.class.getClassLoader());
        identityId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(sshConfigId);
        dest.writeValue(identityId);
    }

    public static final Parcelable.Creator<SshConfigIdentityDBModel> CREATOR = new Parcelable.Creator<SshConfigIdentityDBModel>() {
        @Override
        public SshConfigIdentityDBModel createFromParcel(Parcel in) {
            return new SshConfigIdentityDBModel(in);
        }

        @Override
        public SshConfigIdentityDBModel[] newArray(int size) {
            return new SshConfigIdentityDBModel[size];
        }
    };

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

    /**
     * Lets code that works through ConfigIdentityDbModelInterface read the identity id the same
     * way from SSH links and Telnet links.
     */
    @Override
    public Long getIdentityIdOfConfig() {
        return getIdentityId();
    }
}
