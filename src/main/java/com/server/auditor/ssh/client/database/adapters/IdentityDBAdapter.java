package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;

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
}
