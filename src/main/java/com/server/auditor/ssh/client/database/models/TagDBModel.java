/*
 * Maps a tag, whose only own field is its title, between a cursor row, ContentValues and a Parcel
 * on top of the SyncableModel fields. It also orders tags by title for sorting.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

/**
 * A tag that labels hosts. A row of the tags table.
 */
public class TagDBModel extends SyncableModel implements Comparable<TagDBModel> {

    private String title;

    /**
     * A new, unsaved tag: server id -1 and status 1, so it is sent on the next sync.
     */
    public TagDBModel(String title) {
        this.title = title;
    }

    public TagDBModel(Cursor cursor) {
        super(cursor);
        title = getString(cursor, Column.TITLE);
    }

    protected TagDBModel(Parcel in) {
        super(in);
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
    }

    public static final Parcelable.Creator<TagDBModel> CREATOR = new Parcelable.Creator<TagDBModel>() {
        @Override
        public TagDBModel createFromParcel(Parcel in) {
            return new TagDBModel(in);
        }

        @Override
        public TagDBModel[] newArray(int size) {
            return new TagDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put(Column.TITLE, title);
        return values;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Tags sort by title. */
    @Override
    public int compareTo(TagDBModel other) {
        // Ignores case, so "alpha" sorts before "Beta" and "Web" equals "web" (result 0).
        // String.valueOf turns a null title into the text "null" instead of throwing, so such a
        // tag sorts between "nginx" and "ops".
        return String.valueOf(title).compareToIgnoreCase(String.valueOf(other.title));
    }
}
