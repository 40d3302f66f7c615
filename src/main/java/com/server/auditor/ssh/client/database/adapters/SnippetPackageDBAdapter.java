/*
 * Maps package rows to SnippetPackageDBModel objects and turns them into the PackageItem values
 * the package lists use. The base class runs the queries and calls createItemFromCursor once for
 * each row.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.models.PackageItem;

import java.util.ArrayList;
import java.util.List;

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

    /** Every package that is not deleted, with a snippet count of 0 (callers count). */
    public List<PackageItem> getAllPackageItems() {
        List<PackageItem> items = new ArrayList<>();
        for (SnippetPackageDBModel model : getItemListWhichNotDeleted()) {
            // The last argument is the snippet count, which is fixed at 0 here. The database id,
            // label, vault key id and shared flag come straight from the model.
            items.add(new PackageItem(model.getIdInDatabase(), model.getLabel(), model.getVaultKeyId(), model.isShared(), 0));
        }
        return items;
    }
}
