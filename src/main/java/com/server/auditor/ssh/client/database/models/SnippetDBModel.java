/*
 * Holds a snippet's title, script text, package, variable structure and close-after-run default.
 * It moves them between a Cursor, ContentValues and a Parcel, after the SyncableModel part. All
 * three paths use the same field order.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

/**
 * A snippet: a script run on hosts. A row of the snippet table.
 */
public class SnippetDBModel extends SyncableModel {

    private String title;
    private String expression;
    /**
     * Null when the snippet belongs to no package.
     */
    private Long packageId;
    /** Empty for a snippet without variables: the sync reads it as a string. */
    private String scriptStructure = "";
    /**
     * False unless it is set by the three-argument constructor, a row, a Parcel or the setter.
     */
    private boolean closeAfterRunDefault;

    /**
     * Leaves packageId null, scriptStructure empty and closeAfterRunDefault false.
     */
    public SnippetDBModel(String title, String expression) {
        this.title = title;
        this.expression = expression;
    }

    public SnippetDBModel(String title, String expression, boolean closeAfterRunDefault) {
        this.title = title;
        this.expression = expression;
        this.closeAfterRunDefault = closeAfterRunDefault;
    }

    public SnippetDBModel(Cursor cursor) {
        super(cursor);
        title = getString(cursor, Column.TITLE);
        expression = getString(cursor, Column.EXPRESSION);
        packageId = getLongOrNull(cursor, Column.PACKAGE_ID);
        // Overwrites the empty default with whatever the column holds, so the row's value wins
        // over the field initializer.
        scriptStructure = getString(cursor, Column.SNIPPET_SCRIPT_STRUCTURE);
        closeAfterRunDefault = getBoolean(cursor, Column.CLOSE_AFTER_RUN);
    }

    /**
     * Read order matches writeToParcel: title, expression, packageId, scriptStructure, and then
     * the flag as an int.
     */
    protected SnippetDBModel(Parcel in) {
        super(in);
        title = in.readString();
        expression = in.readString();
        packageId = (Long) in.readValue(Long.class.getClassLoader());
        scriptStructure = in.readString();
        // Any nonzero int reads as true; writeToParcel only ever writes 1 or 0.
        closeAfterRunDefault = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(expression);
        dest.writeValue(packageId);
        dest.writeString(scriptStructure);
        dest.writeInt(closeAfterRunDefault ? 1 : 0);
    }

    public static final Parcelable.Creator<SnippetDBModel> CREATOR = new Parcelable.Creator<SnippetDBModel>() {
        @Override
        public SnippetDBModel createFromParcel(Parcel in) {
            return new SnippetDBModel(in);
        }

        @Override
        public SnippetDBModel[] newArray(int size) {
            return new SnippetDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put(Column.TITLE, title);
        values.put(Column.EXPRESSION, expression);
        values.put(Column.PACKAGE_ID, packageId);
        values.put(Column.SNIPPET_SCRIPT_STRUCTURE, scriptStructure);
        // The flag goes in as a Boolean under Column.CLOSE_AFTER_RUN.
        values.put(Column.CLOSE_AFTER_RUN, closeAfterRunDefault);
        return values;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public String getScriptStructure() {
        return scriptStructure;
    }

    public void setScriptStructure(String scriptStructure) {
        this.scriptStructure = scriptStructure;
    }

    public boolean getCloseAfterRunDefault() {
        return closeAfterRunDefault;
    }

    public void setCloseAfterRunDefault(boolean closeAfterRunDefault) {
        this.closeAfterRunDefault = closeAfterRunDefault;
    }
}
