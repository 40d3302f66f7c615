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
            ConnectionProperties copy = (ConnectionProperties) super.clone();
            copy.charsetData = charsetData.copyFor(copy::getCharset);
            copy.colorSchemeData = colorSchemeData.copyFor(copy::getColorScheme);
            copy.startupSnippetData = startupSnippetData.copyFor(copy::getStartupSnippet);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    private transient InheritableProperty<String> charsetData = new InheritableProperty<>(this::getCharset);

    /** The charset with the group it came from. */
    public InheritableProperty<String> getCharsetData() {
        return charsetData;
    }

    /** Sets the charset taken from the group with this title. */
    public void setCharsetAndSource(String charset, String sourceName) {
        setCharset(charset);
        charsetData.setSourceName(sourceName);
    }

    private transient InheritableProperty<String> colorSchemeData = new InheritableProperty<>(this::getColorScheme);

    /** The colorScheme with the group it came from. */
    public InheritableProperty<String> getColorSchemeData() {
        return colorSchemeData;
    }

    /** Sets the colorScheme taken from the group with this title. */
    public void setColorSchemeAndSource(String colorScheme, String sourceName) {
        setColorScheme(colorScheme);
        colorSchemeData.setSourceName(sourceName);
    }

    private transient InheritableProperty<SnippetItem> startupSnippetData = new InheritableProperty<>(this::getStartupSnippet);

    /** The startupSnippet with the group it came from. */
    public InheritableProperty<SnippetItem> getStartupSnippetData() {
        return startupSnippetData;
    }

    /** Sets the startupSnippet taken from the group with this title. */
    public void setStartupSnippetAndSource(SnippetItem startupSnippet, String sourceName) {
        setStartupSnippet(startupSnippet);
        startupSnippetData.setSourceName(sourceName);
    }
}
