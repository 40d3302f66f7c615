/*
 * Feeds a RecyclerView with SshKeyItem rows, choosing between two view holders that share one
 * inflated layout. Items without a biometric alias become key rows and the rest become identity
 * rows. Callers fill the list returned by getItems() directly, and this class issues no change
 * notifications, so callers must notify after editing it. One enabled flag is copied into each
 * holder in bindItem just before the item is bound, so setItemsEnabled only reaches rows bound
 * after the call.
 */
package ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;
import com.server.auditor.ssh.client.fragments.viewholder.BaseViewHolder;

import java.util.ArrayList;

import app.ui.binding.MultikeyRecyclerItemBinding;

import keytype.SshKeyType;

import app.keygen2.SshKeyItem;

public final class IdentityListAdapter extends RecyclerView.Adapter {
    public static final IdentityListAdapter.Companion Companion = new IdentityListAdapter.Companion(null);
    public static final int SPAN_COUNT;
    private final HostsAndGroupsListener listener;
    /**
     * Backing list, handed out by reference from getItems(); RecyclerView positions index straight
     * into it, and every element must be an SshKeyItem because getItemId and getItemViewType cast
     * it.
     */
    private final ArrayList items;
    private boolean enabled;

    static {
        SPAN_COUNT = 8;
    }

    public IdentityListAdapter(HostsAndGroupsListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
        enabled = true;
        setHasStableIds(true);
    }

    public final ArrayList getItems() {
        return items;
    }

    /**
     * The enabled flag is pushed before bind$default because bindKey and bindIdentity read the
     * holder's own copy while drawing; holders of any other type are still bound, just without the
     * flag. The Kotlin default mask 6 marks the second and third arguments as defaulted, so the
     * two false values passed are ignored and the callee's defaults apply.
     */
    public void bindItem(BaseItemViewHolder holder, int position) {
        if (holder instanceof KeyItemViewHolder) {
            ((KeyItemViewHolder) holder).setKeyEnabled(enabled);
        } else if (holder instanceof IdentityItemViewHolder) {
            ((IdentityItemViewHolder) holder).setIdentityEnabled(enabled);
        }
        Object item = items.get(position);
        BaseItemViewHolder.bind$default(holder, item, false, false, 6, null);
    }

    /**
     * Creates a key view holder for view type 0 and an identity view holder otherwise.
     */
    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MultikeyRecyclerItemBinding binding =
                MultikeyRecyclerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // View type 0 comes from getItemViewType for items with no biometric alias; any other
        // value yields an identity holder, not only 1.
        if (viewType == 0) {
            return new KeyItemViewHolder(binding, listener);
        }
        return new IdentityItemViewHolder(binding, listener);
    }

    public final void setItemsEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        int id;
        try {
            // The int id is widened to long; a position outside the list, for example 3 in a
            // two-item list, returns -1 instead of throwing.
            id = ((SshKeyItem) this.items.get(position)).getId();
        } catch (IndexOutOfBoundsException ex) {
            return -1L;
        }
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // A null biometric alias means a plain key row (type 0); any non-null alias selects the
        // identity row (type 1).
        if (((SshKeyItem) item).getBiometricAlias() == null) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseItemViewHolder) holder, position);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Row for items with a biometric alias; it always shows the biometric key icon and draws its
     * title, subtitle and icon enabled or disabled from its own flag, which starts true.
     */
    public static final class IdentityItemViewHolder extends BaseViewHolder {
        private final MultikeyRecyclerItemBinding binding;
        private boolean enabled;

        public IdentityItemViewHolder(MultikeyRecyclerItemBinding binding, HostsAndGroupsListener interactListener) {
            super(binding.getRoot(), interactListener);
            this.binding = binding;
            enabled = true;
        }

        @Override
        public void onBindItem(Object item, boolean isSelected) {
            bindIdentity((SshKeyItem) item, isSelected);
        }

        public final void setIdentityEnabled(boolean isEnabled) {
            this.enabled = isEnabled;
        }

        protected void bindIdentity(SshKeyItem item, boolean isSelected) {
            binding.title.setText(item.getLabel());
            String certificatePart;
            // The certificate suffix is chosen from the item's own isSelected(), not from this
            // method's isSelected parameter.
            if (item.isSelected()) {
                certificatePart = binding.getRoot().getContext().getString(R.string.ssh_key_type_certificate_suffix);
            } else {
                certificatePart = "";
            }
            // The footer format takes the key type and the suffix, which is an empty string when
            // the item is not selected.
            binding.subtitle.setText(binding.getRoot().getContext().getString(R.string.key_footer_with_certificate,
                    item.getKeyType(), certificatePart));
            binding.itemIcon.setImageResource(R.drawable.ic_biometric_key_circle);
            // Every bind rewrites the enabled state of the root and each child, so a recycled
            // holder takes the current flag rather than keeping an earlier row's state.
            binding.getRoot().setEnabled(enabled);
            binding.title.setEnabled(enabled);
            binding.subtitle.setEnabled(enabled);
            binding.itemIcon.setEnabled(enabled);
            // The title gets a color state list rather than a single color, so its color can
            // follow the enabled state set just above.
            binding.title.setTextColor(ContextCompat.getColorStateList(itemView.getContext(),
                    R.color.identity_item_title));
        }
    }

    /**
     * Row for items without a biometric alias; it differs from the identity row only in picking
     * its icon from the key type.
     */
    public static final class KeyItemViewHolder extends BaseViewHolder {
        private final MultikeyRecyclerItemBinding binding;
        private boolean enabled;

        public KeyItemViewHolder(MultikeyRecyclerItemBinding binding, HostsAndGroupsListener interactListener) {
            super(binding.getRoot(), interactListener);
            this.binding = binding;
            enabled = true;
        }

        @Override
        public void onBindItem(Object item, boolean isSelected) {
            bindKey((SshKeyItem) item, isSelected);
        }

        public final void setKeyEnabled(boolean isEnabled) {
            this.enabled = isEnabled;
        }

        protected void bindKey(SshKeyItem item, boolean isSelected) {
            String keyLabel = item.getLabel();
            binding.title.setText(keyLabel);
            String certificatePart;
            if (item.isSelected()) {
                certificatePart = binding.getRoot().getContext().getString(R.string.ssh_key_type_certificate_suffix);
            } else {
                certificatePart = "";
            }
            binding.subtitle.setText(binding.getRoot().getContext().getString(R.string.key_footer_with_certificate,
                    item.getKeyType(), certificatePart));
            // Key types equal to the DsaKeyType or EcdsaSkKeyType info values get the FIDO icon,
            // and every other type gets the plain key icon; Intrinsics.areEqual compares with
            // equals and tolerates null.
            int icon = !Intrinsics.areEqual(item.getKeyType(), SshKeyType.DsaKeyType.Info.getValue())
                    && !Intrinsics.areEqual(item.getKeyType(), SshKeyType.EcdsaSkKeyType.Info.getValue())
                    ? R.drawable.ic_key_oval : R.drawable.ic_fido_key_oval;
            binding.itemIcon.setImageResource(icon);
            binding.getRoot().setEnabled(enabled);
            binding.title.setEnabled(enabled);
            binding.subtitle.setEnabled(enabled);
            binding.itemIcon.setEnabled(enabled);
            binding.title.setTextColor(ContextCompat.getColorStateList(itemView.getContext(),
                    R.color.identity_item_title));
        }
    }
}
