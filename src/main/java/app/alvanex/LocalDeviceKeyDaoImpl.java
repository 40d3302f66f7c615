/*
 * Runs Room queries against the local_device_bound_keys table: prepared SQL deletes every row,
 * adds one row, maps every row into a LocalDeviceBoundKeyDbModel list, or counts rows. Each public
 * method wraps a private static lambda in DBUtil.performSuspending, which supplies the
 * SQLiteConnection. The writing calls get a writable connection inside a transaction, and the
 * reading calls get a read-only one without a transaction. Inserts go through a single
 * LocalDeviceKeyInsertAdapter built in the constructor and reused by every insert. Each prepared
 * statement is closed in a finally block, so an exception while reading or writing still releases
 * it.
 */
package app.alvanex;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import androidx.room.util.DBUtil;

import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import app.db.model.LocalDeviceBoundKeyDbModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

public final class LocalDeviceKeyDaoImpl implements DeviceKeyDao {
    /**
     * Single shared instance created when the class loads; the null argument only selects the
     * public constructor, which forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);
    private final RoomDatabase database;
    /**
     * Built once per DAO and shared by every insert call; the SQL text and column binding live in
     * LocalDeviceKeyInsertAdapter.
     */
    private final EntityInsertAdapter insertionAdapter;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Always an empty list: no type-converter classes are declared, because each column here
         * is read directly as a long, a string or null.
         */
        public final List<Class<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

    public LocalDeviceKeyDaoImpl(RoomDatabase database) {
        // A null database fails here, with the reported name __db, before either field is set.
        Intrinsics.checkNotNullParameter(database, "__db");
        this.database = database;
        this.insertionAdapter = new LocalDeviceKeyInsertAdapter();
    }

    /**
     * Prepares the SQL handed in on the supplied connection and calls E2 once; the Unit result
     * fits performSuspending's value-returning block.
     */
    private static final Unit deleteAll$lambda$0(String sql, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.E2();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    @Override // app.alvanex.DeviceKeyDao
    public Object deleteAll(Continuation continuation) {
        // The false/true pair asks Room for a writable connection inside a transaction, so a
        // failing delete is rolled back rather than left half done.
        Object objF = DBUtil.performSuspending(this.database, false, true, connection -> deleteAll$lambda$0("DELETE FROM local_device_bound_keys", connection), continuation);
        // Pass the suspension marker through; otherwise the write has finished.
        return objF == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objF : Unit.INSTANCE;
    }

    /**
     * Static, so the lambda captures only the DAO and the model; the long from the shared
     * adapter's e call becomes the insert's result.
     */
    private static final long insert$lambda$0(LocalDeviceKeyDaoImpl localDeviceKeyDaoImpl, LocalDeviceBoundKeyDbModel localDeviceBoundKeyDbModel, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        return localDeviceKeyDaoImpl.insertionAdapter.e(connection, localDeviceBoundKeyDbModel);
    }

    @Override // app.alvanex.DeviceKeyDao
    public Object insert(final LocalDeviceBoundKeyDbModel localDeviceBoundKeyDbModel, Continuation continuation) {
        // Same write mode as deleteAll, but the performSuspending result, either the suspension
        // marker or the lambda's long, is returned unchanged instead of being mapped to Unit.
        return DBUtil.performSuspending(this.database, false, true, connection -> insert$lambda$0(this, localDeviceBoundKeyDbModel, connection), continuation);
    }

    private static final List getAll$lambda$0(String sql, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Positions are resolved from column names once, before the loop, so the mapping does
            // not depend on the column order SELECT * yields; every loop pass reuses them.
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int deviceIndex = SQLiteStatementUtil.d(statement, "device");
            int publicKeyIndex = SQLiteStatementUtil.d(statement, "public_key");
            int privateKeyIndex = SQLiteStatementUtil.d(statement, "private_key");
            int biometricTypeIndex = SQLiteStatementUtil.d(statement, "biometric_type");
            int biometricAliasIndex = SQLiteStatementUtil.d(statement, "biometric_alias");
            int typeIndex = SQLiteStatementUtil.d(statement, "type");
            ArrayList arrayList = new ArrayList();
            // One model is added per pass while E2 returns true; if it returns false on the first
            // call, an empty list is returned, never null.
            while (statement.E2()) {
                long localId = statement.getLong(idIndex);
                // The device column fills the model's remote id, the same value the insert adapter
                // binds from getRemoteId into device.
                long remoteId = statement.getLong(deviceIndex);
                String publicKey = statement.Z1(publicKeyIndex);
                String privateKey = statement.Z1(privateKeyIndex);
                // Only biometric_type and biometric_alias are tested with isNull and become null
                // fields; public_key, private_key and type are read without that test.
                arrayList.add(new LocalDeviceBoundKeyDbModel(localId, remoteId, publicKey, privateKey, statement.isNull(biometricTypeIndex) ? null : statement.Z1(biometricTypeIndex), statement.isNull(biometricAliasIndex) ? null : statement.Z1(biometricAliasIndex), statement.Z1(typeIndex)));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    @Override // app.alvanex.DeviceKeyDao
    public Object getAll(Continuation continuation) {
        // The true/false pair opens a read-only connection with no transaction.
        return DBUtil.performSuspending(this.database, true, false, connection -> getAll$lambda$0("SELECT * FROM local_device_bound_keys", connection), continuation);
    }

    private static final int count$lambda$0(String sql, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // COUNT(*) yields a single value read from column 0; if E2 returns false the result
            // falls back to 0. The long is narrowed to int, so a stored count of 7 stays 7.
            return statement.E2() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    @Override // app.alvanex.DeviceKeyDao
    public Object count(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, connection -> count$lambda$0("SELECT COUNT(*) FROM local_device_bound_keys", connection), continuation);
    }
}
