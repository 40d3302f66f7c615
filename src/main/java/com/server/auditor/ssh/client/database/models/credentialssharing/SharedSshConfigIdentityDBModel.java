/*
 * Links one SSH config to one identity by their local ids, and moves that link between a Cursor, a
 * Parcel and ContentValues, base fields first through super. Through
 * ConfigIdentityDbModelInterface it answers getIdentityIdOfConfig with its identityId, so code
 * that takes the interface reads this shared link like any other config identity.
 */
package com.server.auditor.ssh.client.database.models.credentialssharing;

import com.server.auditor.ssh.client.database.adapters.ConfigIdentityDbModelInterface;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * The identity of an SSH config as shared in a team vault. A row of the shared_ssh_config_identity table.
 */
public class SharedSshConfigIdentityDBModel extends SyncableModel implements ConfigIdentityDbModelInterface {

    private Long sshConfigId;
    private Long identityId;

    /**
     * There is no empty constructor, so a new link is built with both ids at once; either may be
     * null.
     */
    public SharedSshConfigIdentityDBModel(Long sshConfigId, Long identityId) {
        this.sshConfigId = sshConfigId;
        this.identityId = identityId;
    }

    public SharedSshConfigIdentityDBModel(Cursor cursor) {
        super(cursor);
        sshConfigId = getLongOrNull(cursor, Column.SSH_CONFIG_ID);
        identityId = getLongOrNull(cursor, Column.IDENTITY_ID);
    }

    protected SharedSshConfigIdentityDBModel(Parcel in) {
        super(in);
        // These are read in the same order writeToParcel writes them, sshConfigId then identityId;
        // readValue gives back null for an id that was null.
        sshConfigId = (Long) in.readValue(Long.class.getClassLoader());
        identityId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(sshConfigId);
        dest.writeValue(identityId);
    }

    public static final Parcelable.Creator<SharedSshConfigIdentityDBModel> CREATOR = new Parcelable.Creator<SharedSshConfigIdentityDBModel>() {
        @Override
        public SharedSshConfigIdentityDBModel createFromParcel(Parcel in) {
            return new SharedSshConfigIdentityDBModel(in);
        }

        @Override
        public SharedSshConfigIdentityDBModel[] newArray(int size) {
            return new SharedSshConfigIdentityDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        // The two ids are added to the base class's values; a null id is put as a null column
        // value.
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
     * Delegates to getIdentityId, so a later setIdentityId is seen here too.
     */
    @Override
    public Long getIdentityIdOfConfig() {
        return getIdentityId();
    }
}
