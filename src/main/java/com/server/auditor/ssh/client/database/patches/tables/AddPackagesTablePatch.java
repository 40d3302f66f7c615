/*
 * Creates the package table, whose rows hold a label, server id, status, timestamps, a shared flag
 * and stored raw API content.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddPackagesTablePatch extends AbsPatch {
    public static final int $stable = 8;

    @Override // com.server.auditor.ssh.client.database.patches.AbsPatch
    public void apply(SQLiteDatabase db, Context ct) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(ct, "ct");
        // There is no IF NOT EXISTS clause, so this throws if package already exists; _id comes
        // from AUTOINCREMENT, and rows inserted without them get id_on_server -1 and status 1.
        db.execSQL("            CREATE TABLE package(\n                _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                label TEXT,\n                id_on_server INTEGER NOT NULL DEFAULT -1,\n                status INTEGER NOT NULL DEFAULT 1,\n                created_at DATETIME,\n                updated_at DATETIME,\n                is_shared BOOLEAN,\n                raw_api_content TEXT DEFAULT NULL\n            );");
    }
}
