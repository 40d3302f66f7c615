/*
 * Opens the app's single SQLite file and builds its schema step by step. DATABASE_VERSION is
 * derived from the length of PATCHES, so appending a patch raises the version. When a file at the
 * older version is next opened, the framework calls onUpgrade on it. getInstance hands out one
 * shared helper built on the application context, and that same context is passed to every patch
 * when it runs. The adapters take this helper and open the database through it.
 */
package com.server.auditor.ssh.client.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.server.auditor.ssh.client.database.patches.AbsPatch;
import com.server.auditor.ssh.client.database.patches.MigrateOfIsSharedPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddBiometricKeyIdIdentityPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddGroupHostCredentialsModeColumnPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddHostRelationToHistoryPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddIsBiometricKeyTablePatch;
import com.server.auditor.ssh.client.database.patches.tables.AddMelsaLiaModeColumnPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddPackageEncryptedWithPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddPackagesTablePatch;
import com.server.auditor.ssh.client.database.patches.tables.AddSharingModeFieldPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddSharingModeToHostFieldPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddTimestampToHistoryPatch;

/**
 * The local database of the vault's records: hosts, groups, their SSH, Telnet and local settings,
 * identities, keys, snippets, tags, port forwarding rules and the links between them. A new file
 * gets the first version's tables and then every patch, so it ends where an upgraded file ends;
 * an upgrade applies the patches of the versions it passes.
 */
