/*
 * Room migration from schema 19 to 20. It creates session_log_upload_chunks with three indexes,
 * then adds retry_count and last_attempt_at to session_logs. The helpers catch nothing themselves;
 * migrate wraps all three, so any SQLite error is logged once and rethrown.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

public final class Migration19To20 extends Migration {
    public Migration19To20() {
        super(19, 20);
    }

    private final void addLastAttemptAtColumn(SupportSQLiteDatabase supportDatabase) {
        // DEFAULT 0 is what lets a NOT NULL column be added to session_logs rows that already
        // exist. retry_count below relies on the same default.
        supportDatabase.execSQL("ALTER TABLE `session_logs`\nADD COLUMN `last_attempt_at` INTEGER NOT NULL DEFAULT 0");
    }

    private final void addRetryCountColumn(SupportSQLiteDatabase supportDatabase) {
        supportDatabase.execSQL("ALTER TABLE `session_logs`\nADD COLUMN `retry_count` INTEGER NOT NULL DEFAULT 0");
    }

    private final void createSessionLogUploadChunksTable(SupportSQLiteDatabase supportDatabase) {
        // The foreign key targets session_logs.last_connection_id, which Migration11To12 gave a
        // unique index. SQLite requires the parent key of a foreign key to be unique. ON DELETE
        // CASCADE removes a session log's chunks together with it.
        supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `session_log_upload_chunks` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `last_connection_id` INTEGER NOT NULL,\n    `session_log_remote_id` INTEGER NOT NULL,\n    `chunk_index` INTEGER NOT NULL,\n    `chunk_offset_in_bytes` INTEGER NOT NULL,\n    `chunk_size_in_bytes` INTEGER NOT NULL,\n    `checksum` TEXT NOT NULL DEFAULT '',\n    `url` TEXT NOT NULL DEFAULT '',\n    `url_expires_at` TEXT NOT NULL DEFAULT '',\n    `entity_tag` TEXT,\n    `upload_status` TEXT NOT NULL,\n    `last_attempt_at` INTEGER NOT NULL DEFAULT 0,\n    `created_at` INTEGER NOT NULL,\n    `retry_count` INTEGER NOT NULL DEFAULT 0,\n    FOREIGN KEY(`last_connection_id`) REFERENCES `session_logs`(`last_connection_id`) ON DELETE CASCADE\n)");
        // The two unique indexes stop a chunk_index from repeating within one connection or within
        // one remote session log. For example, a second chunk 0 for the same last_connection_id is
        // rejected. The third index is non-unique and covers lookups by remote id and
        // upload_status.
        supportDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_log_upload_chunks_last_connection_id_chunk_index`\nON `session_log_upload_chunks` (`last_connection_id`, `chunk_index`)");
        supportDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_log_upload_chunks_session_log_remote_id_chunk_index`\nON `session_log_upload_chunks` (`session_log_remote_id`, `chunk_index`)");
        supportDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_session_log_upload_chunks_session_log_remote_id_upload_status`\nON `session_log_upload_chunks` (`session_log_remote_id`, `upload_status`)");
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        try {
            // Table creation runs before the column additions, so if it throws, session_logs keeps
            // its old columns.
            createSessionLogUploadChunksTable(db);
            addRetryCountColumn(db);
            addLastAttemptAtColumn(db);
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }
}
