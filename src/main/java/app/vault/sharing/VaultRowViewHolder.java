/*
 * Binds one vault selector row: its name, a selected mark, a promotion icon or pending access
 * badge, and an enabled or disabled state. Enabled rows forward a click to the shared callback
 * with the bound item, while disabled rows swap in a listener that does nothing. Each bind resets
 * every view it touches, since the holder is recycled for other items.
 */
package app.vault.sharing;

import android.view.View;

import observer.ConnectionObserver;
import app.ui.binding.VaultSelectorItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VaultRowViewHolder extends VaultItemViewHolder {

    private final VaultSelectorItemBinding binding;

    private final ConnectionObserver actionCallback;

    private static final void onItemClick(VaultRowViewHolder vaultRowViewHolder, VaultSelectorItem vaultSelectorItem, View view) {
        vaultRowViewHolder.actionCallback.onEvent(vaultSelectorItem);
    }

    public  void bind(Object obj) {
        // The cast throws ClassCastException for any other item type; the adapter only calls bind
        // after checking the item's class.
        bindVaultItem((VaultSelectorItem) obj);
    }

    public void bindVaultItem(VaultSelectorItem vaultSelectorItem) {
        Intrinsics.checkNotNullParameter(vaultSelectorItem, "item");
        VaultSelectorItemBinding binding = this.binding;
        binding.name.setText(vaultSelectorItem.getDisplayName());
        setBadgeVisible(vaultSelectorItem.getSelected());
        View view = binding.upgradeIcon;
        Intrinsics.checkNotNullExpressionValue(view, "upgradeIcon");
        // Visibility is set on both branches for the icon and the badge, so a recycled row never
        // keeps them from an earlier item.
        view.setVisibility(Intrinsics.areEqual(vaultSelectorItem.getPromotionType(), PromotionType.TeamPromotion.instance) ? View.VISIBLE : View.GONE);
        View view2 = binding.pendingAccessBadgeLayout;
        Intrinsics.checkNotNullExpressionValue(view2, "pendingAccessBadgeLayout");
        view2.setVisibility(Intrinsics.areEqual(vaultSelectorItem.getPromotionType(), PromotionType.PendingAccess.instance) ? View.VISIBLE : View.GONE);
        if (vaultSelectorItem.getEnabled()) {
            binding.icon.setEnabled(true);
            binding.name.setEnabled(true);
            binding.selectedMark.setEnabled(true);
            VaultRowViewHolder vaultRowViewHolder = this;
            // The listener captures this item, so a click reports the item bound last.
            binding.getRoot().setOnClickListener(new View.OnClickListener() { 
                public final void onClick(View view3) {
                    VaultRowViewHolder.onItemClick(vaultRowViewHolder, vaultSelectorItem, view3);
                }
            });
        } else {
            disableAndBindClick();
        }
    }

    public VaultRowViewHolder(VaultSelectorItemBinding vaultSelectorItemBinding, ConnectionObserver actionCallback) {
        super(vaultSelectorItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(vaultSelectorItemBinding, "binding");
        Intrinsics.checkNotNullParameter(actionCallback, "actionCallback");
        this.binding = vaultSelectorItemBinding;
        this.actionCallback = actionCallback;
    }

    private final void disableAndBindClick() {
        VaultSelectorItemBinding vaultSelectorItemBinding = this.binding;
        vaultSelectorItemBinding.icon.setEnabled(false);
        vaultSelectorItemBinding.name.setEnabled(false);
        vaultSelectorItemBinding.selectedMark.setEnabled(false);
        // A no-op listener still replaces the one set for an earlier enabled item. A click on a
        // recycled disabled row is therefore swallowed instead of reporting the old item.
        vaultSelectorItemBinding.getRoot().setOnClickListener(new View.OnClickListener() { 
            public final void onClick(View view) {
                VaultRowViewHolder.onRowClick(view);
            }
        });
    }

    private final void setBadgeVisible(boolean z10) {
        // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether or not
        // a row is selected.
        this.binding.selectedMark.setVisibility(z10 ? View.VISIBLE : View.INVISIBLE);
    }

    private static final void onRowClick(View view) {
    }
}
