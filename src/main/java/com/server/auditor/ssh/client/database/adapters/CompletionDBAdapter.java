/*
 * Reads, counts, deletes and batch-inserts completion_dictionary rows directly through the shared
 * helper. That table has no status column, so it does not use DbAdapterAbstract, and the writes
 * here send no table-change notification. Each row read is turned into a CompletionDBModel
 * together with the cryptor passed in at construction.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.CompletionDBModel;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.LegacyCryptor;

/**
 * The rows of the completion_dictionary table (the commands typed in terminals).
 */
public class CompletionDBAdapter {

    private final SQLiteHelper helper;
    private final LegacyCryptor cryptor;

    public CompletionDBAdapter(SQLiteHelper helper, LegacyCryptor cryptor) {
        this.helper = helper;
        this.cryptor = cryptor;
    }

    /**
     * The selection is raw SQL with no arguments; null reads every row.
     */
    public List<CompletionDBModel> getItemList(String selection) {
        List<CompletionDBModel> items = new ArrayList<>();
        // The cursor is closed even if a model constructor throws.
        try (Cursor cursor = helper.getReadableDatabase().query(Table.COMPLETION_DICTIONARY, null, selection, null, null, null, null)) {
            while (cursor.moveToNext()) {
                items.add(new CompletionDBModel(cursor, cryptor));
            }
        }
        return items;
    }

    public int getItemCount(String selection) {
        // Only _id is fetched, because the count needs no other column.
        try (Cursor cursor = helper.getReadableDatabase().query(Table.COMPLETION_DICTIONARY, new String[]{"_id"}, selection, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * A null where deletes every row. Returns the number of rows deleted.
     */
    public int remove(String where) {
        return helper.getWritableDatabase().delete(Table.COMPLETION_DICTIONARY, where, null);
    }

    public void bulkInsert(ContentValues[] values) {
        SQLiteDatabase database = helper.getWritableDatabase();
        // One transaction commits the whole batch at once. insert reports a failed row by
        // returning -1 rather than throwing, so that row is skipped and the others still commit.
        database.beginTransaction();
        try {
            for (ContentValues row : values) {
                database.insert(Table.COMPLETION_DICTIONARY, null, row);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
