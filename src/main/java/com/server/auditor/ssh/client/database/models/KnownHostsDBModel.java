/*
 * Holds one accepted host key as a host name and a public key string, and copies it to and from a
 * Cursor, ContentValues and a Parcel, each time after the SyncableModel part. Equality is by the
 * value of those two strings. Two rows with different database ids but the same host and key
 * therefore compare equal.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

import java.util.Objects;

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
        // The host name is read from, and written to, Column.HOSTNAMES.
        hostname = getString(cursor, Column.HOSTNAMES);
        publicKey = getString(cursor, Column.KEY_PUBLIC);
    }

    /**
     * Read order must match writeToParcel: the super part, then hostname, then publicKey.
     */
    protected KnownHostsDBModel(Parcel in) {
        super(in);
        hostname = in.readString();
        publicKey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(hostname);
        dest.writeString(publicKey);
    }

    public static final Parcelable.Creator<KnownHostsDBModel> CREATOR = new Parcelable.Creator<KnownHostsDBModel>() {
        @Override
        public KnownHostsDBModel createFromParcel(Parcel in) {
            return new KnownHostsDBModel(in);
        }

        @Override
        public KnownHostsDBModel[] newArray(int size) {
            return new KnownHostsDBModel[size];
        }
    };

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

    /** The same host name with the same key. */
    @Override
    public boolean equals(Object o) {
        // Objects.equals makes two null host names, or two null keys, count as equal; the
        // instanceof test also accepts subclasses, and base class fields such as the row id take
        // no part.
        if (this == o) return true;
        if (!(o instanceof KnownHostsDBModel)) return false;
        KnownHostsDBModel other = (KnownHostsDBModel) o;
        return Objects.equals(hostname, other.hostname) && Objects.equals(publicKey, other.publicKey);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so models that are equal always give
        // the same hash code.
        return Objects.hash(hostname, publicKey);
    }
}
