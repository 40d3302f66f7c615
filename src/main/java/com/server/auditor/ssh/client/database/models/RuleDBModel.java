/*
 * Holds one port forwarding rule and moves it between a Cursor, ContentValues and a Parcel. Each
 * path handles the SyncableModel part first and then the fields in one order. The class also
 * implements IPFRule, so the same object can be handed to the forwarding code. That code takes the
 * rule's id from the local database row.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;
import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule;

/**
 * A port forwarding rule of a host. A row of the port_forwarding table.
 */
public class RuleDBModel extends SyncableModel implements IPFRule {

    /**
     * A primitive long, so a rule always carries some host id, which is zero if it was never set.
     */
    private long hostId;
    /**
     * Stored under the generic Column.TYPE, just as host below is stored under the generic
     * Column.HOST.
     */
    private String type;
    private String boundAddress;
    private int localPort;
    private String host;
    private int remotePort;
    private String label;

    public RuleDBModel(long hostId, String type, String boundAddress, int localPort, String host, int remotePort, String label) {
        this.hostId = hostId;
        this.type = type;
        this.boundAddress = boundAddress;
        this.localPort = localPort;
        this.host = host;
        this.remotePort = remotePort;
        this.label = label;
    }

    public RuleDBModel(Cursor cursor) {
        super(cursor);
        hostId = getLong(cursor, Column.HOST_ID);
        type = getString(cursor, Column.TYPE);
        boundAddress = getString(cursor, Column.BOUND_ADDRESS);
        localPort = getInt(cursor, Column.LOCAL_PORT);
        host = getString(cursor, Column.HOST);
        remotePort = getInt(cursor, Column.REMOTE_PORT);
        // The label is read from Column.RULE_LABEL rather than from a shared label column.
        label = getString(cursor, Column.RULE_LABEL);
    }

    /**
     * Reads in the same order writeToParcel writes: hostId, type, boundAddress, localPort, host,
     * remotePort, label; a mismatch would shift every later field.
     */
    protected RuleDBModel(Parcel in) {
        super(in);
        hostId = in.readLong();
        type = in.readString();
        boundAddress = in.readString();
        localPort = in.readInt();
        host = in.readString();
        remotePort = in.readInt();
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(hostId);
        dest.writeString(type);
        dest.writeString(boundAddress);
        dest.writeInt(localPort);
        dest.writeString(host);
        dest.writeInt(remotePort);
        dest.writeString(label);
    }

    public static final Parcelable.Creator<RuleDBModel> CREATOR = new Parcelable.Creator<RuleDBModel>() {
        @Override
        public RuleDBModel createFromParcel(Parcel in) {
            return new RuleDBModel(in);
        }

        @Override
        public RuleDBModel[] newArray(int size) {
            return new RuleDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        // Starts from the base values so the synced columns are kept, then adds the seven rule
        // columns.
        ContentValues values = super.toContentValues();
        values.put(Column.HOST_ID, hostId);
        values.put(Column.TYPE, type);
        values.put(Column.BOUND_ADDRESS, boundAddress);
        values.put(Column.LOCAL_PORT, localPort);
        values.put(Column.HOST, host);
        values.put(Column.REMOTE_PORT, remotePort);
        values.put(Column.RULE_LABEL, label);
        return values;
    }

    public long getHostId() {
        return hostId;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBoundAddress() {
        return boundAddress;
    }

    public void setBoundAddress(String boundAddress) {
        this.boundAddress = boundAddress;
    }

    public int getLocalPort() {
        return localPort;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Satisfies IPFRule with the local row id from the base class; the rule keeps no id field of
     * its own.
     */
    @Override
    public long getId() {
        return getIdInDatabase();
    }
}
