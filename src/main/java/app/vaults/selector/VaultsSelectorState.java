/*
 * Immutable snapshot of the vault selector: a sync-availability flag plus the ordered rows to
 * show. getVisibleVaultItems and isSelectionUniform each rebuild their answer from the rows on
 * every call by filtering to VaultItem entries. getVisibleVaultItems relies on isSelectionUniform
 * to choose between every vault row and only the checked ones. Nothing is cached, so each call
 * walks the list again.
 */
package app.vaults.selector;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VaultsSelectorState {

    public static final int $stable = 8;

    private final boolean isSyncAvailable;
    /**
     * Rows of VaultSelectorItem in display order. The reference passed to the constructor is
     * stored as is and returned unchanged by getVaultSelectorItems.
     */
    private final List vaultSelectorItems;

    public VaultsSelectorState(boolean isSyncAvailable, List vaultSelectorItems) {
        Intrinsics.checkNotNullParameter(vaultSelectorItems, "vaultSelectorItems");
        this.isSyncAvailable = isSyncAvailable;
        this.vaultSelectorItems = vaultSelectorItems;
    }

    /**
     * Default-argument entry point. Mask bit 1 forces isSyncAvailable to false and bit 2 replaces
     * the list with an empty one, so mask 3 yields false with an empty list.
     */
    public VaultsSelectorState(boolean isSyncAvailable, List vaultSelectorItems, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isSyncAvailable, (mask & 2) != 0 ? CollectionsKt.emptyList() : vaultSelectorItems);
    }

    public final List getVisibleVaultItems() {
        Iterable source = this.vaultSelectorItems;
        Collection vaultItems = new ArrayList();
        Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (element instanceof VaultSelectorItem.VaultItem) {
                vaultItems.add(element);
            }
        }
        List visibleItems = (List) vaultItems;
        // A uniform selection returns every vault row, and a mixed one returns only the checked
        // rows. Example: [AllVaultsItem, A checked, B unchecked] is mixed and yields [A], while [A
        // checked, B checked] yields [A, B].
        if (isSelectionUniform()) {
            return visibleItems;
        }
        Iterable candidates = visibleItems;
        Collection checkedItems = new ArrayList();
        Iterator candidateIterator = candidates.iterator();
        while (candidateIterator.hasNext()) {
            Object candidate = candidateIterator.next();
            if (((VaultSelectorItem.VaultItem) candidate).isChecked()) {
                checkedItems.add(candidate);
            }
        }
        return (List) checkedItems;
    }

    public final List getVaultSelectorItems() {
        return this.vaultSelectorItems;
    }

    // True when every vault item is checked or none of them is.
    public final boolean isSelectionUniform() {
        // An empty row list is reported as not uniform, so getVisibleVaultItems falls through to
        // the checked filter and returns an empty list. A non-empty list with no VaultItem rows,
        // such as a lone DividerItem, leaves both loops below with nothing to test, so true is
        // returned.
        if (this.vaultSelectorItems.isEmpty()) {
            return false;
        }
        Iterable source = this.vaultSelectorItems;
        Collection vaultItems = new ArrayList();
        Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (element instanceof VaultSelectorItem.VaultItem) {
                vaultItems.add(element);
            }
        }
        List visibleItems = (List) vaultItems;
        boolean allChecked = true;
        Iterator checkedIterator = visibleItems.iterator();
        while (checkedIterator.hasNext()) {
            if (!((VaultSelectorItem.VaultItem) checkedIterator.next()).isChecked()) {
                allChecked = false;
                break;
            }
        }
        boolean allUnchecked = true;
        Iterator uncheckedIterator = visibleItems.iterator();
        while (uncheckedIterator.hasNext()) {
            if (((VaultSelectorItem.VaultItem) uncheckedIterator.next()).isChecked()) {
                allUnchecked = false;
                break;
            }
        }
        return allChecked || allUnchecked;
    }

    public final boolean isSyncAvailable() {
        return this.isSyncAvailable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VaultsSelectorState)) return false;
        VaultsSelectorState other2 = (VaultsSelectorState) other;
        if (isSyncAvailable != other2.isSyncAvailable) {
            return false;
        }
        return Intrinsics.areEqual(vaultSelectorItems, other2.vaultSelectorItems);
    }

    @Override
    public int hashCode() {
        return (Boolean.hashCode(this.isSyncAvailable) * 31) + this.vaultSelectorItems.hashCode();
    }

    @Override
    public String toString() {
        return "VaultsSelectorState(isSyncAvailable=" + this.isSyncAvailable + ", vaultSelectorItems=" + this.vaultSelectorItems + ")";
    }
}
