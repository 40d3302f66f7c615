package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import java.util.List;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;

/**
 * The rows of the KNOWN_HOSTS table as KnownHostsDBModel.
 */
public class KnownHostsDBAdapter extends DbAdapterAbstract<KnownHostsDBModel> {

    public KnownHostsDBAdapter(SQLiteHelper helper) {
        super(helper, Table.KNOWN_HOSTS);
    }

    @Override
    protected KnownHostsDBModel createItemFromCursor(Cursor cursor) {
        return new KnownHostsDBModel(cursor);
    }

    /** Every row of the table, deleted ones too. */
    public List<KnownHostsDBModel> getAllItems() {
        return getItemList(null);
    }
}
