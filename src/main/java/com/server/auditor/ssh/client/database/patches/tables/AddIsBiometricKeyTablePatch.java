/*
 * Adds a nullable text biometric_alias column to the ssh_key table.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddIsBiometricKeyTablePatch extends AbsPatch {
    public static final int $stable = 8;

    @Override // com.server.auditor.ssh.client.database.patches.AbsPatch
    public void apply(SQLiteDatabase db, Context ct) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(ct, "ct");
        // SQLite reads lowercase null in the DEFAULT clause the same as NULL; the statement throws
        // if ssh_key already has this column.
        db.execSQL("ALTER TABLE ssh_key ADD COLUMN biometric_alias TEXT DEFAULT null");
    }
}
