/*
 * RecyclerView adapter over a caller-owned list of HostContainer entries: host rows and a
 * select-host row. The view type is read from each item's getType(). Type 0 inflates a host row
 * with HostViewHolder, type 10 inflates the add-attached-host row, and any other type throws.
 * Stable ids are hashes of prefixed strings. getPositionForId maps an id back to a position for
 * the selectable base class by scanning the list.
 */
package keychain;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.selection.SelectableAdapter;
import app.ui.binding.AddAttachedHostItemBinding;
import app.ui.binding.SshKeyAttachedHostItemBinding;

import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer;
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.hostngroups.SelectHostItem;
import com.server.auditor.ssh.client.fragments.viewholder.AddAttachedHostViewHolder;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;
import com.server.auditor.ssh.client.fragments.viewholder.HostViewHolder;
import com.server.auditor.ssh.client.models.Host;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class HostsAdapter extends SelectableAdapter {

    public static final HostsAdapter.Companion Companion;
    public static final int SPACING;
    private static final int VIEW_TYPE_HOST;

    private static final int VIEW_TYPE_IDENTITY = 10;
    private static final String HOST_ID_PREFIX;
    private static final String SELECT_HOST_KEY;
    /**
     * The caller's list itself, not a copy. Changes the caller makes appear only after a notify
     * call on this adapter.
     */
    private final ArrayList items;
    private String[] highlightTerms;
    private final HostsAndGroupsListener listener;
    private final Function0 selectHostListener;

    /**
     * Linear scan comparing each position's stable id. Returns null when nothing matches. Because
     * getItemId gives -1 for unrecognised containers, searching for -1 returns the first such
     * entry.
     */
    @Override
    protected Integer getPositionForId(long id) {
        int i = 0;
        for(int size = this.items.size(); i < size; ++i)
            if (this.getItemId(i) == id)
                return i;

        return null;
    }

    /**
     * Hashes "host" plus the host id into a 32-bit value widened to long; for example, host id 42
     * becomes "host42".hashCode(). Two different hosts could share a hash.
     */
    private final long hostStableId(Host host) {
        return (HostsAdapter.HOST_ID_PREFIX + host.getId()).hashCode();
    }

    /**
     * Every select-host row gets this same id.
     */
    private final long selectHostStableId() {
        return HostsAdapter.SELECT_HOST_KEY.hashCode();
    }

    public final ArrayList getItems() {
        return this.items;
    }

    /**
     * Only host rows are bound here. Highlight terms are set before bind so the holder can use
     * them while drawing, and the bind call passes the selection state for this position. A
     * select-host row needs no binding because its holder gets its click callback when created.
     */
    public void bindViewHolder(BaseItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object element = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(element, "get(...)");
        HostContainer item = (HostContainer)element;
        if (holder instanceof HostViewHolder && item instanceof HostItem) {
            ((HostViewHolder)holder).setHighlightTerms(this.highlightTerms);
            BaseItemViewHolder.bind$default(holder, item, this.isItemSelected(position), false, 4, null);
        } else if (holder instanceof AddAttachedHostViewHolder && item instanceof SelectHostItem) {
        }

    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseItemViewHolder holder;
        // A position's type must be 0 or 10, otherwise the else branch throws
        // IllegalArgumentException.
        if (viewType == VIEW_TYPE_HOST) {
            SshKeyAttachedHostItemBinding binding = SshKeyAttachedHostItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            // The null argument with mask 4 lets the holder use its default for that constructor
            // parameter.
            holder = new HostViewHolder(binding, this.listener, null, 4, null);
        } else {
            if (viewType != VIEW_TYPE_IDENTITY) {
                throw new IllegalArgumentException("Unsupported view type");
            }

            AddAttachedHostItemBinding binding = AddAttachedHostItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            holder = new AddAttachedHostViewHolder(binding, this.selectHostListener);
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns -1 instead of throwing for unrecognised container types and for out-of-range
     * positions.
     */
    @Override
    public long getItemId(int position) {
        try {
            Object element = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(element, "get(...)");
            HostContainer item = (HostContainer)element;
            if (item instanceof HostItem) {
                return this.hostStableId(((HostItem)item).getHost());
            } else {
                return item instanceof SelectHostItem ? this.selectHostStableId() : -1L;
            }
        } catch (IndexOutOfBoundsException e) {
            return -1L;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItemId, there is no range guard; an invalid position throws.
        return ((HostContainer)this.items.get(position)).getType();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((BaseItemViewHolder)holder, position);
    }

    static {
        VIEW_TYPE_HOST = 0;
        Companion = new HostsAdapter.Companion((DefaultConstructorMarker)null);
        SPACING = 8;
        HOST_ID_PREFIX = "host";
        SELECT_HOST_KEY = "selecthost";
    }

    public HostsAdapter(ArrayList containerList, HostsAndGroupsListener onItemInteractListener, Function0 onSelectHostClicked) {
        super();
        Intrinsics.checkNotNullParameter(containerList, "containerList");
        Intrinsics.checkNotNullParameter(onItemInteractListener, "onItemInteractListener");
        Intrinsics.checkNotNullParameter(onSelectHostClicked, "onSelectHostClicked");
        this.items = containerList;
        this.listener = onItemInteractListener;
        this.selectHostListener = onSelectHostClicked;
        // Starts as an empty array so holders are never handed null terms.
        this.highlightTerms = new String[0];
        // Stable ids let RecyclerView keep rows and selection tied to hosts across list updates;
        // they rely on getItemId above.
        this.setHasStableIds(true);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
