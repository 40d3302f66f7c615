/*
 * Listener that adds onEvent for a VaultSelectorItem to the inherited click callbacks.
 */
package observer;

import app.vault.sharing.VaultSelectorItem;

public interface ConnectionObserver extends OnItemClickListener{
    public void onEvent(VaultSelectorItem item);
}
