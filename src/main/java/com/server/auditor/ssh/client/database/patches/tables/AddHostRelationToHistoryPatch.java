/*
 * Adds a nullable integer host_local_id column to last_connection and to last_connection_cache, so
 * both tables gain the same column.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddHostRelationToHistoryPatch extends AbsPatch {
    public static final int $stable = 8;

    @Override // com.server.auditor.ssh.client.database.patches.AbsPatch
    public void apply(SQLiteDatabase db, Context ct) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(ct, "ct");
        // Each ALTER takes effect on its own, so a failure on the cache table leaves
        // last_connection already changed, and a rerun then fails on the duplicate column.
        db.execSQL("ALTER TABLE last_connection ADD COLUMN host_local_id INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE last_connection_cache ADD COLUMN host_local_id INTEGER DEFAULT NULL");
    }
}
