package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.ArrayList;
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

    /** Every snippet that is not deleted, as the lists show it. */
    public List<SnippetItem> getAllSnippetItems() {
        List<SnippetItem> items = new ArrayList<>();
        for (SnippetDBModel model : getItemListWhichNotDeleted()) {
            items.add(new SnippetItem(model));
        }
        return items;
    }
}
