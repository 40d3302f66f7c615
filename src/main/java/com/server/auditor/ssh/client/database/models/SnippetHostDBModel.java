/*
 * Links one snippet to one host by their local ids and moves that pair between a Cursor,
 * ContentValues and a Parcel, after the SyncableModel part.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

/**
 * The link of a snippet to a host it runs on. A row of the snippet_host table.
 */
public class SnippetHostDBModel extends SyncableModel {

    /**
     * Both ids are primitive longs, so neither can be null, and an id that was never set is zero.
     */
    private long snippetId;
    private long hostId;

    public SnippetHostDBModel(long snippetId, long hostId) {
        this.snippetId = snippetId;
        this.hostId = hostId;
    }

    public SnippetHostDBModel(Cursor cursor) {
        super(cursor);
        snippetId = getLong(cursor, Column.SNIPPET_ID);
        hostId = getLong(cursor, Column.HOST_ID);
    }

    /**
     * Reads snippetId and then hostId, matching the order of writeToParcel.
     */
    protected SnippetHostDBModel(Parcel in) {
        super(in);
        snippetId = in.readLong();
        hostId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(snippetId);
        dest.writeLong(hostId);
    }

    public static final Parcelable.Creator<SnippetHostDBModel> CREATOR = new Parcelable.Creator<SnippetHostDBModel>() {
        @Override
        public SnippetHostDBModel createFromParcel(Parcel in) {
            return new SnippetHostDBModel(in);
        }

        @Override
        public SnippetHostDBModel[] newArray(int size) {
            return new SnippetHostDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        // Starts from the base values, then adds the two link columns.
        ContentValues values = super.toContentValues();
        values.put(Column.SNIPPET_ID, snippetId);
        values.put(Column.HOST_ID, hostId);
        return values;
    }

    public long getSnippetId() {
        return snippetId;
    }

    public void setSnippetId(long snippetId) {
        this.snippetId = snippetId;
    }

    public long getHostId() {
        return hostId;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }
}
