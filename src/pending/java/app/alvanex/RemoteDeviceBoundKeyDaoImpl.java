package app.alvanex;

import androidx.room.f_2;

import aw.DefaultConstructorMarker;
import aw.Intrinsics;

import com.server.auditor.ssh.client.ui.sshid.data.BiometricType;

import e7.m_2;

import i7.d_2;

import java.util.ArrayList;
import java.util.List;

import lv.NoWhenBranchMatchedException;
import lv.Unit;

import mv.CollectionsKt;

import qv.Continuation;

import rv.IntrinsicsKt;

import app.db.model.RemoteDeviceBoundKeyDbModel;

/**
 * Room-backed store for the remote_device_bound_keys table; every method runs its SQL through
 * e7.b_2.f and suspends on the given continuation.
 */
public final class RemoteDeviceBoundKeyDaoImpl implements LocalDeviceKeyRepository {
    public static final Companion Companion = new Companion(null);
    public static final int PARAMETER_LIMIT = 8;

    private final androidx.room.c0_2 database;
    /**
     * Each insert aborts on a constraint conflict instead of replacing the row, so a duplicate id
     * fails the whole insertAll call.
     */
    private final f_2<RemoteDeviceBoundKeyDbModel> insertionAdapter = new f_2<RemoteDeviceBoundKeyDbModel>() {
        @Override
        protected String b() {
            // nullif(?, 0) turns a local id of 0 into NULL, so SQLite assigns a fresh rowid; any
            // nonzero id is written as given.
            return "INSERT OR ABORT INTO `remote_device_bound_keys` (`id`,`device`,`public_key`,`biometric_type`,`type`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }

        @Override
        public void a(d_2 statement, RemoteDeviceBoundKeyDbModel entity) {
            Intrinsics.g(statement, "statement");
            Intrinsics.g(entity, "entity");
            statement.C(1, entity.getLocalId());
            statement.C(2, entity.getRemoteId());
            statement.j0(3, entity.getPublicKey());
            BiometricType type = entity.getBiometricType();
            // A null biometric type is stored as SQL NULL rather than a string, and reads map NULL
            // back to null.
            if (type == null) {
                statement.G(4);
            } else {
                statement.j0(4, encodeBiometricType(type));
            }
            statement.j0(5, entity.getType());
            statement.j0(6, entity.getCreatedAt());
        }
    };

    public RemoteDeviceBoundKeyDaoImpl(androidx.room.c0_2 __db) {
        Intrinsics.g(__db, "__db");
        this.database = __db;
    }

    /**
     * The stored strings must match decodeBiometricType exactly; renaming a constant here without
     * migrating rows makes those rows fail to load.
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
     * Any stored value other than the three known names throws, which aborts the whole read that
     * hit the row.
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
        // Runs as a write in a transaction, so a failure on one row leaves none of the list
        // inserted.
        Object result = e7.b_2.f(this.database, false, true, (i7.b_2 _connection) -> {
            Intrinsics.g(_connection, "_connection");
            RemoteDeviceBoundKeyDaoImpl.this.insertionAdapter.c(_connection, list);
            return Unit.a;
        }, (Continuation<? super Unit>) continuation);
        // Passes the suspension marker through unchanged; otherwise the call completed and the
        // result is Unit.
        return result == IntrinsicsKt.f() ? result : Unit.a;
    }

    @Override
    public Object deleteById(long deviceId, Continuation<? super List<? extends BiometricType>> continuation) {
        final String sql = "SELECT biometric_type FROM remote_device_bound_keys WHERE device = ?";
        return e7.b_2.f(this.database, true, false, (i7.b_2 _connection) -> {
            Intrinsics.g(_connection, "_connection");
            i7.d_2 _stmt = _connection.J2(sql);
            try {
                _stmt.C(1, deviceId);
                final List<BiometricType> _result = new ArrayList<BiometricType>();
                while (_stmt.E2()) {
                    BiometricType _tmp;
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
        final String sql = "DELETE FROM remote_device_bound_keys";
        Object result = e7.b_2.f(this.database, false, true, (i7.b_2 _connection) -> {
            Intrinsics.g(_connection, "_connection");
            d_2 _stmt = _connection.J2(sql);
            try {
                // A DELETE yields no rows, so one step is enough to execute it.
                _stmt.E2();
                return Unit.a;
            } finally {
                _stmt.close();
            }
        }, (Continuation<? super Unit>) continuation);
        return result == IntrinsicsKt.f() ? result : Unit.a;
    }

    @Override
    public Object getAll(Continuation<? super Integer> continuation) {
        final String sql = "SELECT COUNT(*) FROM remote_device_bound_keys";
        return e7.b_2.f(this.database, true, false, (i7.b_2 _connection) -> {
            Intrinsics.g(_connection, "_connection");
            d_2 _stmt = _connection.J2(sql);
            try {
                int _result = 0;
                // COUNT(*) always yields one row, so the zero branch only guards an empty cursor.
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
        final String sql = "SELECT device FROM remote_device_bound_keys";
        return e7.b_2.f(this.database, true, false, (i7.b_2 _connection) -> {
            Intrinsics.g(_connection, "_connection");
            d_2 _stmt = _connection.J2(sql);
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
        final String sql = "SELECT * FROM remote_device_bound_keys";
        return e7.b_2.f(this.database, true, false, (i7.b_2 _connection) -> {
            Intrinsics.g(_connection, "_connection");
            d_2 _stmt = _connection.J2(sql);
            try {
                // Columns are looked up by name, so the SELECT * column order does not matter.
                int _columnIndexOfId = m_2.d(_stmt, "id");
                int _columnIndexOfDevice = m_2.d(_stmt, "device");
                int _columnIndexOfPublicKey = m_2.d(_stmt, "public_key");
                int _columnIndexOfBiometricType = m_2.d(_stmt, "biometric_type");
                int _columnIndexOfType = m_2.d(_stmt, "type");
                int _columnIndexOfCreatedAt = m_2.d(_stmt, "created_at");
                final List<RemoteDeviceBoundKeyDbModel> _result = new ArrayList<>();
                while (_stmt.E2()) {
                    final RemoteDeviceBoundKeyDbModel _item;
                    long _tmpLocalId = _stmt.getLong(_columnIndexOfId);
                    long _tmpRemoteId = _stmt.getLong(_columnIndexOfDevice);
                    String _tmpPublicKey = _stmt.Z1(_columnIndexOfPublicKey);
                    final BiometricType _tmpBiometricType;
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
         * No type converters are registered; biometric types are mapped by hand above.
         */
        public final List<Class<?>> getRequiredConverters() {
            return CollectionsKt.o();
        }
    }
}
