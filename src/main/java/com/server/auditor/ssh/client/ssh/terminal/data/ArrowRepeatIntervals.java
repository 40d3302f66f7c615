package com.server.auditor.ssh.client.ssh.terminal.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Repeat delay per speed step, indexed by ordinal; a larger step means a shorter delay between
 * arrow sends.
 */
public enum ArrowRepeatIntervals {
    /** Step 0 — no repeat */
    SPEED_0(0L),
    /** Step 1 — slow speed */
    SPEED_1(900L),
    /** Step 2 — medium speed */
    SPEED_2(300L),
    /** Step 3 — max speed */
    SPEED_3(100L);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final long intervalMs;

    ArrowRepeatIntervals(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public long getIntervalMs() {
        return intervalMs;
    }

    public static final class ArrowRepeatIntervalsCompanion {
        public ArrowRepeatIntervalsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private ArrowRepeatIntervalsCompanion() {
        }

        /**
         * Out-of-range indices, such as the step 4 a long drag produces, fall back to the entry
         * returned by CollectionsKt.last on the entries list.
         */
        public final ArrowRepeatIntervals fromIndex(int index) {
            List entries = ArrowRepeatIntervals.getEntries();
            return (ArrowRepeatIntervals) (index >= 0 && index < entries.size()
                    ? entries.get(index) :
                    CollectionsKt.last(ArrowRepeatIntervals.getEntries()));
        }
    }

    public static final ArrowRepeatIntervalsCompanion Companion = new ArrowRepeatIntervalsCompanion(null);
}
