/*
 * Reads and writes device rows of the ssh_id_devices table through Room. Each overridden method
 * hands DBUtil.performSuspending a lambda that calls one static run helper with its SQL and the
 * connection it is given. Each helper that opens a statement closes it in a finally block, so a
 * thrown exception cannot leave it open. Device types are stored as text: the insert adapter
 * writes them through typeToString and enumToString, and runGetAll turns them back with
 * stringToEnum, so the two switches must accept the same eight names. Write methods that return
 * Unit pass the coroutine suspension marker back unchanged and otherwise drop the helper's value.
 */
package app.alvanex;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import androidx.sqlite.SQLiteConnection;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertAdapter;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;

import app.db.model.UserDeviceDbModel;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

/**
 * Room data access for the ssh_id_devices table. Every query runs through DBUtil.performSuspending; reads pass
 * true, false and writes pass false, true as its flags.
 */
public final class MelsaLiaDeviceDaoImpl implements MelsaLiaRepository2 {
    /**
     * Room database that every query runs on, handed to DBUtil.performSuspending by each
     * overridden method.
     */
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by runInsert for every insert; it holds the INSERT
     * text and the column binding for UserDeviceDbModel.
     */
    private final EntityInsertAdapter insertAdapter;
    /**
     * Equals the number of UserDeviceType cases handled by enumToString and stringToEnum, eight in
     * each.
     */
    public static final int DEVICE_TYPE_COUNT = 8;
    /**
     * Singleton companion whose only public method returns a Kotlin empty list.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * A null database fails Kotlin's parameter check before anything is stored. The adapter is an
     * inner class that captures this instance, so its binding can reach the private enum
     * conversion through typeToString.
     */
    public MelsaLiaDeviceDaoImpl(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter() {
            @Override // androidx.room.EntityInsertAdapter
            public void bind(SQLiteStatement statement, Object obj) {
                // Untyped entry point: an argument that is not a UserDeviceDbModel fails the cast
                // with ClassCastException before the typed overload runs.
                bind(statement, (UserDeviceDbModel) obj);
            }

            @Override // androidx.room.EntityInsertAdapter
            protected String createQuery() {
                // nullif(?, 0) sends NULL instead of the local id when that id is 0, so a model
                // with id 0 never writes 0 into id. OR ABORT makes a constraint clash fail the
                // insert. The order of the ? marks follows the column list, which bind must follow
                // too.
                return "INSERT OR ABORT INTO `ssh_id_devices` (`id`,`device_id`,`device_type`,`name`,`is_current_device`,`has_passkeys`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            protected void bind(SQLiteStatement statement, UserDeviceDbModel entity) {
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                // Positions follow the column list in createQuery: 1 id from getLocalId, 2
                // device_id from getRemoteId, 3 device_type as the enum's text, 4 name, 5
                // is_current_device from isEnabled, 6 has_passkeys from isActive.
                statement.C(1, entity.getLocalId());
                statement.C(2, entity.getRemoteId());
                statement.j0(3, MelsaLiaDeviceDaoImpl.typeToString(MelsaLiaDeviceDaoImpl.this, entity.getDeviceType()));
                statement.j0(4, entity.getName());
                // Booleans are stored as 1 or 0; runGetAll reads any nonzero value back as true.
                statement.C(5, entity.isEnabled() ? 1L : 0L);
                statement.C(6, entity.isActive() ? 1L : 0L);
            }
        };
    }

    /**
     * Position 1 takes has_passkeys as 1 or 0 and position 2 takes the device_id, matching the
     * order of the two ? marks in the UPDATE text that updateEnabled passes in.
     */
    private static final Unit runUpdatePasskeys(String str, boolean hasPasskeys, long deviceId, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.J2(str);
        try {
            statement.C(1, hasPasskeys ? 1L : 0L);
            statement.C(2, deviceId);
            statement.E2();
            return Unit.INSTANCE;
        }
        finally {
            statement.close();
        }
    }

