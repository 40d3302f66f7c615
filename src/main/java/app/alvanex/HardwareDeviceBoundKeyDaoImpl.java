/*
 * Reads and writes the hardware_device_bound_keys table for the HardwareDeviceBoundKeyDao
 * interface, using the RoomDatabase given to the constructor. Each method wraps its work in a
 * lambda that DBUtil.performSuspending runs on a SQLiteConnection with the caller's continuation.
 * It passes true,false for the two queries and false,true for the three writes. Both insert
 * methods share one HardwareDeviceBoundKeyInsertionAdapter, which writes the same six columns that
 * the queries map back into HardwareDeviceBoundKeyDbModel. Every SQLiteStatement obtained here is
 * closed in a finally block, even when the query throws.
 */
package app.alvanex;

import androidx.sqlite.SQLiteConnection;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.db.model.HardwareDeviceBoundKeyDbModel;

public final class HardwareDeviceBoundKeyDaoImpl implements HardwareDeviceBoundKeyDao {
    public static final Companion Companion = new Companion(null);
    public static final int PARAMETER_LIMIT = 8;

    private final RoomDatabase database;
    /**
     * One adapter instance serves both insert and insertAll, so the INSERT text and the bind order
     * live in a single place.
     */
    private final HardwareDeviceBoundKeyInsertionAdapter insertionAdapter = new HardwareDeviceBoundKeyInsertionAdapter();

    /**
     * A null database is rejected here with an exception, before any query can run.
     */
    public HardwareDeviceBoundKeyDaoImpl(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.database = __db;
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Removes every row with no filter, and the false,true flags below mark it as a write,
        // unlike the true,false reads.
        final String sql = "DELETE FROM hardware_device_bound_keys";
        Object result = DBUtil.performSuspending(this.database, false, true, (SQLiteConnection _connection) -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.J2(sql);
            try {
                _stmt.E2();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, (Continuation<? super Unit>) continuation);
        // performSuspending may hand back the COROUTINE_SUSPENDED marker, which must be returned
        // as is so the caller suspends. Any other result means the work finished, and Unit is
        // returned in place of the block's value.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object insertAll(List<HardwareDeviceBoundKeyDbModel> list, Continuation<? super Unit> continuation) {
        // The whole list goes to the adapter in a single call inside one performSuspending block.
        // With INSERT OR ABORT, a constraint conflict on any row ends the statement with an error
        // that surfaces from this call.
        Object result = DBUtil.performSuspending(this.database, false, true, (SQLiteConnection _connection) -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            HardwareDeviceBoundKeyDaoImpl.this.insertionAdapter.c(_connection, list);
            return Unit.INSTANCE;
        }, (Continuation<? super Unit>) continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object getAll(Continuation<? super List<HardwareDeviceBoundKeyDbModel>> continuation) {
        final String sql = "SELECT * FROM hardware_device_bound_keys";
        // Builds a fresh ArrayList on every call, so an empty table yields an empty list rather
        // than null.
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection _connection) -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.J2(sql);
            try {
                int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
                int _columnIndexOfRemoteId = SQLiteStatementUtil.d(_stmt, "remote_id");
                int _columnIndexOfPublicKey = SQLiteStatementUtil.d(_stmt, "public_key");
                int _columnIndexOfEncryptedMetadata = SQLiteStatementUtil.d(_stmt, "encrypted_metadata");
                int _columnIndexOfLabel = SQLiteStatementUtil.d(_stmt, "label");
                int _columnIndexOfCreatedAt = SQLiteStatementUtil.d(_stmt, "created_at");
                final List<HardwareDeviceBoundKeyDbModel> _result = new ArrayList<>();
                while (_stmt.E2()) {
                    final HardwareDeviceBoundKeyDbModel _item;
                    long _tmpLocalId = _stmt.getLong(_columnIndexOfId);
                    long _tmpRemoteId = _stmt.getLong(_columnIndexOfRemoteId);
                    String _tmpPublicKey = _stmt.Z1(_columnIndexOfPublicKey);
                    String _tmpEncryptedMetadata = _stmt.Z1(_columnIndexOfEncryptedMetadata);
                    String _tmpLabel = _stmt.Z1(_columnIndexOfLabel);
                    String _tmpCreatedAt = _stmt.Z1(_columnIndexOfCreatedAt);
                    // Argument order must follow the model's constructor: id becomes localId, then
                    // remote_id, public_key, encrypted_metadata, label and created_at. Swapping
                    // two of the String columns would still compile but would mix up the values.
                    _item = new HardwareDeviceBoundKeyDbModel(_tmpLocalId, _tmpRemoteId, _tmpPublicKey, _tmpEncryptedMetadata, _tmpLabel, _tmpCreatedAt);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, (Continuation<? super List<HardwareDeviceBoundKeyDbModel>>) continuation);
    }

    @Override
    public Object insert(HardwareDeviceBoundKeyDbModel hardwareDeviceBoundKeyDbModel, Continuation<? super Long> continuation) {
        // Unlike the Unit-returning writes, the Long produced by the adapter call is passed back
        // unchanged, or the suspension marker if the work suspends.
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection _connection) -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            return HardwareDeviceBoundKeyDaoImpl.this.insertionAdapter.e(_connection, hardwareDeviceBoundKeyDbModel);
        }, (Continuation<? super Long>) continuation);
    }

    @Override
    public Object getByRemoteId(long remoteId, Continuation<? super HardwareDeviceBoundKeyDbModel> continuation) {
        // LIMIT 1 caps the result at one row. The query has no ORDER BY, so if several rows share
        // a remote_id, SQLite decides which one comes back.
        final String sql = "SELECT * FROM hardware_device_bound_keys WHERE remote_id = ? LIMIT 1";
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection _connection) -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.J2(sql);
            try {
                _stmt.C(1, remoteId);
                int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
                int _columnIndexOfRemoteId = SQLiteStatementUtil.d(_stmt, "remote_id");
                int _columnIndexOfPublicKey = SQLiteStatementUtil.d(_stmt, "public_key");
                int _columnIndexOfEncryptedMetadata = SQLiteStatementUtil.d(_stmt, "encrypted_metadata");
                int _columnIndexOfLabel = SQLiteStatementUtil.d(_stmt, "label");
                int _columnIndexOfCreatedAt = SQLiteStatementUtil.d(_stmt, "created_at");
                // Stays null when no row matches, so callers get null for an unknown remoteId
                // rather than an exception.
                HardwareDeviceBoundKeyDbModel _result = null;
                if (_stmt.E2()) {
                    long _tmpLocalId = _stmt.getLong(_columnIndexOfId);
                    long _tmpRemoteId = _stmt.getLong(_columnIndexOfRemoteId);
                    String _tmpPublicKey = _stmt.Z1(_columnIndexOfPublicKey);
                    String _tmpEncryptedMetadata = _stmt.Z1(_columnIndexOfEncryptedMetadata);
                    String _tmpLabel = _stmt.Z1(_columnIndexOfLabel);
                    String _tmpCreatedAt = _stmt.Z1(_columnIndexOfCreatedAt);
                    _result = new HardwareDeviceBoundKeyDbModel(_tmpLocalId, _tmpRemoteId, _tmpPublicKey, _tmpEncryptedMetadata, _tmpLabel, _tmpCreatedAt);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, (Continuation<? super HardwareDeviceBoundKeyDbModel>) continuation);
    }

    public static final class Companion {
        /**
         * The marker argument is ignored, and the static Companion field is the one caller shown,
         * passing null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Reports an empty list of converter classes, since every column here maps straight to a
         * long or a String.
         */
        public final List<Class<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
