/*
 * Maps the SSH settings of a host or group between a cursor row, ContentValues and a Parcel, on
 * top of the SyncableModel fields. Port, font size, keep-alive count, timeout, snippet id and
 * proxy id are boxed and read with the OrNull helpers, so a NULL column stays null. The six flags
 * are primitive booleans, stored as 0 or 1 and read back as non-zero. The identity id has no
 * column: the cursor constructor leaves it null and toContentValues omits it, while the Parcel
 * carries it as its last field.
 */
package com.server.auditor.ssh.client.database.models.config;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * The SSH settings of a host or group. A row of the ssh_config table.
 */
public class SshRemoteConfigDBModel extends SyncableModel {

    /**
     * Null when the column is NULL. getIntOrNull keeps that distinct from a stored 0.
     */
    private Integer port;
    private String charset;
    private String colorScheme;
    private Integer fontSize;
    /**
     * Flag fields: getBoolean reads any non-zero int in the column as true.
     */
    private boolean isCursorBlink;
    private boolean isPortForwarding;
    private Integer keepAlivePackages;
    private boolean useSshKey;
    private Integer timeout;
    private boolean strictCheckHostKey;
    private boolean useMosh;
    private String moshServerCommand;
    private boolean useAgentForwarding;
    private String environmentVariables;
    private Long startupSnippetId;
    private Long proxyId;

    /**
     * All own fields start null or false. The superclass gives server id -1 and status 1, so a new
     * config is sent on the next sync.
     */
    public SshRemoteConfigDBModel() {
    }

    public SshRemoteConfigDBModel(Cursor cursor) {
        super(cursor);
        port = getIntOrNull(cursor, Column.PORT);
        charset = getString(cursor, Column.CHARSET);
        colorScheme = getString(cursor, Column.COLOR_SCHEME);
        fontSize = getIntOrNull(cursor, Column.FONT_SIZE);
        // The column constant is used as named. toContentValues writes the same constant, so the
        // two must change together.
        isCursorBlink = getBoolean(cursor, Column.IS_CUSROS_BLINK);
        isPortForwarding = getBoolean(cursor, Column.IS_FORWARD_PORT);
        keepAlivePackages = getIntOrNull(cursor, Column.KEEP_ALIVE_PACKAGES);
        useSshKey = getBoolean(cursor, Column.USE_SSH_KEY);
        timeout = getIntOrNull(cursor, Column.TIMEOUT);
        strictCheckHostKey = getBoolean(cursor, Column.STRICT_CHECK_HOST_KEY);
        useMosh = getBoolean(cursor, Column.IS_USE_MOSH);
        moshServerCommand = getString(cursor, Column.MOSH_SERVER_COMMAND);
        useAgentForwarding = getBoolean(cursor, Column.IS_USE_AGENT_FORWARDING);
        environmentVariables = getString(cursor, Column.ENVIRONMENT_VARIABLES);
        startupSnippetId = getLongOrNull(cursor, Column.START_UP_SNIPPET_ID);
        proxyId = getLongOrNull(cursor, Column.PROXY_ID);
    }

    protected SshRemoteConfigDBModel(Parcel in) {
        super(in);
        // Read order matches writeToParcel: boxed values through readValue (null preserved), flags
        // as ints where any non-zero is true, and strings through readString.
        port = (Integer) in.readValue(Integer.class.getClassLoader());
        charset = in.readString();
        colorScheme = in.readString();
        fontSize = (Integer) in.readValue(Integer.class.getClassLoader());
        isCursorBlink = in.readInt() != 0;
        isPortForwarding = in.readInt() != 0;
        keepAlivePackages = (Integer) in.readValue(Integer.class.getClassLoader());
        useSshKey = in.readInt() != 0;
        timeout = (Integer) in.readValue(Integer.class.getClassLoader());
        strictCheckHostKey = in.readInt() != 0;
        useMosh = in.readInt() != 0;
        moshServerCommand = in.readString();
        useAgentForwarding = in.readInt() != 0;
        environmentVariables = in.readString();
        startupSnippetId = (Long) in.readValue(Long.class.getClassLoader());
        proxyId = (Long) in.readValue(Long.class.getClassLoader());
        // Last value in the parcel. It is carried across a parcel round trip even though the table
        // holds no such column.
        identityId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(port);
        dest.writeString(charset);
        dest.writeString(colorScheme);
        dest.writeValue(fontSize);
        // Flags go into the parcel as 1 or 0, and the Parcel constructor tests them with != 0.
        dest.writeInt(isCursorBlink ? 1 : 0);
        dest.writeInt(isPortForwarding ? 1 : 0);
        dest.writeValue(keepAlivePackages);
        dest.writeInt(useSshKey ? 1 : 0);
        dest.writeValue(timeout);
        dest.writeInt(strictCheckHostKey ? 1 : 0);
        dest.writeInt(useMosh ? 1 : 0);
        dest.writeString(moshServerCommand);
        dest.writeInt(useAgentForwarding ? 1 : 0);
        dest.writeString(environmentVariables);
        dest.writeValue(startupSnippetId);
        dest.writeValue(proxyId);
        // Must stay last, matching the final read in the Parcel constructor.
        dest.writeValue(identityId);
    }

