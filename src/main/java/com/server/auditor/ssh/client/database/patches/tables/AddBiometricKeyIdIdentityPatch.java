/*
 * Adds a nullable integer biometric_key_id column to the identity table, leaving NULL in every
 * existing row.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddBiometricKeyIdIdentityPatch extends AbsPatch {
    public static final int $stable = 8;

    @Override // com.server.auditor.ssh.client.database.patches.AbsPatch
    public void apply(SQLiteDatabase db, Context ct) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(ct, "ct");
        // SQLite rejects a column that already exists, so applying this patch to a database that
        // has it makes execSQL throw.
        db.execSQL("ALTER TABLE identity ADD COLUMN biometric_key_id INTEGER DEFAULT NULL");
    }
}
