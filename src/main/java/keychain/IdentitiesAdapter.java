/*
 * RecyclerView adapter over keychain ListItem entries that hold either an identity or a multi-key.
 * Items with no multiKey get view type 0 and an IdentityViewHolder; the rest get type 1 and an
 * SshKeyViewHolder. Both inflate the same multikey row layout. Before each bind, the adapter
 * pushes its selection-enabled flag into the holder, so rows render enabled or disabled according
 * to the flag's value at bind time. Callers fill the list through getItems and then notify the
 * adapter.
 */
package keychain;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;
import com.server.auditor.ssh.client.fragments.viewholder.BaseViewHolder;
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;
import com.server.auditor.ssh.client.models.Identity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.ui.binding.MultikeyRecyclerItemBinding;

public final class IdentitiesAdapter extends RecyclerView.Adapter {
    public static final IdentitiesAdapter.Companion Companion;

    public static final int SPACING;

    private final HostsAndGroupsListener listener;

    /**
     * Starts empty. Only callers, through getItems, add or remove entries.
     */
    private final ArrayList items;

    /**
     * Read only while binding. After setSelectionEnabled, rows already on screen keep their old
     * state until they are rebound.
     */
    private boolean isSelectionEnabled;

    public final ArrayList getItems() {
        return this.items;
    }

    /**
     * Each branch sets the enabled flag before bind so the holder reads the current value. The
     * mask 6 passes placeholders, letting the holder's defaults apply to the remaining arguments.
     */
    public void bindViewHolder(BaseItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof IdentitiesAdapter.IdentityViewHolder) {
            ((IdentitiesAdapter.IdentityViewHolder)holder).setItemEnabled(this.isSelectionEnabled);
            Object item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            BaseItemViewHolder.bind$default(holder, item, false, false, 6, null);
        } else if (holder instanceof IdentitiesAdapter.SshKeyViewHolder) {
            ((IdentitiesAdapter.SshKeyViewHolder)holder).setItemEnabled(this.isSelectionEnabled);
            Object item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            BaseItemViewHolder.bind$default(holder, item, false, false, 6, null);
        }

    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MultikeyRecyclerItemBinding binding = MultikeyRecyclerItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        BaseItemViewHolder holder;
        // Type 0 comes from getItemViewType for items whose multiKey is null. Any other value
        // builds a key holder.
        if (viewType == 0) {
            holder = new IdentitiesAdapter.IdentityViewHolder(binding, this.listener);
        } else {
            holder = new IdentitiesAdapter.SshKeyViewHolder(binding, this.listener);
        }

