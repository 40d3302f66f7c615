package com.server.auditor.ssh.client.database.models.config;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * The settings of a local terminal. A row of the local_config table.
 */
public class LocalConfigDBModel extends SyncableModel {

    private String localShellPath;
    private String localShellArgc;
    private String colorScheme;
    private String charset;
    private Integer fontSize;
    private Long startupSnippetId;

    public LocalConfigDBModel() {
    }

    public LocalConfigDBModel(Cursor cursor) {
        super(cursor);
        localShellPath = getString(cursor, Column.LOCAL_SHELL_PATH);
        localShellArgc = getString(cursor, Column.LOCAL_SHELL_ARGC);
        colorScheme = getString(cursor, Column.COLOR_SCHEME);
        charset = getString(cursor, Column.CHARSET);
        fontSize = getIntOrNull(cursor, Column.FONT_SIZE);
        startupSnippetId = getLongOrNull(cursor, Column.START_UP_SNIPPET_ID);
    }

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

    public String getLocalShellArgc() {
        return localShellArgc;
    }

    public void setLocalShellArgc(String localShellArgc) {
        this.localShellArgc = localShellArgc;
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
