package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import aw.Intrinsics;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddSharingModeFieldPatch extends AbsPatch {
    public static final int $stable = 8;

    @Override // com.server.auditor.ssh.client.database.patches.AbsPatch
    public void apply(SQLiteDatabase db, Context ct) {
        Intrinsics.g(db, "db");
        Intrinsics.g(ct, "ct");
        // Only group_t gains sharing_mode here; hosts gets its own column from a separate patch.
        db.execSQL("ALTER TABLE group_t ADD COLUMN sharing_mode TEXT DEFAULT NULL");
    }
}
