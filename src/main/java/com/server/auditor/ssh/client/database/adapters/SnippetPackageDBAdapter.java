package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;

/**
 * The rows of the PACKAGE table as SnippetPackageDBModel.
 */
public class SnippetPackageDBAdapter extends DbAdapterAbstract<SnippetPackageDBModel> {

    public SnippetPackageDBAdapter(SQLiteHelper helper) {
        super(helper, Table.PACKAGE);
    }

    @Override
    protected SnippetPackageDBModel createItemFromCursor(Cursor cursor) {
        return new SnippetPackageDBModel(cursor);
    }
}
