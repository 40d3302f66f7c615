/*
 * A list item with view type 0 whose only data is whether an upgrade is available.
 */
package app.vault.sharing;

public final class UpgradeItem extends VaultListItem {
    private final boolean upgradeAvailable;

    public final boolean getUpgradeAvailable() {
        return this.upgradeAvailable;
    }

    public UpgradeItem(boolean upgradeAvailable) {
        super(0, null);
        this.upgradeAvailable = upgradeAvailable;
    }
}
