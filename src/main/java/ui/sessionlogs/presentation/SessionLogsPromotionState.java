/*
 * Models whether a promotion is hidden or shown. Hidden is a singleton with no data, while Shown
 * pairs a local connection id with a non-null CommentMode and compares and hashes by both.
 */
package ui.sessionlogs.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionLogsPromotionState {
    public SessionLogsPromotionState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private SessionLogsPromotionState() {
    }

    public static final class Hidden extends SessionLogsPromotionState {
        /**
         * Hidden keeps identity-based equality from Object; callers reach it through this shared
         * INSTANCE.
         */
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
            super(null);
        }
    }

    public static final class Shown extends SessionLogsPromotionState {
        private final long lastConnectionLocalId;
        private final CommentMode mode;

        public Shown(long lastConnectionLocalId, CommentMode mode) {
            super(null);
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.lastConnectionLocalId = lastConnectionLocalId;
            this.mode = mode;
        }

        public final long getLastConnectionLocalId() {
            return this.lastConnectionLocalId;
        }

        public final CommentMode getMode() {
            return this.mode;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Shown)) {
                return false;
            }
            Shown shown = (Shown) obj;
            // Ids are compared first as primitives, and only when they match does the mode's own
            // equals decide.
            if (this.lastConnectionLocalId != shown.lastConnectionLocalId) {
                return false;
            }
            return Intrinsics.areEqual(this.mode, shown.mode);
        }

        public int hashCode() {
            // Example: id 7 with CommentMode.Create gives 7 * 31 + 1223045353 = 1223045570, since
            // Long.hashCode(7) is 7.
            return (Long.hashCode(this.lastConnectionLocalId) * 31) + this.mode.hashCode();
        }

        public String toString() {
            return "Shown(lastConnectionLocalId=" + this.lastConnectionLocalId + ", mode=" + this.mode + ")";
        }
    }
}
