/*
 * An immutable row for one vault in the selector: its display name, the vault, whether it is
 * selected or enabled, and an optional promotion. copy builds a changed instance, and equality
 * covers all five fields.
 */
package app.vault.sharing;

import kotlin.jvm.internal.Intrinsics;

import app.hosts.model.VaultKeyDbModel;

public final class VaultSelectorItem extends VaultListItem {
    private final String displayName;
    private final boolean enabled;
    private final PromotionType promotionType;
    private final boolean selected;
    private final VaultKeyDbModel vault;

    /**
     * Each set bit of i keeps the current value instead of the argument: 1 name, 2 vault, 4
     * selected, 8 enabled, 16 promotion. Example: i = 27 (16+8+2+1) keeps everything except
     * selected, which comes from the argument.
     */
    public static VaultSelectorItem copy$default(VaultSelectorItem vaultSelectorItem, String displayName, VaultKeyDbModel vaultKeyDbModel, boolean selected, boolean enabled, PromotionType promotionType, int i, Object obj) {
        if ((i & 1) != 0) {
            displayName = vaultSelectorItem.displayName;
        }
        if ((i & 2) != 0) {
            vaultKeyDbModel = vaultSelectorItem.vault;
        }
        if ((i & 4) != 0) {
            selected = vaultSelectorItem.selected;
        }
        if ((i & 8) != 0) {
            enabled = vaultSelectorItem.enabled;
        }
        if ((i & 16) != 0) {
            promotionType = vaultSelectorItem.promotionType;
        }
        return vaultSelectorItem.copy(displayName, vaultKeyDbModel, selected, enabled, promotionType);
    }

    /**
     * displayName and vault must be non-null here too; promotionType may be null.
     */
    public final VaultSelectorItem copy(String displayName, VaultKeyDbModel vault, boolean selected, boolean enabled, PromotionType promotionType) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(vault, "vault");
        return new VaultSelectorItem(displayName, vault, selected, enabled, promotionType);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultSelectorItem)) {
            return false;
        }
        VaultSelectorItem vaultSelectorItem = (VaultSelectorItem) obj;
        // Booleans compare directly; the vault and promotion compare through their own equals,
        // with two null promotions counting as equal.
        return Intrinsics.areEqual(this.displayName, vaultSelectorItem.displayName) && Intrinsics.areEqual(this.vault, vaultSelectorItem.vault) && this.selected == vaultSelectorItem.selected && this.enabled == vaultSelectorItem.enabled && Intrinsics.areEqual(this.promotionType, vaultSelectorItem.promotionType);
    }

    /**
     * Combines the five fields with the 31 multiplier in the same order as equals; a null
     * promotion adds 0.
     */
    public int hashCode() {
        int result = ((((((this.displayName.hashCode() * 31) + this.vault.hashCode()) * 31) + Boolean.hashCode(this.selected)) * 31) + Boolean.hashCode(this.enabled)) * 31;
        PromotionType promotionType = this.promotionType;
        return result + (promotionType == null ? 0 : promotionType.hashCode());
    }

    /**
     * The text uses the label VaultSelectorContainer and the names isSelected and isEnabled, which
     * differ from the class and field names.
     */
    public String toString() {
        String displayName = this.displayName;
        VaultKeyDbModel vaultKeyDbModel = this.vault;
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        PromotionType promotionType = this.promotionType;
        return "VaultSelectorContainer(displayName=" + displayName + ", vault=" + vaultKeyDbModel + ", isSelected=" + selected + ", isEnabled=" + enabled + ", promotionType=" + promotionType + ")";
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final VaultKeyDbModel getVault() {
        return this.vault;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final PromotionType getPromotionType() {
        return this.promotionType;
    }

    /**
     * View type 1. displayName and vault are checked non-null, so equals and hashCode can use them
     * directly; promotionType may be null.
     */
    public VaultSelectorItem(String displayName, VaultKeyDbModel vault, boolean selected, boolean enabled, PromotionType promotionType) {
        super(1, null);
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(vault, "vault");
        this.displayName = displayName;
        this.vault = vault;
        this.selected = selected;
        this.enabled = enabled;
        this.promotionType = promotionType;
    }
}
