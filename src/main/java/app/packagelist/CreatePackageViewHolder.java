/*
 * Row holder for a create-package entry. It finds the clickable layout inside its root view and
 * forwards clicks on it to the shared listener. On bind it casts the generic item to a
 * create-package entry and shows that entry's name in the header text.
 */
package app.packagelist;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.PackageItemBinding;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;

public final class CreatePackageViewHolder extends BaseItemViewHolder {

    @NonNull
    private final PackageItemBinding binding;

    public CreatePackageViewHolder(@NonNull PackageItemBinding binding, @NonNull HostsAndGroupsListener interactListener) {
        super(binding.getRoot());
        this.binding = binding;

        // Only the inner clickable layout triggers the listener, not the whole row.
        itemView.findViewById(R.id.clickable_layout)
                .setOnClickListener(view -> handleClick(this, interactListener, view));
    }

    public static void onNoOp(boolean isSelected, long itemId) {}

    private static void handleClick(@NonNull CreatePackageViewHolder viewHolder,
                                    @NonNull HostsAndGroupsListener interactListener,
                                    View view) {
        // A negative value from m() drops the click without calling the listener.
        int position = viewHolder.m();
        if (position >= 0)
            interactListener.onItemClick(position, CreatePackageViewHolder::onNoOp);
    }

    @Override
    public void bind(@NonNull Object itemContainer, boolean isSelected, boolean useExchangeDuration) {
        // Throws ClassCastException if the adapter binds any other container type to this holder.
        bindCreatePackage((CreatePackageContainer) itemContainer, isSelected, useExchangeDuration);
    }

    public void bindCreatePackage(@NonNull CreatePackageContainer item,
                                  boolean isSelected,
                                  boolean useExchangeDuration) {
        binding.headerText.setText(item.getPackageName());
    }
}
