/*
 * Reads and writes the ssh_id table through Room by inserting a MelsaLiaDbModel, deleting every
 * row, updating one column across all rows, and reading a whole row or a single column back. Each
 * suspending public method wraps a private static lambda in DBUtil.performSuspending, writable
 * inside a transaction for changes and read-only for queries. observeSshIds instead builds a Room
 * Flow tied to the ssh_id table. The UPDATE statements carry no WHERE clause, so they change every
 * row. Each reader builds its result from one E2 check rather than a loop, so at most one row is
 * mapped.
 */
package app.alvanex;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import androidx.room.util.DBUtil;

import androidx.room.coroutines.FlowUtil;


import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import app.db.model.MelsaLiaDbModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MelsaLiaDaoImpl implements MelsaLiaRepository {
    /**
     * Single shared instance created when the class loads; the null argument only selects the
     * public constructor.
     */
    public static final Companion Companion = new Companion(null);
    private final RoomDatabase database;
    /**
     * Built once per DAO and reused by every saveMelsaLia call.
     */
    private final EntityInsertAdapter insertionAdapter;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Always an empty list: no type-converter classes are declared, since every column is read
         * as a long or a string.
         */
        public final List<Class<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

    public MelsaLiaDaoImpl(RoomDatabase database) {
        // A null database fails here, with the reported name __db, before any field is set.
        Intrinsics.checkNotNullParameter(database, "__db");
        this.database = database;
        this.insertionAdapter = new MelsaLiaInsertAdapter();
    }

    /**
     * Prepares the SQL handed in and calls E2 once; loadSshIds is the caller.
     */
    private static final Unit clearSshIds$lambda$0(String sql, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.E2();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    @Override // app.alvanex.MelsaLiaRepository
    public Object loadSshIds(Continuation continuation) {
        // Runs DELETE FROM ssh_id, which removes every row, on a writable connection inside a
        // transaction; nothing is read back.
        Object objF = DBUtil.performSuspending(this.database, false, true, connection -> clearSshIds$lambda$0("DELETE FROM ssh_id", connection), continuation);
        // Pass the suspension marker through; otherwise the write has finished.
        return objF == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objF : Unit.INSTANCE;
    }

    /**
     * Passes the caller's model to the DAO's shared MelsaLiaInsertAdapter; the long from its e
     * call becomes saveMelsaLia's result.
     */
    private static final long saveMelsaLia$lambda$0(MelsaLiaDaoImpl melsaLiaDaoImpl, MelsaLiaDbModel melsaLiaDbModel, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        return melsaLiaDaoImpl.insertionAdapter.e(connection, melsaLiaDbModel);
    }

    @Override // app.alvanex.MelsaLiaRepository
    public Object saveMelsaLia(final MelsaLiaDbModel melsaLiaDbModel, Continuation continuation) {
        // Unlike the UPDATE methods, the performSuspending result is returned unchanged, so
        // callers receive the insert's long.
        return DBUtil.performSuspending(this.database, false, true, connection -> saveMelsaLia$lambda$0(this, melsaLiaDbModel, connection), continuation);
    }

    /**
     * The flag is bound as 1 or 0, matching the readers below, which turn the column back into a
     * boolean with != 0.
     */
    private static final Unit setSetupCompleted$lambda$0(String sql, boolean completed, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindLong(1, completed ? 1L : 0L);
            statement.E2();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    @Override // app.alvanex.MelsaLiaRepository
    public Object setSyncing(final boolean completed, Continuation continuation) {
        // Sets is_setup_completed on every row, since the UPDATE has no WHERE clause; on an empty
        // table nothing changes and no error is raised.
        Object objF = DBUtil.performSuspending(this.database, false, true, connection -> setSetupCompleted$lambda$0("UPDATE ssh_id SET is_setup_completed = ?", completed, connection), continuation);
        return objF == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objF : Unit.INSTANCE;
    }

    /**
     * Same steps as the setup flag: bind 1 or 0 at placeholder 1, call E2 once, then close.
     */
    private static final Unit setSkPasskeysEnabled$lambda$0(String sql, boolean enabled, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindLong(1, enabled ? 1L : 0L);
            statement.E2();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    @Override // app.alvanex.MelsaLiaRepository
    public Object setSyncEnabled(final boolean enabled, Continuation continuation) {
        // Writes sk_passkeys_enabled on every row inside a writable transaction.
        Object objF = DBUtil.performSuspending(this.database, false, true, connection -> setSkPasskeysEnabled$lambda$0("UPDATE ssh_id SET sk_passkeys_enabled = ?", enabled, connection), continuation);
        return objF == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objF : Unit.INSTANCE;
    }

    @Override // app.alvanex.MelsaLiaRepository
    public Flow observeSshIds() {
        // The false argument means no transaction. Listing ssh_id is what makes Room run the query
        // again when that table changes, so a query that reads other tables would need them listed
        // too.
        return FlowUtil.createFlow(this.database, false, new String[]{"ssh_id"}, connection -> observeSshIds$lambda$0("SELECT * FROM ssh_id", connection));
    }

    /**
     * Gives null when the single E2 check returns false, so an empty table emits null instead of
     * failing.
     */
    private static final MelsaLiaDbModel observeSshIds$lambda$0(String sql, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int usernameIndex = SQLiteStatementUtil.d(statement, "username");
            // Positions come from column names, so the mapping holds whatever order SELECT *
            // returns.
            int defaultPasskeyTypeIndex = SQLiteStatementUtil.d(statement, "default_passkey_type");
            int setupCompletedIndex = SQLiteStatementUtil.d(statement, "is_setup_completed");
            int allDevicesBiometricIndex = SQLiteStatementUtil.d(statement, "all_devices_biometric");
            int skPasskeysEnabledIndex = SQLiteStatementUtil.d(statement, "sk_passkeys_enabled");
            MelsaLiaDbModel melsaLiaDbModel = null;
            if (statement.E2()) {
                // The three flags are stored as integers and read as true for any nonzero value,
                // such as 1 or 2, and false for 0.
                melsaLiaDbModel = new MelsaLiaDbModel(statement.getLong(idIndex), statement.Z1(usernameIndex), statement.Z1(defaultPasskeyTypeIndex), ((int) statement.getLong(setupCompletedIndex)) != 0, ((int) statement.getLong(allDevicesBiometricIndex)) != 0, ((int) statement.getLong(skPasskeysEnabledIndex)) != 0);
            }
            return melsaLiaDbModel;
        } finally {
            statement.close();
        }
    }

    @Override // app.alvanex.MelsaLiaRepository
    public Object getMelsaLiaData(Continuation continuation) {
        // Reads the same row that observeSshIds streams, but only once and on a read-only
        // connection.
        return DBUtil.performSuspending(this.database, true, false, connection -> getMelsaLiaData$lambda$0("SELECT * FROM ssh_id", connection), continuation);
    }

    /**
     * Same mapping as observeSshIds$lambda$0, so a change to the columns or flags has to be made
     * in both.
     */
    private static final MelsaLiaDbModel getMelsaLiaData$lambda$0(String sql, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int usernameIndex = SQLiteStatementUtil.d(statement, "username");
            int defaultPasskeyTypeIndex = SQLiteStatementUtil.d(statement, "default_passkey_type");
            int setupCompletedIndex = SQLiteStatementUtil.d(statement, "is_setup_completed");
            int allDevicesBiometricIndex = SQLiteStatementUtil.d(statement, "all_devices_biometric");
            int skPasskeysEnabledIndex = SQLiteStatementUtil.d(statement, "sk_passkeys_enabled");
            MelsaLiaDbModel melsaLiaDbModel = null;
            if (statement.E2()) {
                melsaLiaDbModel = new MelsaLiaDbModel(statement.getLong(idIndex), statement.Z1(usernameIndex), statement.Z1(defaultPasskeyTypeIndex), ((int) statement.getLong(setupCompletedIndex)) != 0, ((int) statement.getLong(allDevicesBiometricIndex)) != 0, ((int) statement.getLong(skPasskeysEnabledIndex)) != 0);
            }
            return melsaLiaDbModel;
        } finally {
            statement.close();
        }
    }

    /**
     * Binds the caller's text at placeholder 1 and calls E2 once.
     */
    private static final Unit setUsername$lambda$0(String sql, String username, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, username);
            statement.E2();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    @Override // app.alvanex.MelsaLiaRepository
    public Object findMelsaLiaByName(final String username, Continuation continuation) {
        // Stores the given text in the username column of every ssh_id row; nothing is looked up
        // or returned.
        Object objF = DBUtil.performSuspending(this.database, false, true, connection -> setUsername$lambda$0("UPDATE ssh_id SET username = ?", username, connection), continuation);
        return objF == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objF : Unit.INSTANCE;
    }

    private static final Unit setDefaultPasskeyType$lambda$0(String sql, String defaultPasskeyType, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, defaultPasskeyType);
            statement.E2();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    @Override // app.alvanex.MelsaLiaRepository
    public Object deleteMelsaLia(final String defaultPasskeyType, Continuation continuation) {
        // Overwrites default_passkey_type on every row with the given value; no row is removed.
        Object objF = DBUtil.performSuspending(this.database, false, true, connection -> setDefaultPasskeyType$lambda$0("UPDATE ssh_id SET default_passkey_type = ?", defaultPasskeyType, connection), continuation);
        return objF == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objF : Unit.INSTANCE;
    }

    /**
     * Unlike the other readers, an empty result is an error here: if E2 returns false, an
     * IllegalStateException is thrown instead of returning null.
     */
    private static final String getDefaultPasskeyType$lambda$0(String sql, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            if (!statement.E2()) {
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.");
            }
            // The value comes from column 0, the only column the SELECT names.
            return statement.Z1(0);
        } finally {
            statement.close();
        }
    }

    @Override // app.alvanex.MelsaLiaRepository
    public Object getMelsaLiaCount(Continuation continuation) {
        // Returns the default_passkey_type string from ssh_id on a read-only connection, and fails
        // as above when the table is empty.
        return DBUtil.performSuspending(this.database, true, false, connection -> getDefaultPasskeyType$lambda$0("SELECT default_passkey_type FROM ssh_id", connection), continuation);
    }

    private static final boolean isSkPasskeysEnabled$lambda$0(String sql, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // False both when E2 returns false and when the stored value is 0; any other value,
            // such as 1, gives true. The long is cast to int first, so only its low 32 bits are
            // tested.
            return statement.E2() && ((int) statement.getLong(0)) != 0;
        } finally {
            statement.close();
        }
    }

    @Override // app.alvanex.MelsaLiaRepository
    public Object clearSshIds(Continuation continuation) {
        // Reads sk_passkeys_enabled as a boolean on a read-only connection with no transaction.
        return DBUtil.performSuspending(this.database, true, false, connection -> isSkPasskeysEnabled$lambda$0("SELECT sk_passkeys_enabled FROM ssh_id", connection), continuation);
    }

    private static final int getMelsaLiaCount$lambda$0(String sql, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Zero when E2 returns false; otherwise the COUNT(*) value narrowed to int, for
            // example 1 when the table holds one row.
            return statement.E2() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    @Override // app.alvanex.MelsaLiaRepository
    public Object refreshSshIds(Continuation continuation) {
        // Yields the ssh_id row count as an int, read-only.
        return DBUtil.performSuspending(this.database, true, false, connection -> getMelsaLiaCount$lambda$0("SELECT COUNT(*) FROM ssh_id", connection), continuation);
    }

    private static final boolean isSetupCompleted$lambda$0(String sql, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Same false-on-empty and nonzero rule as the sk_passkeys_enabled reader, applied to
            // is_setup_completed.
            return statement.E2() && ((int) statement.getLong(0)) != 0;
        } finally {
            statement.close();
        }
    }

    @Override // app.alvanex.MelsaLiaRepository
    public Object syncSshIds(Continuation continuation) {
        // Reads is_setup_completed read-only; setSyncing is the method that writes this column.
        return DBUtil.performSuspending(this.database, true, false, connection -> isSetupCompleted$lambda$0("SELECT is_setup_completed FROM ssh_id", connection), continuation);
    }
}
