/*
 * Maps one tag-to-host link between a cursor row, ContentValues and a Parcel, adding the tag id
 * and host id after the SyncableModel fields. The ids are primitive longs, so unlike the
 * config-identity links this model never holds a null id. They are written with writeLong and read
 * back with readLong in the same order.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

/**
 * The link of a tag to a host. A row of the tag_host table.
 */
public class TagHostDBModel extends SyncableModel {

    private long tagId;
    private long hostId;

    /**
     * A new, unsaved link: server id -1 and status 1, so it is sent on the next sync.
     */
    public TagHostDBModel(long tagId, long hostId) {
        this.tagId = tagId;
        this.hostId = hostId;
    }

    public TagHostDBModel(Cursor cursor) {
        super(cursor);
        // Read as primitives. The cursor must include both columns on its current row, or
        // getColumnIndexOrThrow throws.
        tagId = getLong(cursor, Column.TAG_ID);
        hostId = getLong(cursor, Column.HOST_ID);
    }

    protected TagHostDBModel(Parcel in) {
        super(in);
        // Tag id then host id, after the superclass fields, matching writeToParcel.
        tagId = in.readLong();
        hostId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(tagId);
        dest.writeLong(hostId);
    }

    public static final Parcelable.Creator<TagHostDBModel> CREATOR = new Parcelable.Creator<TagHostDBModel>() {
        @Override
        public TagHostDBModel createFromParcel(Parcel in) {
            return new TagHostDBModel(in);
        }

        @Override
        public TagHostDBModel[] newArray(int size) {
            return new TagHostDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put(Column.TAG_ID, tagId);
        values.put(Column.HOST_ID, hostId);
        return values;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public long getHostId() {
        return hostId;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }
}