    /**
     * Maps each UserDeviceType case to its own name. These eight strings are exactly the ones
     * stringToEnum accepts, so changing a name on one side only makes rows already stored under
     * the old name unreadable.
     */
    private final String enumToString(UserDeviceType userDeviceType) {
        // A null type makes this switch throw NullPointerException, as Java does for a switch on a
        // null enum.
        switch (userDeviceType) {
            case IPHONE: {
                return "IPHONE";
            }
            case GOOGLE: {
                return "GOOGLE";
            }
            case CHROME: {
                return "CHROME";
            }
            case DESKTOP: {
                return "DESKTOP";
            }
            case AMAZON: {
                return "AMAZON";
            }
            case ACCOUNT_MANAGEMENT: {
                return "ACCOUNT_MANAGEMENT";
            }
            case FIDO: {
                return "FIDO";
            }
            case UNKNOWN: {
                return "UNKNOWN";
            }
        }
        // Reached only for a case that is not listed above.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Any text outside the eight names throws IllegalArgumentException. Inside runGetAll this
     * fails the whole read rather than skipping the row. A null string makes the switch throw
     * NullPointerException.
     */
    private final UserDeviceType stringToEnum(String str) {
        switch (str) {
            case "IPHONE":
                return UserDeviceType.IPHONE;
            case "GOOGLE":
                return UserDeviceType.GOOGLE;
            case "CHROME":
                return UserDeviceType.CHROME;
            case "DESKTOP":
                return UserDeviceType.DESKTOP;
            case "AMAZON":
                return UserDeviceType.AMAZON;
            case "ACCOUNT_MANAGEMENT":
                return UserDeviceType.ACCOUNT_MANAGEMENT;
            case "FIDO":
                return UserDeviceType.FIDO;
            case "UNKNOWN":
                return UserDeviceType.UNKNOWN;
            default:
                break;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
    }

    /**
     * Static bridge that lets the adapter's anonymous class call the private enumToString through
     * an explicit instance.
     */
    public static final String typeToString(MelsaLiaDeviceDaoImpl dao, UserDeviceType type) {
        return dao.enumToString(type);
    }

    /**
     * Takes no parameters and runs its statement once. clearAll passes a DELETE with no WHERE
     * clause, so every row is removed.
     */
    private static final Unit runDeleteAll(String str, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.J2(str);
        try {
            statement.E2();
            return Unit.INSTANCE;
        }
        finally {
            statement.close();
        }
    }

    /**
     * Passes each element's longValue at positions 1, 2, 3 and so on, in list order; for example
     * [7, 9] fills positions 1 and 2. The SQL must therefore carry exactly list.size() parameters.
     * An element that is not a Number fails the cast.
     */
    private static final Unit runDeleteNotIn(String str, List list, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.J2(str);
        try {
            int index = 1;
            for (Object number : list) {
                statement.C(index, ((Number) number).longValue());
                ++index;
            }
            statement.E2();
            return Unit.INSTANCE;
        }
        finally {
            statement.close();
        }
    }

    /**
     * Collects column 0 of each result row as a boxed Long, in result order. With no rows the
     * result is an empty ArrayList, not null.
     */
    private static final List runGetDeviceIds(String str, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.J2(str);
        try {
            ArrayList arrayList = new ArrayList();
            while (statement.E2()) {
                arrayList.add(Long.valueOf(statement.getLong(0)));
            }
            return arrayList;
        }
        finally {
            statement.close();
        }
    }

    /**
     * Builds one UserDeviceDbModel per result row. The six index values are computed once, before
     * the loop, from the column names, and are reused for every row.
     */
    private static final List runGetAll(
            String str,
            MelsaLiaDeviceDaoImpl dao,
            SQLiteConnection _connection
    ) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.J2(str);
        try {
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int deviceIdIndex = SQLiteStatementUtil.d(statement, "device_id");
            int deviceTypeIndex = SQLiteStatementUtil.d(statement, "device_type");
            int nameIndex = SQLiteStatementUtil.d(statement, "name");
            int isCurrentDeviceIndex = SQLiteStatementUtil.d(statement, "is_current_device");
            int hasPasskeysIndex = SQLiteStatementUtil.d(statement, "has_passkeys");
            ArrayList arrayList = new ArrayList();
            while (statement.E2()) {
                long id = statement.getLong(idIndex);
                long deviceId = statement.getLong(deviceIdIndex);
                // A device_type outside the known names throws here and aborts the whole read.
                UserDeviceType typeToString = dao.stringToEnum(statement.Z1(deviceTypeIndex));
                String _tmpDeviceName = statement.Z1(nameIndex);
                // The flag is narrowed to int and compared with 0. The adapter writes 1 or 0, so a
                // stored 1 reads back as true.
                boolean isCurrentDevice = ((int) statement.getLong(isCurrentDeviceIndex)) != 0;
                boolean hasPasskeys = ((int) statement.getLong(hasPasskeysIndex)) != 0;
                // Arguments follow the column order id, device_id, device_type, name,
                // is_current_device, has_passkeys, matching the order the adapter writes.
                arrayList.add(new UserDeviceDbModel(id, deviceId, typeToString, _tmpDeviceName, isCurrentDevice, hasPasskeys));
            }
            return arrayList;
        }
        finally {
            statement.close();
        }
    }

    /**
     * Yields the single COUNT(*) value narrowed to int. If no row comes back, the count stays 0.
     */
    private static final int runCountWithoutPasskeys(String str, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.J2(str);
        try {
            int count = 0;
            if (statement.E2()) {
                count = (int) statement.getLong(0);
            }
            return count;
        }
        finally {
            statement.close();
        }
    }

    /**
     * Works the same way as runCountWithoutPasskeys; only the SQL passed in differs.
     */
    private static final int runCountWithPasskeys(String str, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.J2(str);
        try {
            int count = 0;
            if (statement.E2()) {
                count = (int) statement.getLong(0);
            }
            return count;
        }
        finally {
            statement.close();
        }
    }

    /**
     * Delegates to the shared insert adapter and returns the long it produces, which update hands
     * back to its caller.
     */
    private static final long runInsert(MelsaLiaDeviceDaoImpl dao, UserDeviceDbModel userDeviceDbModel, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        return dao.insertAdapter.e(_connection, userDeviceDbModel);
    }

    @Override
    public Object getFirst(Continuation continuation) {
        return DBUtil.performSuspending(database, true, false,
                connection -> runCountWithoutPasskeys("SELECT COUNT(*) FROM ssh_id_devices WHERE has_passkeys = 0", connection),
                continuation);
    }

    @Override
    public Object getAllEntries(Continuation continuation) {
        return DBUtil.performSuspending(database, true, false,
                connection -> runCountWithPasskeys("SELECT COUNT(*) FROM ssh_id_devices WHERE has_passkeys = 1", connection),
                continuation);
    }

    @Override
    public Object observeAll(Continuation continuation) {
        return DBUtil.performSuspending(database, true, false,
                connection -> runGetAll("SELECT * FROM ssh_id_devices", this, connection),
                continuation);
    }

    @Override
    public Object update(final UserDeviceDbModel userDeviceDbModel, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true,
                connection -> runInsert(this, userDeviceDbModel, connection),
                continuation);
    }

