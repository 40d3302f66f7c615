package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

/**
 * Gives package the encrypted_with column that every other synced table has, which
 * MigrateOfIsSharedPatch then fills.
 */
public final class AddPackageEncryptedWithPatch extends AbsPatch {

    @Override // com.server.auditor.ssh.client.database.patches.AbsPatch
    public void apply(SQLiteDatabase db, Context ct) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(ct, "ct");
        db.execSQL("ALTER TABLE package ADD COLUMN encrypted_with INTEGER DEFAULT NULL");
    }
}
