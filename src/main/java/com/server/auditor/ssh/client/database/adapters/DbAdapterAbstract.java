package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.DatabaseChangeNotifier;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.models.SyncableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the rows of one synced table of the local database as models. Rows are kept
 * when deleted until the deletion is synced: they then have status 2, which the "which not deleted"
 * reads leave out. Every write tells DatabaseChangeNotifier that the table changed.
 */
public abstract class DbAdapterAbstract<T extends SyncableModel> implements AdapterInterface<T> {

    private static final String BY_LOCAL_ID = Column.ID + " = ?";
    private static final String BY_REMOTE_ID = Column.ID_ON_SERVER + " = ?";
    private static final String NOT_DELETED = Column.STATUS + " != " + SyncableModel.STATUS_DELETED;

    private final SQLiteHelper helper;
    private final String tableName;

    protected DbAdapterAbstract(SQLiteHelper helper, String tableName) {
        this.helper = helper;
        this.tableName = tableName;
    }

    /** The model of the cursor's current row. */
    protected abstract T createItemFromCursor(Cursor cursor);

    public String getTableName() {
        return tableName;
    }

    protected SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    protected void notifyChanged() {
        DatabaseChangeNotifier.INSTANCE.notifyTableChanged(tableName);
    }

    /** Stores a new row and returns its local id. */
    public long add(SyncableModel item) {
        long id = getDatabase().insertOrThrow(tableName, null, item.toContentValues());
        notifyChanged();
        return id;
    }

    /** Writes the model over the row of the local id; returns the number of rows written. */
    public int editByLocalId(long id, SyncableModel item) {
        int count = getDatabase().update(tableName, item.toContentValues(), BY_LOCAL_ID, new String[]{String.valueOf(id)});
        notifyChanged();
        return count;
    }

    public void removeItemByLocalId(long id) {
        getDatabase().delete(tableName, BY_LOCAL_ID, new String[]{String.valueOf(id)});
        notifyChanged();
    }

    /** Deletes the rows the where clause selects, every row when it is null. */
    public int remove(String where) {
        int count = getDatabase().delete(tableName, where, null);
        notifyChanged();
        return count;
    }

    /** Sets the status of the rows the where clause selects. */
    public void setStatus(String where, int status) {
        ContentValues values = new ContentValues();
        values.put(Column.STATUS, status);
        getDatabase().update(tableName, values, where, null);
        notifyChanged();
    }

    /**
     * After a failed upload, marks the rows the server holds as changed here, so that the next
     * sync sends them again.
     */
    public void markTableAsUpdateFailed(boolean failed) {
        if (failed) {
            setStatus(Column.STATUS + " = " + SyncableModel.STATUS_SYNCED, SyncableModel.STATUS_UPDATED);
        }
    }

    public T getItemByLocalId(long id) {
        return first(query(BY_LOCAL_ID, new String[]{String.valueOf(id)}));
    }

    public T getItemByRemoteId(long id) {
        return first(query(BY_REMOTE_ID, new String[]{String.valueOf(id)}));
    }

    /** The first row the selection finds, or null. */
    public T getItem(String selection) {
        return first(query(selection, null));
    }

    @Override
    public List<T> getItemList(String selection) {
        return query(selection, null);
    }

    public List<T> getItemListWhichNotDeleted() {
        return query(NOT_DELETED, null);
    }

    public int getItemsCountWhichNotDeleted() {
        return getItemListWhichNotDeleted().size();
    }

    /** The rows that are not deleted and whose column holds the value. */
    protected List<T> listWhichNotDeleted(String column, Object value) {
        return query(NOT_DELETED + " AND " + column + " = ?", new String[]{String.valueOf(value)});
    }

    protected List<T> query(String selection, String[] selectionArgs) {
        List<T> items = new ArrayList<>();
        try (Cursor cursor = getDatabase().query(tableName, null, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                T item = createItemFromCursor(cursor);
                items.add(item);
            }
        }
        return items;
    }

    protected static <T> T first(List<T> items) {
        return items.isEmpty() ? null : items.get(0);
    }
}
