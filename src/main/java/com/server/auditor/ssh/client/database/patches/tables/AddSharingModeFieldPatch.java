/*
 * Adds a nullable text sharing_mode column to the group_t table.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddSharingModeFieldPatch extends AbsPatch {
    public static final int $stable = 8;

    @Override // com.server.auditor.ssh.client.database.patches.AbsPatch
    public void apply(SQLiteDatabase db, Context ct) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(ct, "ct");
        // No transaction or catch surrounds this, so a duplicate-column error goes straight to the
        // caller, unlike the hosts version of this patch.
        db.execSQL("ALTER TABLE group_t ADD COLUMN sharing_mode TEXT DEFAULT NULL");
    }
}
