/*
 * Holds a snippet package's label and moves it between a Cursor, ContentValues and a Parcel. The
 * SyncableModel part is handled first in each path and carries everything else.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * A package that groups snippets. A row of the package table.
 */
public class SnippetPackageDBModel extends SyncableModel {

    private String label;

    /**
     * The shared flag and the vault key id go into base class state through its setters; this
     * class keeps only the label.
     */
    public SnippetPackageDBModel(String label, boolean shared, VaultKeyId vaultKeyId) {
        this.label = label;
        setShared(shared);
        setVaultKeyId(vaultKeyId);
    }

    /**
     * Only the label is read here, and every other value is left to the base class constructor.
     */
    public SnippetPackageDBModel(Cursor cursor) {
        super(cursor);
        label = getString(cursor, Column.PACKAGE_LABEL);
    }

    protected SnippetPackageDBModel(Parcel in) {
        super(in);
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
    }

    public static final Parcelable.Creator<SnippetPackageDBModel> CREATOR = new Parcelable.Creator<SnippetPackageDBModel>() {
        @Override
        public SnippetPackageDBModel createFromParcel(Parcel in) {
            return new SnippetPackageDBModel(in);
        }

        @Override
        public SnippetPackageDBModel[] newArray(int size) {
            return new SnippetPackageDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        // The label is stored under Column.PACKAGE_LABEL.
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
