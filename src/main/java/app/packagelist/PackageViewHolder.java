/*
 * Row holder for a package entry. Clicks on the inner clickable layout go to the shared listener
 * together with the current position. Binding writes the package label into the header and a
 * pluralized snippet count into the footer.
 */
package app.packagelist;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.PackageRecyclerItemBinding;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;

public final class PackageViewHolder extends BaseItemViewHolder {

    @NonNull
    private final PackageRecyclerItemBinding binding;

    public PackageViewHolder(@NonNull PackageRecyclerItemBinding binding, @NonNull HostsAndGroupsListener interactListener) {
        super(binding.getRoot());
        this.binding = binding;

        itemView.findViewById(R.id.clickable_layout)
                .setOnClickListener(view -> handleClick(this, interactListener, view));
    }

    public static void onNoOp(boolean isSelected, long itemId) {}

    private static void handleClick(@NonNull PackageViewHolder viewHolder,
                                    @NonNull HostsAndGroupsListener interactListener,
                                    View view) {
        // Clicks are ignored when m() returns a negative value.
        int position = viewHolder.m();
        if (position >= 0)
            interactListener.onItemClick(position, PackageViewHolder::onNoOp);
    }

    @Override
    public void bind(@NonNull Object itemContainer, boolean isSelected, boolean useExchangeDuration) {
        // The generic item must be a package entry, or the cast throws.
        bindPackage((PackageContainer) itemContainer, isSelected, useExchangeDuration);
    }

    public void bindPackage(@NonNull PackageContainer packageContainer,
                            boolean isSelected,
                            boolean useExchangeDuration) {
        // shared state is read but not shown
        packageContainer.getPackageItem().isShared();

        binding.headerText.setText(packageContainer.getPackageItem().getLabel());
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. A count of 1 picks the singular string, and a count of 3 picks the plural
        // string with 3 filled in.
        String snippetsCountText = itemView.getContext().getResources()
                .getQuantityString(R.plurals.packages_footer_plurals, packageContainer.getPackageItem()
                                .getSnippetsCount(),
                        packageContainer.getPackageItem().getSnippetsCount());
        binding.footerText.setText(snippetsCountText);
    }
}
