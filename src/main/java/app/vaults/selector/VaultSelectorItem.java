/*
 * Kinds of rows the vault selector list can hold. Five are field-less singletons with type-based
 * equality and constant hash codes. VaultItem carries a vault's local id, name, checked state and
 * badge, and is compared field by field. VaultsSelectorState filters its list down to VaultItem
 * rows by instanceof, so the other kinds never appear among the visible vault items.
 */
package app.vaults.selector;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface VaultSelectorItem {

    /**
     * Singleton rows compare equal by class and hash to a fixed constant. A rebuilt list holding
     * the same rows therefore keeps the same list-level equals and hashCode.
     */
    final class AddVaultItem implements VaultSelectorItem {

        public static final AddVaultItem instance =
                new AddVaultItem();

        private AddVaultItem() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AddVaultItem)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 2005725520;
        }

        @Override
        public String toString() {
            return "AddVaultItem";
        }
    }

    final class AddVaultPromoItem implements VaultSelectorItem {

        public static final AddVaultPromoItem instance =
                new AddVaultPromoItem();

        private AddVaultPromoItem() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AddVaultPromoItem)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 2109702309;
        }

        @Override
        public String toString() {
            return "AddVaultPromoItem";
        }
    }

    final class AllVaultsItem implements VaultSelectorItem {

        public static final AllVaultsItem instance =
                new AllVaultsItem();

        private AllVaultsItem() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AllVaultsItem)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1627422889;
        }

        @Override
        public String toString() {
            return "AllVaultsItem";
        }
    }

    final class DividerItem implements VaultSelectorItem {

        public static final DividerItem instance =
                new DividerItem();

        private DividerItem() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DividerItem)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -2135285824;
        }

        @Override
        public String toString() {
            return "DividerItem";
        }
    }

    final class LoadingVaultItem implements VaultSelectorItem {

        public static final LoadingVaultItem instance =
                new LoadingVaultItem();

        private LoadingVaultItem() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LoadingVaultItem)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 296280341;
        }

        @Override
        public String toString() {
            return "LoadingVaultItem";
        }
    }

    /**
     * Immutable row for one vault. All fields are final, and the badge is a VaultBadge that is
     * never null after construction.
     */
    final class VaultItem implements VaultSelectorItem {

        private final long vaultLocalId;
        private final String vaultName;
        private final boolean isChecked;
        private final VaultBadge badge;

        public VaultItem(long vaultLocalId, String vaultName, boolean isChecked, VaultBadge badge) {
            // Both reference fields are rejected with an exception when null, so equals, hashCode
            // and toString use them without guards.
            Intrinsics.checkNotNullParameter(vaultName, "vaultName");
            Intrinsics.checkNotNullParameter(badge, "badge");
            this.vaultLocalId = vaultLocalId;
            this.vaultName = vaultName;
            this.isChecked = isChecked;
            this.badge = badge;
        }

        /**
         * Default-argument entry point. Bit 8 of mask marks the badge as omitted, and
         * NoBadge.instance then replaces whatever badge was passed. For mask 8 a null badge
         * becomes NoBadge. For mask 0 the given badge goes on to the null check. The marker
         * argument is not read.
         */
        public VaultItem(long vaultLocalId, String vaultName, boolean isChecked, VaultBadge badge, int mask, DefaultConstructorMarker marker) {
            this(vaultLocalId, vaultName, isChecked, (mask & 8) != 0 ? VaultBadge.NoBadge.instance : badge);
        }

        public final VaultBadge getBadge() {
            return badge;
        }

        public final long getVaultLocalId() {
            return vaultLocalId;
        }

        public final String getVaultName() {
            return vaultName;
        }

        public final boolean isChecked() {
            return isChecked;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof VaultItem)) return false;
            VaultItem other2 = (VaultItem) other;
            // The long id is compared first, so rows for different vaults fail before the name
            // string is compared. Badges compare through their own equals, which for the singleton
            // badges is by type.
            if (vaultLocalId != other2.vaultLocalId) {
                return false;
            }
            if (!Intrinsics.areEqual(vaultName, other2.vaultName)) {
                return false;
            }
            if (isChecked != other2.isChecked) {
                return false;
            }
            return Intrinsics.areEqual(badge, other2.badge);
        }

        @Override
        public int hashCode() {
            // Example: id 1 (hash 1), name "a" (97), checked true (1231) and NoBadge (1553413733)
            // give ((1*31+97)*31+1231)*31+1553413733 = 1553574902.
            return (((((Long.hashCode(vaultLocalId) * 31) + vaultName.hashCode()) * 31) + Boolean.hashCode(isChecked)) * 31) + badge.hashCode();
        }

        @Override
        public String toString() {
            return "VaultItem(vaultLocalId=" + vaultLocalId + ", vaultName=" + vaultName + ", isChecked=" + isChecked + ", badge=" + badge + ")";
        }
    }
}
