/*
 * A closed set of two promotion kinds, TeamPromotion and PendingAccess, each exposed as one shared
 * instance. The private no-argument constructor is reached only through the nested classes'
 * constructors.
 */
package app.vault.sharing;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PromotionType {
    private PromotionType() {
    }

    public PromotionType(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class TeamPromotion extends PromotionType {
        public static final TeamPromotion instance = new TeamPromotion();

        /**
         * Equal to any TeamPromotion; the constructor is private and only one instance is created,
         * so this matches identity.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TeamPromotion)) {
                return false;
            }
            return true;
        }

        /**
         * Fixed value, consistent with equals since all TeamPromotion values are equal.
         */
        public int hashCode() {
            return 2129054112;
        }

        public String toString() {
            return "TeamPromotion";
        }

        private TeamPromotion() {
            super(null);
        }
    }

    public static final class PendingAccess extends PromotionType {
        public static final PendingAccess instance = new PendingAccess();

        /**
         * Same type-based equality and fixed hash as TeamPromotion.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PendingAccess)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1508576075;
        }

        public String toString() {
            return "PendingAccess";
        }

        private PendingAccess() {
            super(null);
        }
    }
}
