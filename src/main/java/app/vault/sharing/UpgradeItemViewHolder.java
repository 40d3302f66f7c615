/*
 * Shows an UpgradeItem: the flag decides which of two icons is visible, and a tap anywhere on the
 * row calls the listener given at construction.
 */
package app.vault.sharing;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.ui.binding.NewVaultItemBinding;

import observer.OnItemClickListener;

public final class UpgradeItemViewHolder extends VaultItemViewHolder {
    private final NewVaultItemBinding binding;
    private final OnItemClickListener clickListener;

    private static final void bindItem$lambda$0(UpgradeItemViewHolder this$0, View view) {
        this$0.clickListener.onClick();
    }

    public UpgradeItemViewHolder(NewVaultItemBinding binding, OnItemClickListener clickListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.binding = binding;
        this.clickListener = clickListener;
    }

    @Override
    public void bind(Object item) {
        bindItem((UpgradeItem) item);
    }

    public void bindItem(UpgradeItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        View upgradeIcon = this.binding.upgradeIcon;
        Intrinsics.checkNotNullExpressionValue(upgradeIcon, "upgradeIcon");
        // 0 and 8 are View.VISIBLE and View.GONE, so the upgrade icon shows only when an upgrade
        // is available.
        upgradeIcon.setVisibility(item.getUpgradeAvailable() ? 0 : 8);
        View externalLinkIcon = this.binding.externalLinkIcon;
        Intrinsics.checkNotNullExpressionValue(externalLinkIcon, "externalLinkIcon");
        // The opposite test, so exactly one of the two icons is visible.
        externalLinkIcon.setVisibility(!item.getUpgradeAvailable() ? 0 : 8);
        // A new listener is set on each bind, replacing the one from an earlier item; the tap
        // passes no item data, only onClick().
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UpgradeItemViewHolder.bindItem$lambda$0(UpgradeItemViewHolder.this, view);
            }
        });
    }
}
