/*
 * A RecyclerView adapter that lists identities, plain SSH keys, biometric keys, multi-keys and
 * section headers from one list of ListItem rows. Each ListItem carries one payload, and its
 * getType result (0 to 3, or -1 for a header) drives three things: which holder and layout
 * onCreateViewHolder builds, which id getItemId derives, and which bind path runs. Selection state
 * sits in a SparseBooleanArray handed in by the caller and kept by reference, so the caller and
 * the adapter read and write the same array. bindItem passes SelectableAdapter's selected and
 * current-position flags into each holder, and taps go to the HostsAndGroupsListener given at
 * construction.
 */
package keychain;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewholders.HeaderViewHolder;
import app.selection.SelectableAdapter;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;
import com.server.auditor.ssh.client.fragments.viewholder.BaseViewHolder;
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;
import com.server.auditor.ssh.client.models.Identity;

import app.keygen2.SshKeyItem;
import keytype.SshKeyType;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class KeyItemsAdapter extends SelectableAdapter {
    /**
     * Raw list whose elements are all cast to ListItem; any other element type fails with
     * ClassCastException on bind, view-type or id lookup.
     */
    private final List items;
    /**
     * Checked state keyed by adapter position. Because it is stored rather than copied, it goes
     * out of step with the rows if items are inserted or removed without the caller updating it.
     */
    private final SparseBooleanArray checkedItems;
    private final HostsAndGroupsListener listener;
    private long stableIdOffset = 300L;

    public KeyItemsAdapter(SparseBooleanArray checkedItems2, List list, HostsAndGroupsListener hostsAndGroupsListener) {
        this.items = list;
        this.listener = hostsAndGroupsListener;
        this.checkedItems = checkedItems2;
    }

    public SparseBooleanArray getCheckedItems() {
        return this.checkedItems;
    }

    public long getStableIdOffset() {
        return this.stableIdOffset;
    }

    public void setStableIdOffset(long stableIdOffset) {
        this.stableIdOffset = stableIdOffset;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Builds the id by joining a type tag to the payload id and hashing the string, widened to
     * long. For example, identity id 5 gives "identity5".hashCode(). The tag keeps identity 5
     * apart from key 5. Headers hash their title, so two headers with the same title share an id.
     */
    @Override
    public long getItemId(int i) {
        // A position outside the list returns -1 rather than throwing.
        try {
            // Falls back to the superclass id only when the stored element is null; a null element
            // would otherwise fail in getItemViewType.
            long itemId = super.getItemId(i);
            ListItem listItem = (ListItem) this.items.get(i);
            if (listItem == null) {
                return itemId;
            }
            switch (getItemViewType(i)) {
                case 0:
                    return ("identity" + listItem.identity.getId()).hashCode();
                case 1:
                    return ("sshKey" + listItem.key.getId()).hashCode();
                case 2:
                    return ("multikey" + listItem.multiKey.getId()).hashCode();
                case 3:
                    // Biometric keys use their own tag, so a key's id changes when it gains or
                    // loses a biometric alias.
                    return ("biometricKey" + listItem.key.getId()).hashCode();
                default:
                    return (long) listItem.title.hashCode();
            }
        } catch (IndexOutOfBoundsException unused) {
            return -1;
        }
    }

    @Override
    public int getItemViewType(int i) {
        return ((ListItem) this.items.get(i)).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((BaseItemViewHolder) viewHolder, i);
    }

    /**
     * The shared row layout is inflated before the switch. Types 0, 1 and 3 use it, while
     * multi-key rows and headers inflate their own layouts.
     */
    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        ConstraintLayout constraintLayout = (ConstraintLayout) from.inflate(R.layout.new_hosts_recycler_item, viewGroup, false);
        switch (i) {
            case 0:
                return new IdentityViewHolder(constraintLayout, this.listener);
            case 1:
                return new SshKeyViewHolder(constraintLayout, this.listener);
            case 2:
                return new MultiKeyViewHolder(from.inflate(R.layout.multikey_recycler_item, viewGroup, false), this.listener);
            case 3:
                return new BiometricKeyViewHolder(constraintLayout, this.listener);
            default:
                return new SectionHeaderViewHolder(from.inflate(R.layout.header, viewGroup, false));
        }
    }

    /**
     * Reads both flags from SelectableAdapter at bind time, so a row only shows a new selection
     * once it is rebound.
     */
    public void bindItem(BaseItemViewHolder baseItemViewHolder, int i) {
        ListItem listItem = (ListItem) this.items.get(i);
        baseItemViewHolder.bind(listItem, isItemSelected(i), isCurrentPosition(i));
    }

    /** Redraws the rows, so their selection shows as it now is. */
    public void refreshSelection() {
        notifyDataSetChanged();
    }

    /**
     * Linear scan that calls getItemId for every position until one matches, so the cost grows
     * with the list. Returns null when no row has the id, and callers must handle that null.
     */
    @Override
    protected Integer getPositionForId(long id) {
        for (int i = 0; i < this.items.size(); i++) {
            if (getItemId(i) == id) {
                return Integer.valueOf(i);
            }
        }
        return null;
    }

    /**
     * Row model that holds one payload set by whichever constructor built it. The unused fields
     * stay null, and getType depends on that.
     */
    public static class ListItem {
        public Identity identity;
        public SshMultiKeyItem multiKey;
        public SshKeyItem key;
        String title;

        public ListItem(Identity identity2) {
            this.identity = identity2;
        }

        public ListItem(SshKeyItem sshKeyItem) {
            this.key = sshKeyItem;
        }

        public ListItem(SshMultiKeyItem sshMultiKeyItem) {
            this.multiKey = sshMultiKeyItem;
        }

        public ListItem(String title2) {
            this.title = title2;
        }

        /**
         * The order of the checks matters. Identity wins over the others, then a key is split on
         * its biometric alias: a null alias gives 1 (plain) and a non-null alias gives 3
         * (biometric). A multi-key gives 2. Anything else, such as a title-only header, gives -1,
         * which falls to the header holder.
         */
        public int getType() {
            if (this.identity != null) {
                return 0;
            }
            SshKeyItem sshKeyItem = this.key;
            if (sshKeyItem != null && sshKeyItem.getBiometricAlias() == null) {
                return 1;
            }
            SshKeyItem sshKeyItem2 = this.key;
            if (sshKeyItem2 != null && sshKeyItem2.getBiometricAlias() != null) {
                return 3;
            }
            if (this.multiKey != null) {
                return 2;
            }
            return -1;
        }

        /**
         * Null-aware comparison of all four fields, so two rows are equal only when every payload
         * and the title match.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ListItem listItem = (ListItem) obj;
            Identity identity2 = this.identity;
            if (identity2 != null ? !identity2.equals(listItem.identity) : listItem.identity != null) {
                return false;
            }
            SshKeyItem sshKeyItem = this.key;
            if (sshKeyItem != null ? !sshKeyItem.equals(listItem.key) : listItem.key != null) {
                return false;
            }
            if (!Objects.equals(this.multiKey, listItem.multiKey)) {
                return false;
            }
            String str = this.title;
            String str2 = listItem.title;
            if (str != null) {
                return str.equals(str2);
            }
            if (str2 == null) {
                return true;
            }
            return false;
        }

        /**
         * Folds the four field hashes with the multiplier 31, counting null as 0, so it stays
         * consistent with equals.
         */
        @Override
        public int hashCode() {
            Identity identity2 = this.identity;
            int i = 0;
            int hashCode = (identity2 != null ? identity2.hashCode() : 0) * 31;
            SshKeyItem sshKeyItem = this.key;
            int hashCode2 = (hashCode + (sshKeyItem != null ? sshKeyItem.hashCode() : 0)) * 31;
            SshMultiKeyItem sshMultiKeyItem = this.multiKey;
            int hashCode3 = (hashCode2 + (sshMultiKeyItem != null ? sshMultiKeyItem.hashCode() : 0)) * 31;
            String str = this.title;
            if (str != null) {
                i = str.hashCode();
            }
            return hashCode3 + i;
        }
    }

    /**
     * Shows only the title and ignores the selection and current-position flags.
     */
    private static class SectionHeaderViewHolder extends HeaderViewHolder {
        SectionHeaderViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Object obj, boolean itemSelected, boolean currentPosition) {
            bindHeader((ListItem) obj, itemSelected, currentPosition);
        }

        public void bindHeader(ListItem listItem, boolean itemSelected, boolean currentPosition) {
            getHeaderText().setText(listItem.title);
        }
    }

    private static class MultiKeyViewHolder extends BaseItemViewHolder {
        private final String footerFormat;
        private final AppCompatTextView subtitleView;
        private final AppCompatTextView titleView;

        MultiKeyViewHolder(View view, HostsAndGroupsListener hostsAndGroupsListener) {
            super(view);
            this.footerFormat = view.getContext().getString(R.string.ssh_multikey_footer);
            this.titleView = (AppCompatTextView) view.findViewById(R.id.title);
            this.subtitleView = (AppCompatTextView) view.findViewById(R.id.subtitle);
            // The lambda reads the binding position at click time, so the position stays correct
            // after rows move.
            view.setOnClickListener(clickedView -> onItemClick(hostsAndGroupsListener, clickedView));
        }

        private void onItemClick(HostsAndGroupsListener hostsAndGroupsListener, View view) {
            // Passes a no-op checked-change callback, so nothing the listener reports back changes
            // this row's state.
            hostsAndGroupsListener.handleItemTap(getBindingAdapterPosition(), (checked, id) -> {});
        }

        @Override
        public void bind(Object obj, boolean itemSelected, boolean currentPosition) {
            bindMultiKey((ListItem) obj, itemSelected, currentPosition);
        }

        public void bindMultiKey(ListItem listItem, boolean itemSelected, boolean currentPosition) {
            SshMultiKeyItem sshMultiKeyItem = listItem.multiKey;
            // The format string receives the multi-key name as its single argument.
            this.titleView.setText(String.format(this.footerFormat, new Object[]{sshMultiKeyItem.getName()}));
            this.subtitleView.setText(sshMultiKeyItem.getType());
            // The background follows the current-position flag only, not selection.
            if (currentPosition) {
                this.itemView.setBackgroundResource(R.drawable.selected_clickable_layout_bg);
            } else {
                this.itemView.setBackgroundResource(R.drawable.clickable_layout_bg);
            }
        }
    }

    private static class BiometricKeyViewHolder extends BaseViewHolder {
        Context context;
        String identityFooter;
        String keyFooter;
        ImageView icon;
        TextView headerText;
        TextView footerText;

        BiometricKeyViewHolder(View view, HostsAndGroupsListener hostsAndGroupsListener) {
            super(view, hostsAndGroupsListener);
            this.context = view.getContext();
            this.identityFooter = this.context.getString(R.string.identity_footer);
            this.keyFooter = this.context.getString(R.string.key_footer_with_certificate);
            this.icon = (ImageView) view.findViewById(R.id.imageView);
            this.headerText = (TextView) view.findViewById(R.id.header_text);
            this.footerText = (TextView) view.findViewById(R.id.footer_text);
        }

        @Override
        protected void bindData(Object obj, boolean selected) {
            bindBiometricKey((ListItem) obj, selected);
        }

        /**
         * Uses the certificate-aware footer format. The icon is always the biometric one, whatever
         * the key type.
         */
        protected void bindBiometricKey(ListItem listItem, boolean selected) {
            SshKeyItem sshKeyItem = listItem.key;
            this.headerText.setText(sshKeyItem.getLabel());
            // The format gets the key type, then the certificate suffix when isSelected() is true;
            // otherwise it gets an empty string.
            this.footerText.setText(String.format(this.keyFooter, new Object[]{sshKeyItem.getKeyType(), sshKeyItem.isSelected() ? this.headerText.getContext().getString(R.string.ssh_key_type_certificate_suffix) : ""}));
            this.icon.setImageResource(R.drawable.ic_biometric_key_circle);
        }
    }

    private static class SshKeyViewHolder extends BaseViewHolder {
        Context context;
        String identityFooter;
        String keyFooter;
        ImageView icon;
        TextView headerText;
        TextView footerText;

        SshKeyViewHolder(View view, HostsAndGroupsListener hostsAndGroupsListener) {
            super(view, hostsAndGroupsListener);
            this.context = view.getContext();
            this.identityFooter = this.context.getString(R.string.identity_footer);
            this.keyFooter = this.context.getString(R.string.key_footer_with_certificate);
            this.icon = (ImageView) view.findViewById(R.id.imageView);
            this.headerText = (TextView) view.findViewById(R.id.header_text);
            this.footerText = (TextView) view.findViewById(R.id.footer_text);
        }

        @Override
        protected void bindData(Object obj, boolean selected) {
            bindSshKey((ListItem) obj, selected);
        }

        /**
         * Builds the header and footer the same way as the biometric holder, but picks the icon
         * from the key type.
         */
        protected void bindSshKey(ListItem listItem, boolean selected) {
            int i;
            SshKeyItem sshKeyItem = listItem.key;
            String keyType = sshKeyItem.getKeyType();
            String label = sshKeyItem.getLabel();
            sshKeyItem.isShared();
            this.headerText.setText(label);
            this.footerText.setText(String.format(this.keyFooter, new Object[]{keyType, sshKeyItem.isSelected() ? this.headerText.getContext().getString(R.string.ssh_key_type_certificate_suffix) : ""}));
            // The two named key types get the FIDO icon, and every other type, including a null
            // type, gets the regular key icon.
            if (Objects.equals(keyType, SshKeyType.DsaKeyType2.Info.getTypeName()) || Objects.equals(keyType, SshKeyType.EcdsaSkKeyType.Info.getTypeName())) {
                i = R.drawable.ic_fido_key_oval;
            } else {
                i = R.drawable.ic_key_oval;
            }
            this.icon.setImageResource(i);
        }
    }

    private static class IdentityViewHolder extends BaseViewHolder {
        Context context;
        String identityFooter;
        String keyFooter;
        ImageView icon;
        TextView headerText;
        TextView footerText;

        IdentityViewHolder(View view, HostsAndGroupsListener hostsAndGroupsListener) {
            super(view, hostsAndGroupsListener);
            this.context = view.getContext();
            this.icon = (ImageView) view.findViewById(R.id.imageView);
            this.headerText = (TextView) view.findViewById(R.id.header_text);
            this.footerText = (TextView) view.findViewById(R.id.footer_text);
            this.identityFooter = this.context.getString(R.string.identity_footer);
            this.keyFooter = this.context.getString(R.string.key_footer);
        }

        @Override
        protected void bindData(Object obj, boolean selected) {
            bindIdentity((ListItem) obj, selected);
        }

        /**
         * The identity row always uses the identity icon. The footer is filled with the username
         * and the identity type.
         */
        protected void bindIdentity(ListItem listItem, boolean selected) {
            Identity identity = listItem.identity;
            String title = identity.getTitle();
            String username = identity.getUsername();
            this.icon.setImageResource(R.drawable.ic_identity_circle);
            // TextUtils.isEmpty is true for both null and "", so an untitled identity shows its
            // username as the header.
            if (TextUtils.isEmpty(title)) {
                title = username;
            }
            identity.isShared();
            this.headerText.setText(title);
            // Lowercasing with Locale.ENGLISH keeps the type text the same on every device locale,
            // for example avoiding Turkish dotless-i rules.
            this.footerText.setText(String.format(this.identityFooter, new Object[]{username, identity.getType().toString().toLowerCase(Locale.ENGLISH)}));
        }
    }
}
