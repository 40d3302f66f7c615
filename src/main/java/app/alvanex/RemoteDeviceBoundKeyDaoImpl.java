/*
 * Reads and writes the remote_device_bound_keys table for the LocalDeviceKeyRepository interface,
 * mapping rows to RemoteDeviceBoundKeyDbModel. The model's remote id is kept in the device column
 * and its BiometricType as the text TOUCHID, FACEID or WINHELLO, with a NULL column read back as
 * null. The anonymous insert adapter relies on encodeBiometricType and the two row-reading queries
 * rely on decodeBiometricType, so both must accept the same names for stored rows to read back.
 * Writes pass false,true to DBUtil.performSuspending and reads pass true,false.
 */
package app.alvanex;

import androidx.sqlite.SQLiteConnection;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertAdapter;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.sshid.data.BiometricType;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.db.model.RemoteDeviceBoundKeyDbModel;

/**
 * Room-backed store for the remote_device_bound_keys table; every method runs its SQL through
 * DBUtil.performSuspending and suspends on the given continuation.
 */
public final class RemoteDeviceBoundKeyDaoImpl implements LocalDeviceKeyRepository {
    public static final Companion Companion = new Companion(null);
    public static final int PARAMETER_LIMIT = 8;

    private final RoomDatabase database;
    /**
     * Created once per DAO instance as an anonymous subclass. The INSERT column list and the six
     * bind positions must stay in the same order.
     */
    private final EntityInsertAdapter<RemoteDeviceBoundKeyDbModel> insertionAdapter = new EntityInsertAdapter<RemoteDeviceBoundKeyDbModel>() {
        @Override
        protected String createQuery() {
            // nullif(?, 0) turns a localId of 0 into NULL for id, and OR ABORT fails the statement
            // on a constraint conflict.
            return "INSERT OR ABORT INTO `remote_device_bound_keys` (`id`,`device`,`public_key`,`biometric_type`,`type`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }

        @Override
        public void bind(SQLiteStatement statement, RemoteDeviceBoundKeyDbModel entity) {
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(entity, "entity");
            statement.C(1, entity.getLocalId());
            statement.C(2, entity.getRemoteId());
            statement.j0(3, entity.getPublicKey());
            BiometricType type = entity.getBiometricType();
            // A null BiometricType takes its own branch and never reaches encodeBiometricType,
            // whose switch would throw NullPointerException on null.
            if (type == null) {
                statement.G(4);
            } else {
                statement.j0(4, encodeBiometricType(type));
            }
            statement.j0(5, entity.getType());
            statement.j0(6, entity.getCreatedAt());
        }
    };

    public RemoteDeviceBoundKeyDaoImpl(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.database = __db;
    }

    /**
     * Maps each listed constant to its own name, so FACEID gives "FACEID". A constant not listed
     * here ends in NoWhenBranchMatchedException. A null argument would fail in the switch, which
     * is why bind checks for null first.
     */
    private final String encodeBiometricType(BiometricType biometricType) {
        switch (biometricType) {
            case TOUCHID:
                return "TOUCHID";
            case FACEID:
                return "FACEID";
            case WINHELLO:
                return "WINHELLO";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The inverse of encodeBiometricType, and case-sensitive: "WINHELLO" gives WINHELLO, but
     * "winhello" or any other text throws IllegalArgumentException and aborts the whole read that
     * hit it. A null value would fail in the String switch, so callers test the column for NULL
     * before calling.
     */
    private final BiometricType decodeBiometricType(String value) {
        switch (value) {
            case "TOUCHID":
                return BiometricType.TOUCHID;
            case "FACEID":
                return BiometricType.FACEID;
            case "WINHELLO":
                return BiometricType.WINHELLO;
            default:
                break;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }

    @Override
    public Object insertAll(List<RemoteDeviceBoundKeyDbModel> list, Continuation<? super Unit> continuation) {
        // Hands the whole list to the adapter in one call within a single write block.
        Object result = DBUtil.performSuspending(this.database, false, true, (SQLiteConnection _connection) -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            RemoteDeviceBoundKeyDaoImpl.this.insertionAdapter.c(_connection, list);
            return Unit.INSTANCE;
        }, (Continuation<? super Unit>) continuation);
        // Passes the COROUTINE_SUSPENDED marker up unchanged so the caller suspends. Otherwise the
        // work is done and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteById(long deviceId, Continuation<? super List<? extends BiometricType>> continuation) {
        // Only reads and changes no rows. It returns one entry per row whose device equals
        // deviceId, keeping duplicates and nulls, and an empty list when no row matches.
        final String sql = "SELECT biometric_type FROM remote_device_bound_keys WHERE device = ?";
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection _connection) -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.J2(sql);
            try {
                _stmt.C(1, deviceId);
                final List<BiometricType> _result = new ArrayList<BiometricType>();
                while (_stmt.E2()) {
                    BiometricType _tmp;
                    // Column 0 is the only selected column. A NULL there becomes a null entry,
                    // because passing it on to decodeBiometricType would throw.
                    if (_stmt.isNull(0)) {
                        _tmp = null;
                    } else {
                        String _tmp_1 = _stmt.Z1(0);
                        _tmp = RemoteDeviceBoundKeyDaoImpl.this.decodeBiometricType(_tmp_1);
                    }
                    _result.add(_tmp);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, (Continuation<? super List<? extends BiometricType>>) continuation);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        // Deletes every row with no filter, flagged as a write.
        final String sql = "DELETE FROM remote_device_bound_keys";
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
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object getAll(Continuation<? super Integer> continuation) {
        // Counts all rows. The long count is cast to int, so a count of 3 comes back as 3, but a
        // count above Integer.MAX_VALUE would not fit.
        final String sql = "SELECT COUNT(*) FROM remote_device_bound_keys";
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection _connection) -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.J2(sql);
            try {
                int _result = 0;
                if (!_stmt.E2()) {
                    _result = 0;
                } else {
                    long _tmp = _stmt.getLong(0);
                    _result = (int) _tmp;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, (Continuation<? super Integer>) continuation);
    }

    @Override
    public Object getCount(Continuation<? super List<Long>> continuation) {
        // Lists the device value of every row, one entry per row with duplicates kept. Without
        // ORDER BY, the order is whatever SQLite returns.
        final String sql = "SELECT device FROM remote_device_bound_keys";
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection _connection) -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.J2(sql);
            try {
                final List<Long> _result = new ArrayList<>();
                while (_stmt.E2()) {
                    long _tmp = _stmt.getLong(0);
                    _result.add(_tmp);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, (Continuation<? super List<Long>>) continuation);
    }

    @Override
    public Object observeAll(Continuation<? super List<RemoteDeviceBoundKeyDbModel>> continuation) {
        // Returns a single snapshot list of all rows each time it is called, and an empty list for
        // an empty table.
        final String sql = "SELECT * FROM remote_device_bound_keys";
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection _connection) -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.J2(sql);
            try {
                int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
                int _columnIndexOfDevice = SQLiteStatementUtil.d(_stmt, "device");
                int _columnIndexOfPublicKey = SQLiteStatementUtil.d(_stmt, "public_key");
                int _columnIndexOfBiometricType = SQLiteStatementUtil.d(_stmt, "biometric_type");
                int _columnIndexOfType = SQLiteStatementUtil.d(_stmt, "type");
                int _columnIndexOfCreatedAt = SQLiteStatementUtil.d(_stmt, "created_at");
                final List<RemoteDeviceBoundKeyDbModel> _result = new ArrayList<>();
                while (_stmt.E2()) {
                    final RemoteDeviceBoundKeyDbModel _item;
                    long _tmpLocalId = _stmt.getLong(_columnIndexOfId);
                    // The device column fills the model's remote id argument, matching the
                    // adapter, which writes getRemoteId into device.
                    long _tmpRemoteId = _stmt.getLong(_columnIndexOfDevice);
                    String _tmpPublicKey = _stmt.Z1(_columnIndexOfPublicKey);
                    final BiometricType _tmpBiometricType;
                    // NULL gives a null BiometricType. Any other text goes through
                    // decodeBiometricType, so one unrecognised value makes the whole call throw
                    // instead of returning a partial list.
                    if (_stmt.isNull(_columnIndexOfBiometricType)) {
                        _tmpBiometricType = null;
                    } else {
                        String _tmp = _stmt.Z1(_columnIndexOfBiometricType);
                        _tmpBiometricType = RemoteDeviceBoundKeyDaoImpl.this.decodeBiometricType(_tmp);
                    }
                    String _tmpType = _stmt.Z1(_columnIndexOfType);
                    String _tmpCreatedAt = _stmt.Z1(_columnIndexOfCreatedAt);
                    _item = new RemoteDeviceBoundKeyDbModel(_tmpLocalId, _tmpRemoteId, _tmpPublicKey, _tmpBiometricType, _tmpType, _tmpCreatedAt);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, (Continuation<? super List<RemoteDeviceBoundKeyDbModel>>) continuation);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Reports no converter classes, since BiometricType is mapped by the private encode and
         * decode methods instead.
         */
        public final List<Class<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
