/*
 * Row holder for a tag entry. Clicks on its inner clickable layout reach the shared listener with
 * the current position and a callback that does nothing. Binding shows the tag title in the header
 * text.
 */
package app.packagelist;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.TagRecyclerItemBinding;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;

public final class TagViewHolder extends BaseItemViewHolder {

    @NonNull
    private final TagRecyclerItemBinding binding;

    public TagViewHolder(@NonNull TagRecyclerItemBinding binding, @NonNull HostsAndGroupsListener interactListener) {
        super(binding.getRoot());
        this.binding = binding;

        // Only the inner clickable layout responds; taps elsewhere on the row are not forwarded.
        itemView.findViewById(R.id.clickable_layout)
                .setOnClickListener(view -> handleClick(this, interactListener, view));
    }

    public static void onNoOp(boolean isSelected, long itemId) {}

    private static void handleClick(@NonNull TagViewHolder viewHolder,
                                    @NonNull HostsAndGroupsListener interactListener,
                                    View view) {
        // A negative m() result drops the click.
        int position = viewHolder.m();
        if (position >= 0)
            interactListener.onItemClick(position, TagViewHolder::onNoOp);
    }

    @Override
    public void bind(@NonNull Object itemContainer, boolean isSelected, boolean useExchangeDuration) {
        // Throws ClassCastException for any item that is not a tag entry.
        bindTag((TagContainer) itemContainer, isSelected, useExchangeDuration);
    }

    public void bindTag(@NonNull TagContainer tag,
                     boolean isSelected,
                     boolean useExchangeDuration) {
        binding.headerText.setText(tag.getTagTitle());
    }
}
