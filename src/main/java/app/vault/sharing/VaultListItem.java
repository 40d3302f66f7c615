/*
 * Base for list rows that only stores the view type, which the subclasses set as 0 for upgrade, 1
 * for vault selector and 2 for saving message.
 */
package app.vault.sharing;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VaultListItem {
    private final int viewType;

    public VaultListItem(int viewType, DefaultConstructorMarker defaultConstructorMarker) {
        this(viewType);
    }

    public final int getViewType() {
        return this.viewType;
    }

    private VaultListItem(int viewType) {
        this.viewType = viewType;
    }
}
