/*
 * Reads and deletes team_devices rows through Room's connection API from Java. Each method passes
 * the caller's Continuation to DBUtil.performSuspending, so it behaves as a Kotlin suspend
 * function. All queries go through read, which binds ids and maps rows to TeamDeviceDbModel, and
 * read also maps the rows of the observed Flow.
 */
package app.hosts.model;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the team_devices table; the device type is stored by its name.
 */
public final class TeamDevicesDaoImpl implements TeamDevicesDao {
    private final RoomDatabase database;

    public TeamDevicesDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Binds each id as an integer by position, so every element must be a Number or the cast
     * throws. A device_type text that is not a UserDeviceType name makes valueOf throw
     * IllegalArgumentException. The finally block closes the statement on both the normal and the
     * throwing path.
     */
    private static List<TeamDeviceDbModel> read(SQLiteConnection connection, String sql, List<?> ids) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            for (int i = 0; i < ids.size(); i++) {
                statement.bindLong(i + 1, ((Number) ids.get(i)).longValue());
            }
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int deviceType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "device_type");
            int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            List<TeamDeviceDbModel> devices = new ArrayList<>();
            while (statement.step()) {
                devices.add(new TeamDeviceDbModel(statement.getLong(id), UserDeviceType.valueOf(statement.getText(deviceType)), statement.getText(name)));
            }
            return devices;
        } finally {
            statement.close();
        }
    }

    /**
     * For example, a count of 3 gives "?,?,?", and read then binds one id to each marker.
     */
    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }

    /**
     * The device of the id, or null.
     */
    @Override
    public Object getDevicesByTeamId(long id, Continuation continuation) {
        // The flags mean read-only and outside a transaction. The lambda returns the first row, or
        // null when there is none.
        return DBUtil.performSuspending(database, true, false, connection -> {
            List<TeamDeviceDbModel> devices = read(connection, "SELECT * FROM team_devices WHERE id = ?", List.of(id));
            return devices.isEmpty() ? null : devices.get(0);
        }, continuation);
    }

    @Override
    public Object getDevicesByIds(List list, Continuation continuation) {
        String sql = "SELECT * FROM team_devices WHERE id IN (" + placeholders(list.size()) + ")";
        return DBUtil.performSuspending(database, true, false, connection -> read(connection, sql, list), continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        // Runs in a write transaction and returns Unit.INSTANCE, because the Kotlin side of the
        // interface expects a Unit result.
        return DBUtil.performSuspending(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM team_devices");
            try {
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    @Override
    public Flow observeTeamDevices() {
        // Re-runs the query each time team_devices changes. The empty list means read binds
        // nothing.
        return FlowUtil.createFlow(database, false, new String[]{"team_devices"}, connection -> read(connection, "SELECT * FROM team_devices", List.of()));
    }
}
