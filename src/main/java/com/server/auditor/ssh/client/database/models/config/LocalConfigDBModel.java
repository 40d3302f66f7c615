/*
 * Maps a local terminal's settings between a cursor row, ContentValues and a Parcel, after the
 * SyncableModel fields. Font size and startup snippet id are boxed, so a NULL column stays null.
 * The shell arguments are held as one space-joined string: setLocalShellArgc builds it from a list
 * and getLocalShellArgc splits it back into an array. The Parcel constructor must read the fields
 * in the order writeToParcel writes them.
 */
package com.server.auditor.ssh.client.database.models.config;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * The settings of a local terminal. A row of the local_config table.
 */
public class LocalConfigDBModel extends SyncableModel {

    private String localShellPath;
    /**
     * The joined form is what the table and the parcel hold. Only the setter and getter convert
     * it.
     */
    private String localShellArgc;
    private String colorScheme;
    private String charset;
    private Integer fontSize;
    private Long startupSnippetId;

    /**
     * Every own field starts null. The superclass gives server id -1 and status 1, so a new config
     * is sent on the next sync.
     */
    public LocalConfigDBModel() {
    }

    public LocalConfigDBModel(Cursor cursor) {
        super(cursor);
        localShellPath = getString(cursor, Column.LOCAL_SHELL_PATH);
        localShellArgc = getString(cursor, Column.LOCAL_SHELL_ARGC);
        colorScheme = getString(cursor, Column.COLOR_SCHEME);
        charset = getString(cursor, Column.CHARSET);
        // The OrNull helpers keep an unset font size or snippet as null instead of 0.
        fontSize = getIntOrNull(cursor, Column.FONT_SIZE);
        startupSnippetId = getLongOrNull(cursor, Column.START_UP_SNIPPET_ID);
    }

    protected LocalConfigDBModel(Parcel in) {
        super(in);
        localShellPath = in.readString();
        localShellArgc = in.readString();
        colorScheme = in.readString();
        charset = in.readString();
        // readValue returns null where writeValue wrote null, which a plain readInt could not.
        fontSize = (Integer) in.readValue(Integer.class.getClassLoader());
        startupSnippetId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(localShellPath);
        dest.writeString(localShellArgc);
        dest.writeString(colorScheme);
        dest.writeString(charset);
        dest.writeValue(fontSize);
        dest.writeValue(startupSnippetId);
    }

    public static final Parcelable.Creator<LocalConfigDBModel> CREATOR = new Parcelable.Creator<LocalConfigDBModel>() {
        @Override
        public LocalConfigDBModel createFromParcel(Parcel in) {
            return new LocalConfigDBModel(in);
        }

        @Override
        public LocalConfigDBModel[] newArray(int size) {
            return new LocalConfigDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put(Column.LOCAL_SHELL_PATH, localShellPath);
        values.put(Column.LOCAL_SHELL_ARGC, localShellArgc);
        values.put(Column.COLOR_SCHEME, colorScheme);
        values.put(Column.CHARSET, charset);
        values.put(Column.FONT_SIZE, fontSize);
        values.put(Column.START_UP_SNIPPET_ID, startupSnippetId);
        return values;
    }

    public String getLocalShellPath() {
        return localShellPath;
    }

    public void setLocalShellPath(String localShellPath) {
        this.localShellPath = localShellPath;
    }

    /**
     * The shell's arguments, stored as one string with single spaces between them.
     */
    public String[] getLocalShellArgc() {
        // Null gives null, not an empty array, so a null list and an empty list passed to the
        // setter stay distinct when read back.
        if (localShellArgc == null) {
            return null;
        }
        // The empty check comes first because "".split(" ") returns a one-element array holding
        // "". For example, "-l -i" gives {"-l", "-i"}, while "" gives a zero-length array.
        return localShellArgc.isEmpty() ? new String[0] : localShellArgc.split(" ");
    }

    /**
     * The row's local id, which hosts name in their local config column.
     */
    public Long getId() {
        // Boxes idInDatabase, so it is never null. For a model from the no-arg constructor that
        // has not been given an id, it is 0.
        return getIdInDatabase();
    }

    public void setLocalShellArgc(java.util.List<String> localShellArgc) {
        // For example, ["-l", "-i"] becomes "-l -i". An empty list becomes "", which the getter
        // turns back into a zero-length array, and null stays null.
        this.localShellArgc = localShellArgc == null ? null : String.join(" ", localShellArgc);
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(String colorScheme) {
        this.colorScheme = colorScheme;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public Long getStartupSnippetId() {
        return startupSnippetId;
    }

    public void setStartupSnippetId(Long startupSnippetId) {
        this.startupSnippetId = startupSnippetId;
    }
}
