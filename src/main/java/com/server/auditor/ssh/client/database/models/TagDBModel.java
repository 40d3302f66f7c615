package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;

/**
 * A tag that labels hosts. A row of the tags table.
 */
public class TagDBModel extends SyncableModel {

    private String title;

    public TagDBModel(String title) {
        this.title = title;
    }

    public TagDBModel(Cursor cursor) {
        super(cursor);
        title = getString(cursor, Column.TITLE);
    }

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
}
