/*
 * Turns connection log entries into text, one line per entry, each prefixed by an icon chosen from
 * the entry's severity first and its visibility second.
 */
package com.valmenex.termius.libtermius.wrappers;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LoggingUtils {
    public static final Formatting Formatting = new Formatting();
    public static final int $stable = 0;

    public static final class Formatting {
        private Formatting() {
        }

        private static CharSequence formatEntryAsText(ConnectionLogger.Entry entry) {
            return String.valueOf(LoggingUtils.Formatting.formatEntry(entry));
        }

        /**
         * Severity is tested before visibility, so visibility 2 with severity 3 gets the
         * severity-3 icon, and any other pair gets the last icon.
         */
        private static String getLoggingIcon(int visibility, int severity) {
            if (severity == 2) {
                return "❗";
            }
            if (severity == 3) {
                return "😨";
            }
            if (visibility == 2) {
                return "\u2699\ufe0f";
            }
            return "👤";
        }

        public static String formatEntries(List<ConnectionLogger.Entry> list) {
            // Entries are separated by newlines with no prefix or suffix. A limit of -1 means no
            // truncation, so "..." is never appended.
            return CollectionsKt.joinToString(list, "\n", "", "", -1, "...", entry -> formatEntryAsText(entry));
        }

        public static String formatEntry(ConnectionLogger.Entry logEntry) {
            if (logEntry == null) {
                return "";
            }
            return getLoggingIcon(logEntry.getVisibility(), logEntry.getSeverity()) + " " + logEntry.getMessage();
        }
    }
}