    public static final Parcelable.Creator<SshRemoteConfigDBModel> CREATOR = new Parcelable.Creator<SshRemoteConfigDBModel>() {
        @Override
        public SshRemoteConfigDBModel createFromParcel(Parcel in) {
            return new SshRemoteConfigDBModel(in);
        }

        @Override
        public SshRemoteConfigDBModel[] newArray(int size) {
            return new SshRemoteConfigDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        // The flags go in as Boolean values and come back through getBoolean, which reads the
        // column as an int and tests for non-zero.
        ContentValues values = super.toContentValues();
        values.put(Column.PORT, port);
        values.put(Column.CHARSET, charset);
        values.put(Column.COLOR_SCHEME, colorScheme);
        values.put(Column.FONT_SIZE, fontSize);
        values.put(Column.IS_CUSROS_BLINK, isCursorBlink);
        values.put(Column.IS_FORWARD_PORT, isPortForwarding);
        values.put(Column.KEEP_ALIVE_PACKAGES, keepAlivePackages);
        values.put(Column.USE_SSH_KEY, useSshKey);
        values.put(Column.TIMEOUT, timeout);
        values.put(Column.STRICT_CHECK_HOST_KEY, strictCheckHostKey);
        values.put(Column.IS_USE_MOSH, useMosh);
        values.put(Column.MOSH_SERVER_COMMAND, moshServerCommand);
        values.put(Column.IS_USE_AGENT_FORWARDING, useAgentForwarding);
        values.put(Column.ENVIRONMENT_VARIABLES, environmentVariables);
        values.put(Column.START_UP_SNIPPET_ID, startupSnippetId);
        values.put(Column.PROXY_ID, proxyId);
        // No identity id is put here, so a model saved through these values and read back from the
        // table has a null identity id.
        return values;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(String colorScheme) {
        this.colorScheme = colorScheme;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isIsCursorBlink() {
        return isCursorBlink;
    }

    public void setIsCursorBlink(boolean isCursorBlink) {
        this.isCursorBlink = isCursorBlink;
    }

    public boolean isIsPortForwarding() {
        return isPortForwarding;
    }

    public void setIsPortForwarding(boolean isPortForwarding) {
        this.isPortForwarding = isPortForwarding;
    }

    public Integer getKeepAlivePackages() {
        return keepAlivePackages;
    }

    public void setKeepAlivePackages(Integer keepAlivePackages) {
        this.keepAlivePackages = keepAlivePackages;
    }

    public boolean isUseSshKey() {
        return useSshKey;
    }

    public void setUseSshKey(boolean useSshKey) {
        this.useSshKey = useSshKey;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public boolean isStrictCheckHostKey() {
        return strictCheckHostKey;
    }

    public void setStrictCheckHostKey(boolean strictCheckHostKey) {
        this.strictCheckHostKey = strictCheckHostKey;
    }

    public boolean isUseMosh() {
        return useMosh;
    }

    public void setUseMosh(boolean useMosh) {
        this.useMosh = useMosh;
    }

    public String getMoshServerCommand() {
        return moshServerCommand;
    }

    public void setMoshServerCommand(String moshServerCommand) {
        this.moshServerCommand = moshServerCommand;
    }

    public boolean isUseAgentForwarding() {
        return useAgentForwarding;
    }

    public void setUseAgentForwarding(boolean useAgentForwarding) {
        this.useAgentForwarding = useAgentForwarding;
    }

    public String getEnvironmentVariables() {
        return environmentVariables;
    }

    public void setEnvironmentVariables(String environmentVariables) {
        this.environmentVariables = environmentVariables;
    }

    public Long getStartupSnippetId() {
        return startupSnippetId;
    }

    public void setStartupSnippetId(Long startupSnippetId) {
        this.startupSnippetId = startupSnippetId;
    }

    public Long getProxyId() {
        return proxyId;
    }

    public void setProxyId(Long proxyId) {
        this.proxyId = proxyId;
    }

    /**
     * Declared apart from the other fields. It is still parcelled, as the last value, but is not
     * read from or written to the table.
     */
    private Long identityId;

    /** The identity the config is saved with; the row links it through a separate record. */
    public Long getIdentityId() {
        return identityId;
    }

    /**
     * Changes only this object and what it writes to a parcel. toContentValues ignores it.
     */
    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }
}