        return holder;
    }

    public final void setSelectionEnabled(boolean selectionEnabled) {
        this.isSelectionEnabled = selectionEnabled;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The id equals the position. Inserting or removing an entry therefore changes the ids of
     * every later row.
     */
    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public int getItemViewType(int position) {
        // An item with neither an identity nor a multiKey is typed 0. The identity holder then
        // draws nothing for it.
        return ((KeyItemsAdapter.ListItem)this.items.get(position)).multiKey == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((BaseItemViewHolder)holder, position);
    }

    public IdentitiesAdapter(HostsAndGroupsListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.items = new ArrayList();
        this.isSelectionEnabled = true;
        this.setHasStableIds(true);
    }

    static {
        SPACING = 8;
        Companion = new IdentitiesAdapter.Companion((DefaultConstructorMarker)null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Draws an identity row. The title is the identity title, or the username when the title is
     * empty. The subtitle is the identity_footer string filled with the username and the
     * lower-cased type.
     */
    public static final class IdentityViewHolder extends BaseViewHolder {
        private final MultikeyRecyclerItemBinding binding;

        private boolean enabled;

        @Override
        public void bind(Object item, boolean highlighted) {
            this.bindIdentity((KeyItemsAdapter.ListItem)item, highlighted);
        }

        public final void setItemEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        protected void bindIdentity(KeyItemsAdapter.ListItem item, boolean highlighted) {
            Intrinsics.checkNotNullParameter(item, "item");
            Identity identity = item.identity;
            // With a null identity, nothing is drawn. A recycled row then keeps whatever the
            // previous binding showed.
            if (identity != null) {
                MultikeyRecyclerItemBinding views = this.binding;
                views.getRoot().setEnabled(this.enabled);
                String identityTitle = identity.getTitle();
                CharSequence title = (CharSequence)identityTitle;
                CharSequence footer = (CharSequence)identity.getUsername();
                views.itemIcon.setImageResource(R.drawable.ic_identity_circle);
                views.title.setTextColor(ContextCompat.getColorStateList(this.itemView.getContext(), R.color.identity_item_title));
                views.itemIcon.setEnabled(this.enabled);
                views.title.setEnabled(this.enabled);
                views.subtitle.setEnabled(this.enabled);
                TextView titleView = views.title;
                CharSequence shownTitle;
                // TextUtils.isEmpty is true for both null and "". For example, title "" with
                // username "root" shows "root" as the title.
                if (TextUtils.isEmpty(title)) {
                    shownTitle = footer;
                } else {
                    shownTitle = title;
                }

                titleView.setText(shownTitle);
                TextView subtitleView = views.subtitle;
                Context context = this.itemView.getContext();
                Object[] footerArgs = new Object[2];
                footerArgs[0] = footer;
                // Lower-casing with Locale.ENGLISH keeps the type text the same on every device
                // locale.
                footerArgs[1] = identity.getType().toString().toLowerCase(Locale.ENGLISH);
                Intrinsics.checkNotNullExpressionValue(footerArgs[1], "toLowerCase(...)");
                subtitleView.setText((CharSequence)context.getString(R.string.identity_footer, footerArgs));
            }

        }

        public IdentityViewHolder(MultikeyRecyclerItemBinding binding, HostsAndGroupsListener listener) {
            super(binding.getRoot(), listener);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(listener, "interactListener");
            this.binding = binding;
            this.enabled = true;
        }
    }

    /**
     * Draws a multi-key row: the key name is placed into the ssh_multikey_footer format as the
     * title, and the key type becomes the subtitle. A tap registers a long-click listener for the
     * row's position.
     */
    public static final class SshKeyViewHolder extends BaseItemViewHolder {
        private final MultikeyRecyclerItemBinding binding;

        private final HostsAndGroupsListener listener;

        private boolean enabled;

        /**
         * Uses the holder's current adapter position, which is NO_POSITION (-1) if the holder is
         * no longer bound. The callback passed to the listener does nothing.
         */
        private static final void bind$lambda$2(IdentitiesAdapter.SshKeyViewHolder this$0, View it) {
            int position = this$0.getBindingAdapterPosition();
            this$0.listener.setItemLongClickListener(position, (checked, id) -> bind$lambda$2$lambda$1(checked, id));
        }

        private static final void bind$lambda$2$lambda$1(boolean checked, long id) {
        }

        @Override
        public void bind(Object item, boolean highlighted, boolean selected) {
            this.bindKey((KeyItemsAdapter.ListItem)item, highlighted, selected);
        }

        public final void setItemEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void bindKey(KeyItemsAdapter.ListItem item, boolean highlighted, boolean selected) {
            Intrinsics.checkNotNullParameter(item, "item");
            SshMultiKeyItem ssh = item.multiKey;
            if (ssh != null) {
                MultikeyRecyclerItemBinding views = this.binding;
                // Enabled state is applied before content so every view of the row matches the
                // adapter flag.
                views.getRoot().setEnabled(this.enabled);
                views.itemIcon.setEnabled(this.enabled);
                views.title.setEnabled(this.enabled);
                views.subtitle.setEnabled(this.enabled);
                views.itemIcon.setImageResource(R.drawable.ic_multikey_oval);
                views.title.setTextColor(ContextCompat.getColorStateList(this.itemView.getContext(), R.color.identity_item_title));
                String footerFormat = this.itemView.getContext().getString(R.string.ssh_multikey_footer);
                Intrinsics.checkNotNullExpressionValue(footerFormat, "getString(...)");
                TextView titleView = views.title;
                // Arrays.copyOf on a one-element array just passes the name as the single format
                // argument.
                titleView.setText((CharSequence)String.format(footerFormat, Arrays.copyOf(new Object[]{ssh.getName()}, 1)));
                views.subtitle.setText(ssh.getType());
            }

            // Set on every bind, even when multiKey is null, replacing any listener from an
            // earlier binding.
            this.itemView.setOnClickListener(view -> bind$lambda$2(this, view));
        }

        public SshKeyViewHolder(MultikeyRecyclerItemBinding binding, HostsAndGroupsListener listener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(listener, "interactListener");
            this.binding = binding;
            this.listener = listener;
            this.enabled = true;
        }
    }
}
