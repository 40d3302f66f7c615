package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * A package that groups snippets. A row of the package table.
 */
public class SnippetPackageDBModel extends SyncableModel {

    private String label;

    public SnippetPackageDBModel(String label, boolean shared, VaultKeyId vaultKeyId) {
        this.label = label;
        setShared(shared);
        setVaultKeyId(vaultKeyId);
    }

    public SnippetPackageDBModel(Cursor cursor) {
        super(cursor);
        label = getString(cursor, Column.PACKAGE_LABEL);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put(Column.PACKAGE_LABEL, label);
        return values;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