    @Override
    public Object insertAll(final List list, Continuation continuation) {
        // Deletes every row whose device_id is not among the given ids and inserts nothing. The
        // SQL is built on each call because it must carry one parameter per list element; for
        // example three ids need three parameters, which runDeleteNotIn fills in list order.
        StringBuilder sb2 = new StringBuilder();
        sb2.append("DELETE FROM ssh_id_devices WHERE device_id NOT IN (");
        StringUtil.a(sb2, list.size());
        sb2.append(")");
        final String string = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        Object transactionResult = DBUtil.performSuspending(this.database, false, true,
                connection -> runDeleteNotIn(string, list, connection),
                continuation);
        // When the call suspends, the marker has to be returned so the coroutine can resume later;
        // otherwise the helper's result is replaced by Unit.INSTANCE.
        if (transactionResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return transactionResult;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getCount(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false,
                connection -> runGetDeviceIds("SELECT device_id FROM ssh_id_devices", connection),
                continuation);
    }

    @Override
    public Object clearAll(Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true,
                connection -> runDeleteAll("DELETE FROM ssh_id_devices", connection),
                continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object updateEnabled(final long deviceId, final boolean hasPasskeys, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true,
                connection -> runUpdatePasskeys("UPDATE ssh_id_devices SET has_passkeys = ? WHERE device_id =?", hasPasskeys, deviceId,
                        connection),
                continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Holds no state. The public constructor ignores its DefaultConstructorMarker argument and
     * forwards to the private one, so null is accepted.
     */
    public static final class Companion {
        public final List emptyList() {
            return CollectionsKt.emptyList();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
