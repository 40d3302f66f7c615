/*
 * Adds a nullable text timestamp column to last_connection and last_connection_cache.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddTimestampToHistoryPatch extends AbsPatch {
    public static final int $stable = 8;

    @Override // com.server.auditor.ssh.client.database.patches.AbsPatch
    public void apply(SQLiteDatabase db, Context ct) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(ct, "ct");
        // Existing history rows get NULL here. The two statements are separate, so if the column
        // already exists, each ALTER fails on its own.
        db.execSQL("ALTER TABLE last_connection ADD COLUMN timestamp TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE last_connection_cache ADD COLUMN timestamp TEXT DEFAULT NULL");
    }
}
