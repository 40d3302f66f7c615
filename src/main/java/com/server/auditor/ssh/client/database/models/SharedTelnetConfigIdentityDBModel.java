/*
 * Links a Telnet config to an identity by their two ids and moves that pair between a Cursor,
 * ContentValues and a Parcel, after the SyncableModel part. Through ConfigIdentityDbModelInterface
 * it exposes the identity id to code that handles config identities without knowing the concrete
 * row type.
 */
package com.server.auditor.ssh.client.database.models;

import com.server.auditor.ssh.client.database.adapters.ConfigIdentityDbModelInterface;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

/**
 * The identity of a Telnet config as shared in a team vault. A row of the shared_telnet_config_identity table.
 */
public class SharedTelnetConfigIdentityDBModel extends SyncableModel implements ConfigIdentityDbModelInterface {

    /**
     * Both ids are nullable Longs, so either side of the link can be absent.
     */
    private Long telnetConfigId;
    private Long identityId;

    public SharedTelnetConfigIdentityDBModel(Long telnetConfigId, Long identityId) {
        this.telnetConfigId = telnetConfigId;
        this.identityId = identityId;
    }

    public SharedTelnetConfigIdentityDBModel(Cursor cursor) {
        super(cursor);
        // Both ids are read as nullable Longs, so an empty column stays null instead of becoming a
        // number.
        telnetConfigId = getLongOrNull(cursor, Column.TELNET_CONFIG_ID);
        identityId = getLongOrNull(cursor, Column.IDENTITY_ID);
    }

    /**
     * Reads telnetConfigId and then identityId, the order writeToParcel writes them; readValue
     * keeps a null id null.
     */
    protected SharedTelnetConfigIdentityDBModel(Parcel in) {
        super(in);
        telnetConfigId = (Long) in.readValue(Long.class.getClassLoader());
        identityId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(telnetConfigId);
        dest.writeValue(identityId);
    }

    public static final Parcelable.Creator<SharedTelnetConfigIdentityDBModel> CREATOR = new Parcelable.Creator<SharedTelnetConfigIdentityDBModel>() {
        @Override
        public SharedTelnetConfigIdentityDBModel createFromParcel(Parcel in) {
            return new SharedTelnetConfigIdentityDBModel(in);
        }

        @Override
        public SharedTelnetConfigIdentityDBModel[] newArray(int size) {
            return new SharedTelnetConfigIdentityDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put(Column.TELNET_CONFIG_ID, telnetConfigId);
        values.put(Column.IDENTITY_ID, identityId);
        return values;
    }

    public Long getTelnetConfigId() {
        return telnetConfigId;
    }

    public void setTelnetConfigId(Long telnetConfigId) {
        this.telnetConfigId = telnetConfigId;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }

    /**
     * Returns the same value as getIdentityId, for callers that see only the interface.
     */
    @Override
    public Long getIdentityIdOfConfig() {
        return getIdentityId();
    }
}
