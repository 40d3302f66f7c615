/*
 * Flags shared rows that have no encrypted_with value by writing -2048 into encrypted_with across
 * a fixed list of entity tables. apply checks both arguments for null, then runs one UPDATE per
 * table name from the static array, in array order. The Context is never used.
 */
package com.server.auditor.ssh.client.database.patches;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MigrateOfIsSharedPatch extends AbsPatch {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    /**
     * Names are concatenated straight into the SQL, so each table must exist and have both
     * is_shared and encrypted_with columns, or execSQL throws and later tables are skipped.
     */
    private static final String[] tableNamesArray;

    /**
     * Mark tables entities with is_shared field that has no encrypted_with column value
     * to trigger them to re-sync
     */
    private final void markEntitiesToReSync(SQLiteDatabase database) {
        for (String tableName : tableNamesArray) {
            // Rerunning changes nothing more, since flagged rows no longer have a NULL
            // encrypted_with.
            database.execSQL(StringsKt.trimMargin$default("\n                UPDATE " + tableName + " SET encrypted_with = -2048 WHERE is_shared = 1 AND encrypted_with IS NULL\n                ", null, 1, null));
        }
    }

    @Override // com.server.auditor.ssh.client.database.patches.AbsPatch
    public void apply(SQLiteDatabase db, Context ct) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(ct, "ct");
        markEntitiesToReSync(db);
    }

    static {
        tableNamesArray = new String[]{"group_t", "hosts", "ssh_config", "telnet_config", "multi_key", "ssh_key", "certificate", "identity", "proxy", "package", "snippet", "port_forwarding", "chain_hosts", "known_hosts", "snippet_host", "tag_host", "tags", "shared_telnet_config_identity", "shared_ssh_config_identity"};
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
