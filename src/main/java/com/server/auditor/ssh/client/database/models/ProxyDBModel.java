/*
 * Holds a proxy's type, host, port and optional identity, and moves them between a Cursor,
 * ContentValues and a Parcel, each after the SyncableModel part. The port is a plain int, while
 * the identity id is a nullable Long. The two therefore go through different Parcel calls.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

/**
 * A proxy that SSH configs connect through. A row of the proxy table.
 */
public class ProxyDBModel extends SyncableModel {

    private String type;
    private String host;
    private int port;
    /**
     * Null when the proxy has no identity; the three-argument constructor leaves it that way.
     */
    private Long identityId;

    public ProxyDBModel(String type, String host, int port) {
        this.type = type;
        this.host = host;
        this.port = port;
    }

    public ProxyDBModel(String type, String host, int port, Long identityId) {
        this.type = type;
        this.host = host;
        this.port = port;
        this.identityId = identityId;
    }

    public ProxyDBModel(Cursor cursor) {
        super(cursor);
        type = getString(cursor, Column.PROXY_TYPE);
        host = getString(cursor, Column.HOST);
        port = getInt(cursor, Column.PORT);
        // Read as a nullable Long, so an empty identity column stays null instead of becoming a
        // number.
        identityId = getLongOrNull(cursor, Column.IDENTITY_ID);
    }

    /**
     * Field order here must match writeToParcel: type, host, port, identityId.
     */
    protected ProxyDBModel(Parcel in) {
        super(in);
        type = in.readString();
        host = in.readString();
        port = in.readInt();
        // readValue pairs with writeValue, so a null identity id survives the Parcel round trip.
        identityId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(type);
        dest.writeString(host);
        dest.writeInt(port);
        dest.writeValue(identityId);
    }

    public static final Parcelable.Creator<ProxyDBModel> CREATOR = new Parcelable.Creator<ProxyDBModel>() {
        @Override
        public ProxyDBModel createFromParcel(Parcel in) {
            return new ProxyDBModel(in);
        }

        @Override
        public ProxyDBModel[] newArray(int size) {
            return new ProxyDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put(Column.PROXY_TYPE, type);
        values.put(Column.HOST, host);
        // The port is stored as an int under Column.PORT, and the identity id is put in even when
        // it is null.
        values.put(Column.PORT, port);
        values.put(Column.IDENTITY_ID, identityId);
        return values;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }
}
