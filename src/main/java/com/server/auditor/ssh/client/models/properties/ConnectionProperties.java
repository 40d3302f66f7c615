package com.server.auditor.ssh.client.models.properties;

import com.server.auditor.ssh.client.models.SnippetItem;

/**
 * What every protocol's settings of a connection share: the row they are saved in, the look of
 * the terminal and the snippet run at start.
 */
public class ConnectionProperties implements Cloneable {
    private Long dbId;
    private String colorScheme;
    private String charset;
    private Integer fontSize;
    private SnippetItem startupSnippet;
    private boolean needShowTerminal = true;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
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

    public SnippetItem getStartupSnippet() {
        return startupSnippet;
    }

    public void setStartupSnippet(SnippetItem startupSnippet) {
        this.startupSnippet = startupSnippet;
    }

    public boolean isNeedShowTerminal() {
        return needShowTerminal;
    }

    public void setNeedShowTerminal(boolean needShowTerminal) {
        this.needShowTerminal = needShowTerminal;
    }

    /**
     * A shallow copy; subclasses copy what they hold by reference and may change.
     */
    protected ConnectionProperties copyProperties() {
        try {
            return (ConnectionProperties) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
