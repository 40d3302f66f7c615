package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.HostDBModel;

/**
 * The rows of the HOSTS table as HostDBModel.
 */
public class HostsDBAdapter extends DbAdapterAbstract<HostDBModel> {

    public HostsDBAdapter(SQLiteHelper helper) {
        super(helper, Table.HOSTS);
    }

    @Override
    protected HostDBModel createItemFromCursor(Cursor cursor) {
        return new HostDBModel(cursor);
    }
}
