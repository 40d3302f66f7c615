package com.server.auditor.ssh.client.database.patches;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * One step of the local schema's upgrade: SQLiteHelper applies the patches of each version it
 * passes, in order, inside the upgrade's transaction.
 */
public abstract class AbsPatch {

    public abstract void apply(SQLiteDatabase db, Context ct);
}
