package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel;

import java.util.List;

/**
 * The rows of the MULTIKEY table as MultiKeyDBModel.
 */
public class MultiKeyDBAdapter extends DbAdapterAbstract<MultiKeyDBModel> {

    public MultiKeyDBAdapter(SQLiteHelper helper) {
        super(helper, Table.MULTIKEY);
    }

    @Override
    protected MultiKeyDBModel createItemFromCursor(Cursor cursor) {
        return new MultiKeyDBModel(cursor);
    }

    /** The multi-keys of the team that are not deleted. */
    public List<MultiKeyDBModel> getItemsForBaseAdapter(String teamName) {
        return listWhichNotDeleted(Column.MULTI_KEY_NAME, teamName);
    }
}
