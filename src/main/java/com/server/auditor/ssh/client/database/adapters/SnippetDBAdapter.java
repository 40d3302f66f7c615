package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;

import java.util.List;

/**
 * The rows of the SNIPPET table as SnippetDBModel.
 */
public class SnippetDBAdapter extends DbAdapterAbstract<SnippetDBModel> {

    public SnippetDBAdapter(SQLiteHelper helper) {
        super(helper, Table.SNIPPET);
    }

    @Override
    protected SnippetDBModel createItemFromCursor(Cursor cursor) {
        return new SnippetDBModel(cursor);
    }

    /** The snippets of the package. */
    public List<SnippetDBModel> getSnippetModelsByPackageId(long id) {
        return listWhichNotDeleted(Column.PACKAGE_ID, id);
    }

    /** The snippet with the title, or null. */
    public SnippetDBModel getDBItemByLabel(String title) {
        return first(listWhichNotDeleted(Column.TITLE, title));
    }
}
