/*
 * Reads SSH.KEY rows as SshKeyDBModel objects and wraps them as SshKeyItem values for display. The
 * base class runs the queries and calls createItemFromCursor for each row.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import app.keygen2.SshKeyItem;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the SSH.KEY table as SshKeyDBModel.
 */
public class SshKeyDBAdapter extends DbAdapterAbstract<SshKeyDBModel> {

    public SshKeyDBAdapter(SQLiteHelper helper) {
        super(helper, Table.SSH.KEY);
    }

    @Override
    protected SshKeyDBModel createItemFromCursor(Cursor cursor) {
        return new SshKeyDBModel(cursor);
    }

    /** The keys not deleted, as the keychain's lists show them. */
    public List<SshKeyItem> getStorageKeysItemListView() {
        // Each call builds a fresh list, with one SshKeyItem per model, in the order
        // getItemListWhichNotDeleted returns them.
        List<SshKeyItem> items = new ArrayList<>();
        for (SshKeyDBModel model : getItemListWhichNotDeleted()) {
            items.add(new SshKeyItem(model));
        }
        return items;
    }
}
