/*
 * Creates four tables that a database moving from version 4 to version 10 needs: last_connections,
 * session_logs, team_devices and vault_logs_settings. Each statement runs in order, and the SQL is
 * a fixed text with nothing taken from the data. A failed statement is logged and then thrown
 * again, so Room treats the migration as failed.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

/**
 * Creates the tables that version 10 holds beside those of version 4: the connection history,
 * its session logs, team devices and the per-vault log switches, in their version 10 form (the
 * later migrations change them from there).
 */
public final class Migration4To10 extends Migration {
    public Migration4To10() {
        // Room runs this migration only for the step from 4 straight to 10, not for any version in
        // between.
        super(4, 10);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        try {
            // With IF NOT EXISTS, a table that is already there keeps its old columns unchanged.
            // The NOT NULL columns here have no default, so every insert must give each of them a
            // value.
            db.execSQL("CREATE TABLE IF NOT EXISTS `last_connections`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_on_server` INTEGER NOT NULL, `title` TEXT, `username` TEXT, `host` TEXT, `port` INTEGER, `connection_type` TEXT, `connection_status` INTEGER NOT NULL, `error_message` TEXT, `start_up_snippet_expression` TEXT, `color_schema` TEXT, `charset` TEXT, `local_shell_path` TEXT, `local_shell_argc` TEXT, `host_os` TEXT, `is_use_mosh` INTEGER NOT NULL, `mosh_server_command` TEXT, `status` INTEGER NOT NULL, `device_id` INTEGER, `proxy_type` TEXT, `proxy_host` TEXT, `proxy_port` INTEGER, `proxy_username` TEXT, `proxy_password` TEXT, `env_variables` TEXT, `is_shared` INTEGER NOT NULL, `encrypted_with` INTEGER, `host_local_id` INTEGER, `created_at` TEXT NOT NULL, `updated_at` TEXT, `timestamp` TEXT, `actor_id` INTEGER, `custom_tags` TEXT NOT NULL, `protocol` TEXT, `session_log_filename` TEXT, `session_log_file_secret_key` TEXT, `session_log_file_status` TEXT NOT NULL)");
            // last_connection_id is the primary key, so each connection has at most one session
            // log row. No foreign key to last_connections is declared.
            db.execSQL("CREATE TABLE IF NOT EXISTS `session_logs`(`last_connection_id` INTEGER NOT NULL, `remote_id` INTEGER NOT NULL, `size` INTEGER NOT NULL, `checksum` TEXT NOT NULL, `disconnected_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `upload_status` TEXT NOT NULL, `ip_address` TEXT, `location` TEXT, PRIMARY KEY(`last_connection_id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `team_devices`(`id` INTEGER PRIMARY KEY NOT NULL, `device_type` TEXT NOT NULL, `name` TEXT NOT NULL)");
            // vault_remote_id is the key, so each vault has one switch row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `vault_logs_settings`(`vault_remote_id` INTEGER PRIMARY KEY NOT NULL, `is_enabled` INTEGER NOT NULL)");
        } catch (SQLiteException e) {
            // The error is logged first, because the rethrow below ends the migration.
            Logger2.INSTANCE.logError(e);
            // Throwing again stops Room from opening a database that is missing some of these
            // tables.
            throw e;
        }
    }
}
