package com.valmenex.termius.libtermius.wrappers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The log of one connection, shown to the user when it fails: each entry keeps its visibility
 * (1 for the user, 2 technical), its severity (2 warning, 3 error) and its message. Entries come
 * from the connection's own thread and are read from others.
 */
public final class ConnectionLogger {
    private final List<Entry> entries = Collections.synchronizedList(new ArrayList<>());

    private volatile List<Integer> whitelist;

    public void log(int visibility, int severity, String message) {
        List<Integer> kept = whitelist;
        if (kept != null && !kept.contains(severity)) {
            return;
        }
        entries.add(new Entry(visibility, severity, message));
    }

    /** Once set, only entries of these severities are kept (null keeps all). */
    public void setWhitelist(List<Integer> whitelist) {
        this.whitelist = whitelist;
    }

    public List<Integer> getWhitelist() {
        return whitelist;
    }

    public List<Entry> getLogs() {
        synchronized (entries) {
            return new ArrayList<>(entries);
        }
    }

    /** The newest entry, or null before anything is logged. */
    public Entry getLastEntry() {
        synchronized (entries) {
            return entries.isEmpty() ? null : entries.get(entries.size() - 1);
        }
    }

    public static final class Entry {
        private final int visibility;
        private final int severity;
        private final String message;

        public Entry(int visibility, int severity, String message) {
            this.visibility = visibility;
            this.severity = severity;
            this.message = message;
        }

        public int getVisibility() {
            return visibility;
        }

        public int getSeverity() {
            return severity;
        }

        public String getMessage() {
            return message;
        }
    }
}
