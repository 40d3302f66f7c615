/*
 * Row holder for a hint entry. It forwards clicks on its inner clickable layout to the shared
 * listener along with a callback that does nothing. Binding writes the hint title into the header
 * text.
 */
package app.packagelist;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.TipPackageCreationItemBinding;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;

public final class TipViewHolder extends BaseItemViewHolder {

    @NonNull
    private final TipPackageCreationItemBinding binding;

    public TipViewHolder(@NonNull TipPackageCreationItemBinding binding,
                            @NonNull HostsAndGroupsListener interactListener) {
        super(binding.getRoot());
        this.binding = binding;

        itemView.findViewById(R.id.clickable_layout)
                .setOnClickListener(view -> handleClick(this, interactListener, view));
    }

    /**
     * Passed as the click callback; it ignores both of its arguments.
     */
    public static void onNoOp(boolean isSelected, long itemId) {}

    private static void handleClick(@NonNull TipViewHolder viewHolder,
                                    @NonNull HostsAndGroupsListener interactListener,
                                    View view) {
        // Clicks are dropped while m() is negative.
        int position = viewHolder.m();
        if (position >= 0)
            interactListener.onItemClick(position, TipViewHolder::onNoOp);
    }

    @Override
    public void bind(@NonNull Object itemContainer, boolean isSelected, boolean useExchangeDuration) {
        // The cast fails with ClassCastException unless the item is a hint entry.
        bindTip((TipContainer) itemContainer, isSelected, useExchangeDuration);
    }

    public void bindTip(@NonNull TipContainer tip,
                 boolean isSelected,
                 boolean useExchangeDuration) {
        binding.headerText.setText(tip.getTipTitle());
    }
}
