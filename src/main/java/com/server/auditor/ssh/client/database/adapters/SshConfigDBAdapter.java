package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;

/**
 * The rows of the SSH.CONFIG table as SshRemoteConfigDBModel.
 */
public class SshConfigDBAdapter extends DbAdapterAbstract<SshRemoteConfigDBModel> {

    public SshConfigDBAdapter(SQLiteHelper helper) {
        super(helper, Table.SSH.CONFIG);
    }

    @Override
    protected SshRemoteConfigDBModel createItemFromCursor(Cursor cursor) {
        return new SshRemoteConfigDBModel(cursor);
    }
}
