/*
 * Adds a nullable text credentials_mode column to both the hosts and group_t tables.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddGroupHostCredentialsModeColumnPatch extends AbsPatch {
    public static final int $stable = 8;

    @Override // com.server.auditor.ssh.client.database.patches.AbsPatch
    public void apply(SQLiteDatabase db, Context ct) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(ct, "ct");
        // The two ALTER statements run with no transaction here, so if the group_t one fails, the
        // hosts column stays added and a rerun then fails on hosts first.
        db.execSQL("ALTER TABLE hosts ADD COLUMN credentials_mode TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE group_t ADD COLUMN credentials_mode TEXT DEFAULT NULL");
    }
}
