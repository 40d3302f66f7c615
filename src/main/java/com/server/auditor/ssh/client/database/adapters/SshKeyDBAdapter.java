package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

/**
 * The rows of the SSH.KEY table as SshKeyDBModel.
 */
public class SshKeyDBAdapter extends DbAdapterAbstract<SshKeyDBModel> {

    public SshKeyDBAdapter(SQLiteHelper helper) {
        super(helper, Table.SSH.KEY);
    }

    @Override
    protected SshKeyDBModel createItemFromCursor(Cursor cursor) {
        return new SshKeyDBModel(cursor);
    }
}
