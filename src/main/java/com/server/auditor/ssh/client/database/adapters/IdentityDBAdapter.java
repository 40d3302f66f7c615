package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;

import java.util.List;

/**
 * The rows of the IDENTITY table as IdentityDBModel.
 */
public class IdentityDBAdapter extends DbAdapterAbstract<IdentityDBModel> {

    public IdentityDBAdapter(SQLiteHelper helper) {
        super(helper, Table.IDENTITY);
    }

    @Override
    protected IdentityDBModel createItemFromCursor(Cursor cursor) {
        return new IdentityDBModel(cursor);
    }

    /** The identities that sign in with the key. */
    public List<IdentityDBModel> listItemsBySshKeyId(long id) {
        return listWhichNotDeleted(Column.SSH_KEY_ID, id);
    }

    /**
     * Clears the SSH ID mode of the personal vault's identities that have one, and marks them
     * changed so that the next sync sends them.
     */
    public void resetMelsaLiaModeForPersonalEntities() {
        ContentValues values = new ContentValues();
        values.putNull(Column.SSH_ID_MODE);
        values.put(Column.STATUS, SyncableModel.STATUS_UPDATED);
        getDatabase().update(getTableName(), values, Column.ENCRYPTED_WITH + " IS NULL AND " + Column.SSH_ID_MODE + " IS NOT NULL", null);
        notifyChanged();
    }

    /** How many identities are shown in the lists: visible and not deleted. */
    public int getVisibleItemsCountWhichNotDeleted() {
        return listWhichNotDeleted(Column.IS_VISIBLE, 1).size();
    }
}
