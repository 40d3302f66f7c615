/*
 * Reads a session's keep-alive and permission settings from AppPreferences once, in the
 * constructor. The keep-alive interval and max count are stored as strings and parsed to int. If a
 * string does not parse, the field keeps its initial value of 60 or 1. The two permission flags
 * default to true when absent and can be changed later through their setters.
 */
package app.terminal3;

import app.di.AppPreferences;

public class SessionSettings {
    private int keepAliveInterval = 60;
    private int keepAliveMaxCount = 1;
    private boolean hostOsPermission;
    private boolean parseHistoryPermission;

    public SessionSettings(AppPreferences appPreferences) {
        // Field initializers run before this body, so 60 and 1 are passed to getString as the
        // fallback strings.
        String
            keepAliveIntervalS = appPreferences.getString("keep_alive_interval", String.valueOf(keepAliveInterval)),
            keepAliveMaxCountS = appPreferences.getString("keep_alive_max_count", String.valueOf(keepAliveMaxCount));

        setHostOsPermission(appPreferences.getBoolean("host_os_permission", true));
        setParseHistoryPermission(appPreferences.getBoolean("parse_history_permission", true));

        try {
            // A stored value such as "abc" throws, the catch ignores it, and keepAliveInterval
            // stays 60.
            keepAliveInterval = Integer.parseInt(keepAliveIntervalS);
        } catch (NumberFormatException ignored) {}

        try {
            keepAliveMaxCount = Integer.parseInt(keepAliveMaxCountS);
        } catch (NumberFormatException ignored) {}
    }

    public int getKeepAliveInterval() {
        return keepAliveInterval;
    }

    public int getKeepAliveMaxCount() {
        return keepAliveMaxCount;
    }

    public boolean isHostOsPermission() {
        return hostOsPermission;
    }

    public boolean isParseHistoryPermission() {
        return parseHistoryPermission;
    }

    public void setHostOsPermission(boolean hostOsPermission) {
        this.hostOsPermission = hostOsPermission;
    }
    public void setParseHistoryPermission(boolean parseHistoryPermission) {
        this.parseHistoryPermission = parseHistoryPermission;
    }
}
