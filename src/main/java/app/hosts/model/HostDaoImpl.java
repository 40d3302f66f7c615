/*
 * Reads and writes the host_interaction table with SQL run on connections from
 * DBUtil.performSuspending, which takes the database, a read-only flag and an in-transaction flag,
 * and returns the suspending result. The two deletes share execute, getHostById maps at most one
 * row to a HostInteractionDbModel, and insertHosts writes a whole list on one prepared statement
 * inside one transaction.
 */
package app.hosts.model;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the host_interaction table: when each remote host was last interacted with.
 */
public final class HostDaoImpl implements HostDao {
    private final RoomDatabase database;

    public HostDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Binds id only when the SQL has a placeholder, so the unfiltered delete can pass an unused 0;
     * the finally closes the statement even if step throws.
     */
    private static Unit execute(SQLiteConnection connection, String sql, long id) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            if (sql.contains("?")) {
                statement.bindLong(1, id);
            }
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    @Override
    public Object deleteAllHosts(Continuation continuation) {
        // Runs on a write connection inside a transaction and removes every row.
        return DBUtil.performSuspending(database, false, true, connection -> execute(connection, "DELETE FROM host_interaction", 0), continuation);
    }

    @Override
    public Object deleteHostById(long id, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true, connection -> execute(connection, "DELETE FROM host_interaction WHERE remote_host_id = ?", id), continuation);
    }

    @Override
    public Object getHostById(long id, Continuation continuation) {
        // Uses a read-only connection; gives null when no row has this id, and reads only the
        // first row otherwise.
        return DBUtil.performSuspending(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM host_interaction WHERE remote_host_id = ?");
            try {
                statement.bindLong(1, id);
                if (!statement.step()) {
                    return null;
                }
                // Columns are found by name because the query selects *; a missing column throws.
                return new HostInteractionDbModel(
                        statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remote_host_id")),
                        statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_interacted_at")));
            } finally {
                statement.close();
            }
        }, continuation);
    }

    /**
     * A host that has a row already gets the new time.
     */
    @Override
    public Object insertHosts(List list, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO host_interaction (remote_host_id, last_interacted_at) VALUES (?, ?)");
            try {
                for (Object item : list) {
                    // Every item must be a HostInteractionDbModel; any other type throws
                    // ClassCastException, which ends the transaction and undoes the items already
                    // written.
                    HostInteractionDbModel model = (HostInteractionDbModel) item;
                    statement.bindLong(1, model.getRemoteHostId());
                    statement.bindText(2, model.getLastInteractedAt());
                    statement.step();
                    // reset readies the same statement for the next item's bindings, so one
                    // prepared statement serves the whole list.
                    statement.reset();
                }
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
    }
}
