package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;

import java.util.List;

/**
 * The rows of the SNIPPET_HOST table as SnippetHostDBModel.
 */
public class SnippetHostDBAdapter extends DbAdapterAbstract<SnippetHostDBModel> {

    public SnippetHostDBAdapter(SQLiteHelper helper) {
        super(helper, Table.SNIPPET_HOST);
    }

    @Override
    protected SnippetHostDBModel createItemFromCursor(Cursor cursor) {
        return new SnippetHostDBModel(cursor);
    }

    /** The host links of the snippet. */
    public List<SnippetHostDBModel> getSnippetHostsBySnippetId(long id) {
        return listWhichNotDeleted(Column.SNIPPET_ID, id);
    }

    /** The snippet links of the host. */
    public List<SnippetHostDBModel> getSnippetHostsByHostId(long id) {
        return listWhichNotDeleted(Column.HOST_ID, id);
    }
}
