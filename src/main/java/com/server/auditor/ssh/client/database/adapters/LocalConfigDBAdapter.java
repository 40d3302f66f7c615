/*
 * Gives the local-shell config table the base adapter's reads and writes, with each row read as
 * LocalConfigDBModel.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel;

/**
 * The rows of the LOCAL.CONFIG table as LocalConfigDBModel.
 */
public class LocalConfigDBAdapter extends DbAdapterAbstract<LocalConfigDBModel> {

    public LocalConfigDBAdapter(SQLiteHelper helper) {
        super(helper, Table.LOCAL.CONFIG);
    }

    @Override
    protected LocalConfigDBModel createItemFromCursor(Cursor cursor) {
        // Called once per row by the base query loop, with the cursor already on that row.
        return new LocalConfigDBModel(cursor);
    }
}
