/*
 * Holds the view for SavingMessageItem; binding only checks that the item is non-null, since the
 * item carries no data to show.
 */
package app.vault.sharing;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SavingMessageItemBinding;

public final class SavingMessageViewHolder extends VaultItemViewHolder {
    private final SavingMessageItemBinding binding;

    public SavingMessageViewHolder(SavingMessageItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void bind(Object item) {
        // An argument that is not a SavingMessageItem fails this cast.
        bindItem((SavingMessageItem) item);
    }

    public void bindItem(SavingMessageItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
