/*
 * Holds one SSH config's chain of jump hosts and moves it between the database and Android
 * parcels. The cursor constructor and toContentValues handle the database side, and the Parcel
 * constructor and writeToParcel handle parcels. The base SyncableModel handles its own fields
 * first in each direction, and these two fields follow.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

/**
 * The hosts an SSH config jumps through, as a list of host ids. A row of the chain_hosts table.
 */
public class ChainHostsDBModel extends SyncableModel {

    /**
     * Boxed, so a missing config id stays null through the cursor, the parcel and the
     * ContentValues.
     */
    private Long sshConfigId;
    private String chainigHosts;

    /**
     * For rows made in code. The implicit super() call sets up the base fields, not a cursor.
     */
    public ChainHostsDBModel(Long sshConfigId, String chainigHosts) {
        this.sshConfigId = sshConfigId;
        this.chainigHosts = chainigHosts;
    }

    public ChainHostsDBModel(Cursor cursor) {
        super(cursor);
        sshConfigId = getLongOrNull(cursor, Column.SSH_CONFIG_ID);
        chainigHosts = getString(cursor, Column.CHAINING_HOSTS);
    }

    protected ChainHostsDBModel(Parcel in) {
        super(in);
        // Must read in the same order writeToParcel writes: the base fields, then the config id,
        // then the chain string.
        sshConfigId = (Long) in.readValue(Long.class.getClassLoader());
        chainigHosts = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue, not writeLong, so a null id survives the round trip.
        dest.writeValue(sshConfigId);
        dest.writeString(chainigHosts);
    }

    public static final Parcelable.Creator<ChainHostsDBModel> CREATOR = new Parcelable.Creator<ChainHostsDBModel>() {
        @Override
        public ChainHostsDBModel createFromParcel(Parcel in) {
            return new ChainHostsDBModel(in);
        }

        @Override
        public ChainHostsDBModel[] newArray(int size) {
            return new ChainHostsDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put(Column.SSH_CONFIG_ID, sshConfigId);
        values.put(Column.CHAINING_HOSTS, chainigHosts);
        return values;
    }

    public Long getSshConfigId() {
        return sshConfigId;
    }

    public void setSshConfigId(Long sshConfigId) {
        this.sshConfigId = sshConfigId;
    }

    public String getChainigHosts() {
        return chainigHosts;
    }

    public void setChainigHosts(String chainigHosts) {
        this.chainigHosts = chainigHosts;
    }
}
