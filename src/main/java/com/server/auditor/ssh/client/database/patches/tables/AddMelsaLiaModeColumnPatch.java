/*
 * Adds a nullable text ssh_id_mode column to the identity table.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddMelsaLiaModeColumnPatch extends AbsPatch {
    public static final int $stable = 8;

    @Override // com.server.auditor.ssh.client.database.patches.AbsPatch
    public void apply(SQLiteDatabase db, Context ct) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(ct, "ct");
        // Existing identity rows read NULL for ssh_id_mode, and applying the patch again throws
        // because SQLite rejects duplicate columns.
        db.execSQL("ALTER TABLE identity ADD COLUMN ssh_id_mode TEXT DEFAULT NULL");
    }
}
