/*
 * Moves one completion-history command between a cursor and ContentValues. The command is
 * decrypted with the given LegacyCryptor when read from a cursor and encrypted when written, so
 * the object holds it as plain text. Column names are written out directly rather than taken from
 * Column.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

import app.crypto2.LegacyCryptor;

/**
 * A command of the terminal's completion history: a row of completion_dictionary, the command
 * kept encrypted with the local key. Two rows are equal when their commands are.
 */
public class CompletionDBModel {

    private long id;
    private final String command;
    private int useCounter;
    private long updated;

    /**
     * The command is kept as given and encrypted only in toContentValues. id and useCounter start
     * at 0.
     */
    public CompletionDBModel(String command, long updated, LegacyCryptor cryptor) {
        this.command = command;
        this.updated = updated;
    }

    public CompletionDBModel(Cursor cursor, LegacyCryptor cryptor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
        // cursor.
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        String stored = cursor.getString(cursor.getColumnIndexOrThrow("command"));
        // A null stored command stays null instead of being passed to decrypt.
        command = stored == null ? null : cryptor.decrypt(stored);
        useCounter = cursor.getInt(cursor.getColumnIndexOrThrow("use_counter"));
        updated = cursor.getLong(cursor.getColumnIndexOrThrow("updated_at"));
    }

    public long getId() {
        return id;
    }

    public String getCommand() {
        return command;
    }

    public int getUseCounter() {
        return useCounter;
    }

    public void setUseCounter(int useCounter) {
        this.useCounter = useCounter;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public ContentValues toContentValues(LegacyCryptor cryptor) {
        ContentValues values = new ContentValues();
        // id is left out of the values. The command is encrypted again on each call, and a null
        // command is put as null.
        values.put("command", command == null ? null : cryptor.encryptString(command));
        values.put("use_counter", useCounter);
        values.put("updated_at", updated);
        return values;
    }

    @Override
    public boolean equals(Object other) {
        // Equality ignores id, useCounter and updated: two rows for the same command with counts 3
        // and 5 are equal. hashCode likewise hashes the command alone.
        return other instanceof CompletionDBModel
                && java.util.Objects.equals(command, ((CompletionDBModel) other).command);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(command);
    }
}
