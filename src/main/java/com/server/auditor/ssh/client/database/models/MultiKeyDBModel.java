/*
 * Holds a multi-key's name and username and moves them between a Cursor, ContentValues and a
 * Parcel. Each path handles the SyncableModel part first and then the two fields in one fixed
 * order.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

/**
 * The team's multi-key: its name and the username that goes with it. A row of the multi_key table.
 */
public class MultiKeyDBModel extends SyncableModel {

    private String name;
    private String username;

    public MultiKeyDBModel(String name, String username) {
        this.name = name;
        this.username = username;
    }

    public MultiKeyDBModel(Cursor cursor) {
        super(cursor);
        // Both values come from the MULTI_KEY_ columns, not from the generic USERNAME column that
        // identities use.
        name = getString(cursor, Column.MULTI_KEY_NAME);
        username = getString(cursor, Column.MULTI_KEY_USERNAME);
    }

    /**
     * Must read name and then username, the order in which writeToParcel writes them.
     */
    protected MultiKeyDBModel(Parcel in) {
        super(in);
        name = in.readString();
        username = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(username);
    }

    public static final Parcelable.Creator<MultiKeyDBModel> CREATOR = new Parcelable.Creator<MultiKeyDBModel>() {
        @Override
        public MultiKeyDBModel createFromParcel(Parcel in) {
            return new MultiKeyDBModel(in);
        }

        @Override
        public MultiKeyDBModel[] newArray(int size) {
            return new MultiKeyDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        // Starts from the base class values, then adds the two multi-key columns on top.
        ContentValues values = super.toContentValues();
        values.put(Column.MULTI_KEY_NAME, name);
        values.put(Column.MULTI_KEY_USERNAME, username);
        return values;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
