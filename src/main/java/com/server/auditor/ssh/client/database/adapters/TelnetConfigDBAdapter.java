/*
 * Reads rows of the TELNET.CONFIG table as TelnetRemoteConfigDBModel objects. It adds no queries
 * of its own, so callers use the base class's methods, which build each row object through
 * createItemFromCursor.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;

/**
 * The rows of the TELNET.CONFIG table as TelnetRemoteConfigDBModel.
 */
public class TelnetConfigDBAdapter extends DbAdapterAbstract<TelnetRemoteConfigDBModel> {

    public TelnetConfigDBAdapter(SQLiteHelper helper) {
        super(helper, Table.TELNET.CONFIG);
    }

    @Override
    protected TelnetRemoteConfigDBModel createItemFromCursor(Cursor cursor) {
        return new TelnetRemoteConfigDBModel(cursor);
    }
}
