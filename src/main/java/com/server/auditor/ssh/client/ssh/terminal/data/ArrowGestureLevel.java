package com.server.auditor.ssh.client.ssh.terminal.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Level of arrow gesture indicated by the number of visible arrows during a drag gesture.
 * The step value reflects how many arrows are shown, with progress from 0 to 1 within each level.
 * Distance thresholds are handled in the detector itself.
 */
public enum ArrowGestureLevel {
    /** No arrows */
    LEVEL_0(0),
    /** 1 arrow */
    LEVEL_1(1),
    /** 2 arrows */
    LEVEL_2(2),
    /** 3 arrows */
    LEVEL_3(3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int step;

    ArrowGestureLevel(int step) {
        this.step = step;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /** Integer step value (0–3) matching the number of visible arrows. */
    public int getStep() {
        return step;
    }

    public static final class ArrowGestureLevelCompanion {
        public ArrowGestureLevelCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private ArrowGestureLevelCompanion() {
        }

        private static final float APPEAR_1 = 1.2f; // when 2 arrows appear
        private static final float APPEAR_2 = 2.2f; // when 3 arrows appear

        /**
         * Maps a fractional step to the arrow count; it never returns LEVEL_0, so 0.5 gives
         * LEVEL_1, 1.5 gives LEVEL_2 and 2.2 or more gives LEVEL_3.
         */
        public final ArrowGestureLevel fromProgress(float progress) {
            // The limits sit past the whole step numbers, so 1.1 still shows one arrow and 2.1
            // still shows two.
            if (progress < APPEAR_1) {
                return LEVEL_1;
            } else if (progress < APPEAR_2) {
                return LEVEL_2;
            } else {
                return LEVEL_3;
            }
        }
    }

    public static final ArrowGestureLevelCompanion Companion = new ArrowGestureLevelCompanion(null);
}
