package app.alvanex;

import aw.DefaultConstructorMarker;
import aw.Intrinsics;

import e7.m_2;

import i7.d_2;

import java.util.ArrayList;
import java.util.List;

import lv.Unit;

import mv.CollectionsKt;

import qv.Continuation;

import rv.IntrinsicsKt;

import app.db.model.HardwareDeviceBoundKeyDbModel;

/**
 * Room-backed store for the hardware_device_bound_keys table, using a shared insertion adapter.
 */
public final class HardwareDeviceBoundKeyDaoImpl implements HardwareDeviceBoundKeyDao {
    public static final Companion Companion = new Companion(null);
    public static final int PARAMETER_LIMIT = 8;

    private final androidx.room.c0_2 database;
    /**
     * A single adapter instance is reused by insert and insertAll; it holds only the SQL text and
     * the binding logic.
     */
    private final HardwareDeviceBoundKeyInsertionAdapter insertionAdapter = new HardwareDeviceBoundKeyInsertionAdapter();

    public HardwareDeviceBoundKeyDaoImpl(androidx.room.c0_2 __db) {
        Intrinsics.g(__db, "__db");
        this.database = __db;
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        final String sql = "DELETE FROM hardware_device_bound_keys";
        // Runs as a write in a transaction; a DELETE yields no rows, so one step executes it.
        Object result = e7.b_2.f(this.database, false, true, (i7.b_2 _connection) -> {
            Intrinsics.g(_connection, "_connection");
            d_2 _stmt = _connection.J2(sql);
            try {
                _stmt.E2();
                return Unit.a;
            } finally {
                _stmt.close();
            }
        }, (Continuation<? super Unit>) continuation);
        return result == IntrinsicsKt.f() ? result : Unit.a;
    }

    @Override
    public Object insertAll(List<HardwareDeviceBoundKeyDbModel> list, Continuation<? super Unit> continuation) {
        // All rows go in one transaction, so a conflict on any row, for example a duplicate
        // nonzero id, rolls back the whole list.
        Object result = e7.b_2.f(this.database, false, true, (i7.b_2 _connection) -> {
            Intrinsics.g(_connection, "_connection");
            HardwareDeviceBoundKeyDaoImpl.this.insertionAdapter.c(_connection, list);
            return Unit.a;
        }, (Continuation<? super Unit>) continuation);
        // Passes the suspension marker through unchanged; otherwise the call completed and the
        // result is Unit.
        return result == IntrinsicsKt.f() ? result : Unit.a;
    }

    @Override
    public Object getAll(Continuation<? super List<HardwareDeviceBoundKeyDbModel>> continuation) {
        final String sql = "SELECT * FROM hardware_device_bound_keys";
        // Read-only call with no transaction; returns an empty list when the table is empty.
        return e7.b_2.f(this.database, true, false, (i7.b_2 _connection) -> {
            Intrinsics.g(_connection, "_connection");
            d_2 _stmt = _connection.J2(sql);
            try {
                // Columns are looked up by name, so the SELECT * column order does not matter.
                int _columnIndexOfId = m_2.d(_stmt, "id");
                int _columnIndexOfRemoteId = m_2.d(_stmt, "remote_id");
                int _columnIndexOfPublicKey = m_2.d(_stmt, "public_key");
                int _columnIndexOfEncryptedMetadata = m_2.d(_stmt, "encrypted_metadata");
                int _columnIndexOfLabel = m_2.d(_stmt, "label");
                int _columnIndexOfCreatedAt = m_2.d(_stmt, "created_at");
                final List<HardwareDeviceBoundKeyDbModel> _result = new ArrayList<>();
                while (_stmt.E2()) {
                    final HardwareDeviceBoundKeyDbModel _item;
                    long _tmpLocalId = _stmt.getLong(_columnIndexOfId);
                    long _tmpRemoteId = _stmt.getLong(_columnIndexOfRemoteId);
                    String _tmpPublicKey = _stmt.Z1(_columnIndexOfPublicKey);
                    String _tmpEncryptedMetadata = _stmt.Z1(_columnIndexOfEncryptedMetadata);
                    String _tmpLabel = _stmt.Z1(_columnIndexOfLabel);
                    String _tmpCreatedAt = _stmt.Z1(_columnIndexOfCreatedAt);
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
        // Returns the new row's id; with a local id of 0 this is the rowid SQLite generated.
        return e7.b_2.f(this.database, false, true, (i7.b_2 _connection) -> {
            Intrinsics.g(_connection, "_connection");
            return HardwareDeviceBoundKeyDaoImpl.this.insertionAdapter.e(_connection, hardwareDeviceBoundKeyDbModel);
        }, (Continuation<? super Long>) continuation);
    }

    @Override
    public Object getByRemoteId(long remoteId, Continuation<? super HardwareDeviceBoundKeyDbModel> continuation) {
        // LIMIT 1 means that, if several rows share a remote_id, only the first one SQLite returns
        // is loaded.
        final String sql = "SELECT * FROM hardware_device_bound_keys WHERE remote_id = ? LIMIT 1";
        return e7.b_2.f(this.database, true, false, (i7.b_2 _connection) -> {
            Intrinsics.g(_connection, "_connection");
            d_2 _stmt = _connection.J2(sql);
            try {
                _stmt.C(1, remoteId);
                int _columnIndexOfId = m_2.d(_stmt, "id");
                int _columnIndexOfRemoteId = m_2.d(_stmt, "remote_id");
                int _columnIndexOfPublicKey = m_2.d(_stmt, "public_key");
                int _columnIndexOfEncryptedMetadata = m_2.d(_stmt, "encrypted_metadata");
                int _columnIndexOfLabel = m_2.d(_stmt, "label");
                int _columnIndexOfCreatedAt = m_2.d(_stmt, "created_at");
                // Stays null when no row matches the given remote id.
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
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * No type converters are needed, because every column is bound as a long or a string.
         */
        public final List<Class<?>> getRequiredConverters() {
            return CollectionsKt.o();
        }
    }
}
