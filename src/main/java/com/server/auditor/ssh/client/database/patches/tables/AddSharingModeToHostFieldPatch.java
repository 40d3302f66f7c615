/*
 * Adds a nullable text sharing_mode column to the hosts table inside a transaction, logging the
 * error instead of throwing if SQLite rejects it.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

import app.crashreport.Logger2;

public final class AddSharingModeToHostFieldPatch extends AbsPatch {
    public static final int $stable = 8;

    @Override // com.server.auditor.ssh.client.database.patches.AbsPatch
    public void apply(SQLiteDatabase db, Context ct) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(ct, "ct");
        try {
            try {
                db.beginTransaction();
                db.execSQL("ALTER TABLE hosts ADD COLUMN sharing_mode TEXT DEFAULT NULL");
                // Success is marked only after the ALTER. An SQLiteException, such as one for a
                // column that already exists, skips this line, so endTransaction rolls back and
                // the error goes to Logger2 instead of the caller.
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                Logger2.instance.logException(e);
            }
        } finally {
            db.endTransaction();
        }
    }
}
