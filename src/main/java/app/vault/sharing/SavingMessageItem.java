/*
 * A single shared list item with view type 2 that carries no data; all instances compare equal and
 * print as SavingMessageVaultContainer.
 */
package app.vault.sharing;

public final class SavingMessageItem extends VaultListItem {
    public static final SavingMessageItem instance = new SavingMessageItem();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavingMessageItem)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 2112546302;
    }

    public String toString() {
        return "SavingMessageVaultContainer";
    }

    private SavingMessageItem() {
        super(2, null);
    }
}