public final class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * The framework opens this name in the app's databases directory. Renaming it would start an
     * empty database and leave the old file unread.
     */
    public static final String DATABASE_NAME = "local_data.db";

    /**
     * The tables of the first version. Each synced table has the common columns of
     * SyncableModel after its own.
     */
    private static final String SYNCED = "id_on_server INTEGER NOT NULL DEFAULT -1, status INTEGER NOT NULL DEFAULT 1, created_at DATETIME, updated_at DATETIME, is_shared BOOLEAN, encrypted_with INTEGER";
    /**
     * onCreate runs these in array order. The statements carry no REFERENCES clauses, so their
     * order does not matter. The last three tables have no SYNCED columns and so no status column,
     * which keeps them outside the status-based reads of DbAdapterAbstract. Upgrades never rerun
     * this array, so a schema change for existing files belongs in a new patch.
     */
    private static final String[] FIRST_VERSION = {
            "CREATE TABLE group_t(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, parent_group_id INTEGER, ssh_config_id INTEGER, telnet_config_id INTEGER, " + SYNCED + ")",
            "CREATE TABLE hosts(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, address TEXT, group_id INTEGER, ssh_config_id INTEGER, telnet_config_id INTEGER, local_config_id INTEGER, host_os TEXT, backspace_type TEXT, interaction_date TEXT, recent_connection_date TEXT, use_counter INTEGER NOT NULL DEFAULT 0, " + SYNCED + ")",
            "CREATE TABLE ssh_config(_id INTEGER PRIMARY KEY AUTOINCREMENT, port INTEGER, charset TEXT, color_schema TEXT, font_size INTEGER, is_cursor_blink BOOLEAN, is_forward_port BOOLEAN, keep_alive_packages INTEGER, use_ssh_key BOOLEAN, timeout INTEGER, strict_check_host_key BOOLEAN, is_use_mosh BOOLEAN, mosh_server_command TEXT, is_use_agent_forwarding BOOLEAN, env_variables TEXT, start_up_snippet_id INTEGER, proxy_id INTEGER, " + SYNCED + ")",
            "CREATE TABLE telnet_config(_id INTEGER PRIMARY KEY AUTOINCREMENT, port INTEGER, charset TEXT, color_schema TEXT, font_size INTEGER, is_cursor_blink BOOLEAN, identity_id INTEGER, " + SYNCED + ")",
            "CREATE TABLE local_config(_id INTEGER PRIMARY KEY AUTOINCREMENT, local_shell_path TEXT, local_shell_argc TEXT, color_schema TEXT, charset TEXT, font_size INTEGER, start_up_snippet_id INTEGER, " + SYNCED + ")",
            "CREATE TABLE identity(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, username TEXT, password TEXT, ssh_key_id INTEGER, is_visible BOOLEAN, " + SYNCED + ")",
            "CREATE TABLE ssh_key(_id INTEGER PRIMARY KEY AUTOINCREMENT, label TEXT, passPhrase TEXT, privateKey TEXT, publicKey TEXT, key_type TEXT, datetime TEXT, " + SYNCED + ")",
            "CREATE TABLE certificate(_id INTEGER PRIMARY KEY AUTOINCREMENT, material TEXT, ssh_key_id INTEGER, " + SYNCED + ")",
            "CREATE TABLE multi_key(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, username TEXT, " + SYNCED + ")",
            "CREATE TABLE proxy(_id INTEGER PRIMARY KEY AUTOINCREMENT, proxy_type TEXT, host TEXT, port INTEGER, identity_id INTEGER, " + SYNCED + ")",
            "CREATE TABLE snippet(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, expression TEXT, package INTEGER, script_structure TEXT, close_after_run BOOLEAN, " + SYNCED + ")",
            "CREATE TABLE snippet_host(_id INTEGER PRIMARY KEY AUTOINCREMENT, snippet_id INTEGER, host_id INTEGER, " + SYNCED + ")",
            "CREATE TABLE port_forwarding(_id INTEGER PRIMARY KEY AUTOINCREMENT, host_id INTEGER, type TEXT, bound_address TEXT, local_port INTEGER, host TEXT, remote_port INTEGER, label TEXT, " + SYNCED + ")",
            "CREATE TABLE chain_hosts(_id INTEGER PRIMARY KEY AUTOINCREMENT, ssh_config_id INTEGER, chaining_hosts TEXT, " + SYNCED + ")",
            "CREATE TABLE known_hosts(_id INTEGER PRIMARY KEY AUTOINCREMENT, hostnames TEXT, publicKey TEXT, " + SYNCED + ")",
            "CREATE TABLE tags(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, " + SYNCED + ")",
            "CREATE TABLE tag_host(_id INTEGER PRIMARY KEY AUTOINCREMENT, tag_id INTEGER, host_id INTEGER, " + SYNCED + ")",
            "CREATE TABLE ssh_config_identity(_id INTEGER PRIMARY KEY AUTOINCREMENT, ssh_config_id INTEGER, identity_id INTEGER, " + SYNCED + ")",
            "CREATE TABLE telnet_config_identity(_id INTEGER PRIMARY KEY AUTOINCREMENT, telnet_config_id INTEGER, identity_id INTEGER, " + SYNCED + ")",
            "CREATE TABLE shared_ssh_config_identity(_id INTEGER PRIMARY KEY AUTOINCREMENT, ssh_config_id INTEGER, identity_id INTEGER, " + SYNCED + ")",
            "CREATE TABLE shared_telnet_config_identity(_id INTEGER PRIMARY KEY AUTOINCREMENT, telnet_config_id INTEGER, identity_id INTEGER, " + SYNCED + ")",
            "CREATE TABLE completion_dictionary(_id INTEGER PRIMARY KEY AUTOINCREMENT, command TEXT, use_counter INTEGER NOT NULL DEFAULT 0, updated_at DATETIME)",
            "CREATE TABLE last_connection(_id INTEGER PRIMARY KEY AUTOINCREMENT, host TEXT, username TEXT, port INTEGER, history_type TEXT, created_at DATETIME)",
            "CREATE TABLE last_connection_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT, host TEXT, username TEXT, port INTEGER, history_type TEXT, created_at DATETIME)",
    };

    /** The patch that makes each version after the first: version 2 is the first entry. */
    private static final AbsPatch[] PATCHES = {
            new AddSharingModeFieldPatch(),
            new AddSharingModeToHostFieldPatch(),
            new AddPackagesTablePatch(),
            new AddPackageEncryptedWithPatch(),
            new MigrateOfIsSharedPatch(),
            new AddTimestampToHistoryPatch(),
            new AddHostRelationToHistoryPatch(),
            new AddIsBiometricKeyTablePatch(),
            new AddBiometricKeyIdIdentityPatch(),
            new AddGroupHostCredentialsModeColumnPatch(),
            new AddMelsaLiaModeColumnPatch(),
    };

    /**
     * With the 11 patches listed the version is 12. Dropping or reordering a patch shifts which
     * version each one stands for. A shorter array makes the framework call onDowngrade, which by
     * default throws.
     */
    public static final int DATABASE_VERSION = 1 + PATCHES.length;

    /**
     * Written only inside the synchronized getInstance, and kept for the life of the process.
     */
    private static SQLiteHelper instance;

    /**
     * The application context, handed to each patch's apply.
     */
    private final Context context;

    /**
     * Private so that only getInstance builds a helper. The null factory selects the default
     * cursor factory. The file is not opened here: onCreate or onUpgrade run on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    private SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Synchronized so that two threads cannot each build a helper. After the first call, the
     * context argument is ignored. Taking the application context keeps the static field from
     * holding an Activity.
     */
    public static synchronized SQLiteHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SQLiteHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * SQLiteOpenHelper wraps this call in a transaction. If any statement or patch throws, the
     * whole creation rolls back and the file's version stays 0.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : FIRST_VERSION) {
            db.execSQL(sql);
        }
        // Passing 1 makes the loop start at version 2, that is PATCHES[0]. At version 12 all
        // eleven entries, indexes 0 to 10, run in order.
        onUpgrade(db, 1, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each step applies one patch, in ascending order, so every patch sees the schema the
        // previous ones left. Example: from 9 to 12 the loop visits versions 10, 11 and 12. These
        // are PATCHES[8], [9] and [10]: AddBiometricKeyIdIdentityPatch,
        // AddGroupHostCredentialsModeColumnPatch and AddMelsaLiaModeColumnPatch.
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            // Subtracting 2 maps version 2 to index 0, because version 1 is the FIRST_VERSION
            // tables and has no patch.
            PATCHES[version - 2].apply(db, context);
        }
    }
}
