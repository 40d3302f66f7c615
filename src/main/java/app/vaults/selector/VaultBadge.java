/*
 * Badge kinds that can be attached to a vault row in the selector. Each of the four is a
 * field-less singleton reached through its static instance field. equals matches by type and
 * hashCode returns a fixed constant, so badges behave as value-equal members of VaultItem.equals
 * and VaultItem.hashCode.
 */
package app.vaults.selector;

public interface VaultBadge {

    final class EnableSyncBadge implements VaultBadge {

        public static final EnableSyncBadge instance =
                new EnableSyncBadge();

        private EnableSyncBadge() {
        }

        @Override
        public boolean equals(Object other) {
            // Identity is the fast path. The instanceof test then accepts any object of this class
            // and rejects null.
            if (this == other) return true;
            if (!(other instanceof EnableSyncBadge)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -1217355208;
        }

        @Override
        public String toString() {
            return "EnableSyncBadge";
        }
    }

    final class InviteMembersBadge implements VaultBadge {

        public static final InviteMembersBadge instance =
                new InviteMembersBadge();

        private InviteMembersBadge() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InviteMembersBadge)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -1450779616;
        }

        @Override
        public String toString() {
            return "InviteMembersBadge";
        }
    }

    /**
     * NoBadge.instance is the badge that VaultItem's default-argument constructor substitutes when
     * mask bit 8 is set. Its toString prints "None" rather than the class name.
     */
    final class NoBadge implements VaultBadge {

        public static final NoBadge instance =
                new NoBadge();

        private NoBadge() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NoBadge)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1553413733;
        }

        @Override
        public String toString() {
            return "None";
        }
    }

    final class PendingAccessBadge implements VaultBadge {

        /**
         * With no fields, the one instance can be shared by every VaultItem that shows a
         * pending-access badge.
         */
        public static final PendingAccessBadge instance =
                new PendingAccessBadge();

        private PendingAccessBadge() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PendingAccessBadge)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 703902453;
        }

        @Override
        public String toString() {
            return "PendingAccessBadge";
        }
    }
}
