/*
 * Defines the navigation requests the logs screen can emit as types implementing one interface, so
 * a consumer tells them apart with instanceof or equals. Six of them are singletons. Each
 * singleton has a private constructor, a public INSTANCE, an equals that accepts any object of its
 * own class, a fixed hash code and its simple name as toString. OpenSetupTeamCalteTo is the one
 * value type: it rejects a null funnel id at construction and compares and hashes by that string.
 */
package app.sessionlog;

import kotlin.jvm.internal.Intrinsics;

/**
 * One-shot navigation requests from the logs screen. Singletons carry no data;
 * OpenSetupTeamCalteTo carries the funnel id.
 */
public interface LogsNavigationEvent {

    /**
     * Reached only through INSTANCE, since the constructor is private, so callers get the same
     * answer whether they compare with == or equals.
     */
    public static final class OpenChoosePlanScreen implements LogsNavigationEvent {
        public static final OpenChoosePlanScreen INSTANCE = new OpenChoosePlanScreen();

        /**
         * Identity is checked first as a shortcut; the instanceof test then makes equality depend
         * on the class alone, because there is no state to compare.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof OpenChoosePlanScreen;
        }

        /**
         * A constant is enough because every instance of this class is equal, so equal objects
         * always share this hash.
         */
        public int hashCode() {
            return -901526355;
        }

        public String toString() {
            return "OpenChoosePlanScreen";
        }

        private OpenChoosePlanScreen() {
        }
    }

    public static final class OpenCreateAccountScreen implements LogsNavigationEvent {
        public static final OpenCreateAccountScreen INSTANCE = new OpenCreateAccountScreen();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof OpenCreateAccountScreen;
        }

        public int hashCode() {
            return -1530953860;
        }

        public String toString() {
            return "OpenCreateAccountScreen";
        }

        private OpenCreateAccountScreen() {
        }
    }

    public static final class OpenFeatureScreen implements LogsNavigationEvent {
        public static final OpenFeatureScreen INSTANCE = new OpenFeatureScreen();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof OpenFeatureScreen;
        }

        public int hashCode() {
            return -1749700511;
        }

        public String toString() {
            return "OpenFeatureScreen";
        }

        private OpenFeatureScreen() {
        }
    }

    public static final class OpenInviteMembersScreen implements LogsNavigationEvent {
        public static final OpenInviteMembersScreen INSTANCE = new OpenInviteMembersScreen();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof OpenInviteMembersScreen;
        }

        public int hashCode() {
            return -1721742213;
        }

        public String toString() {
            return "OpenInviteMembersScreen";
        }

        private OpenInviteMembersScreen() {
        }
    }

    public static final class OpenManageLogsScreen implements LogsNavigationEvent {
        public static final OpenManageLogsScreen INSTANCE = new OpenManageLogsScreen();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof OpenManageLogsScreen;
        }

        public int hashCode() {
            return 1057515649;
        }

        public String toString() {
            return "OpenManageLogsScreen";
        }

        private OpenManageLogsScreen() {
        }
    }

    public static final class OpenSetupTeamCalteTo implements LogsNavigationEvent {
        private final String analyticsFunnelId;

        /**
         * The null check runs before the assignment, so a null id throws at once and no event with
         * a missing id can exist.
         */
        public OpenSetupTeamCalteTo(String analyticsFunnelId) {
            Intrinsics.checkNotNullParameter(analyticsFunnelId, "analyticsFunnelId");
            this.analyticsFunnelId = analyticsFunnelId;
        }

        public final String getAnalyticsFunnelId() {
            return this.analyticsFunnelId;
        }

        /**
         * Value equality: two separately built events with the same funnel id are equal, and
         * events with different ids are not, even though both have this class.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenSetupTeamCalteTo)) {
                return false;
            }
            OpenSetupTeamCalteTo openSetupTeamCalteTo = (OpenSetupTeamCalteTo) other;
            return Intrinsics.areEqual(this.analyticsFunnelId, openSetupTeamCalteTo.analyticsFunnelId);
        }

        /**
         * Delegates to the string's hash, which keeps it consistent with equals above; no null
         * guard is needed because the constructor rejected null.
         */
        public int hashCode() {
            return this.analyticsFunnelId.hashCode();
        }

        public String toString() {
            return "OpenSetupTeamCalteTo(analyticsFunnelId=" + this.analyticsFunnelId + ")";
        }
    }

    /**
     * Follows the same singleton pattern as the other data-free events: private constructor,
     * class-based equals and a constant hash.
     */
    public static final class OpenViewLogsOnDesktopPromoScreen implements LogsNavigationEvent {
        public static final OpenViewLogsOnDesktopPromoScreen INSTANCE = new OpenViewLogsOnDesktopPromoScreen();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof OpenViewLogsOnDesktopPromoScreen;
        }

        public int hashCode() {
            return -580225613;
        }

        public String toString() {
            return "OpenViewLogsOnDesktopPromoScreen";
        }

        private OpenViewLogsOnDesktopPromoScreen() {
        }
    }
}
