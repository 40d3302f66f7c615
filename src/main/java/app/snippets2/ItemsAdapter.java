/*
 * RecyclerView adapter over ListItemContainer rows of four kinds: tip, create-package, package and
 * tag. Each container reports its own view type, and onCreateViewHolder maps types 0 to 3 to a
 * binding and a holder that share one HostsAndGroupsListener. bindItem binds a row only when the
 * holder kind and the container kind agree. Stable ids come from getItemId, and the selection base
 * class maps them back to positions through getPositionForId. The item list is the caller's
 * ArrayList, held by reference and refilled in place by replaceItems.
 */
package app.snippets2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.selection.SelectableAdapter;

import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.packagelist.CreatePackageContainer;
import app.packagelist.CreatePackageViewHolder;
import app.packagelist.ListItemContainer;
import app.packagelist.PackageContainer;
import app.packagelist.PackageViewHolder;
import app.packagelist.TagContainer;
import app.packagelist.TagViewHolder;
import app.packagelist.TipContainer;
import app.packagelist.TipViewHolder;

import app.ui.binding.PackageItemBinding;
import app.ui.binding.PackageRecyclerItemBinding;
import app.ui.binding.TagRecyclerItemBinding;
import app.ui.binding.TipPackageCreationItemBinding;

public final class ItemsAdapter extends SelectableAdapter {

    public static final Companion Companion = new Companion(null);

    public static final int maxSpan = 8;

    /**
     * This is the ArrayList the caller passed in, not a copy, so outside edits and replaceItems
     * both change what the adapter shows.
     */
    private final ArrayList items;

    private final HostsAndGroupsListener onItemInteractListener;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

    public ItemsAdapter(ArrayList containerList, HostsAndGroupsListener onItemInteractListener) {
        Intrinsics.checkNotNullParameter(containerList, "containerList");
        Intrinsics.checkNotNullParameter(onItemInteractListener, "onItemInteractListener");
        this.items = containerList;
        this.onItemInteractListener = onItemInteractListener;
        // With stable ids, getItemId must return the same id for the same item on every call,
        // because RecyclerView and selection match rows by id.
        setHasStableIds(true);
    }

    /**
     * Linear scan that compares the id at each position, so it is O(n). It returns null when no
     * row carries the id, for example after that item was removed.
     */
    @Override
    protected Integer getPositionForId(long id) {
        int size = this.items.size();
        for (int index = 0; index < size; index++) {
            if (getItemId(index) == id) {
                return Integer.valueOf(index);
            }
        }
        return null;
    }

    /**
     * A mismatched pair, such as a TagViewHolder with a PackageContainer, is skipped without
     * binding. Every bind leaves both boolean arguments to the bind method's defaults.
     */
    public void bindItem(BaseItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        ListItemContainer listItemContainer = (ListItemContainer) item;
        if ((holder instanceof TipViewHolder) && (listItemContainer instanceof TipContainer)) {
            BaseItemViewHolder.bind$default(holder, listItemContainer, false, false, 6, null);
            return;
        }
        if ((holder instanceof CreatePackageViewHolder) && (listItemContainer instanceof CreatePackageContainer)) {
            BaseItemViewHolder.bind$default(holder, listItemContainer, false, false, 6, null);
            return;
        }
        if ((holder instanceof PackageViewHolder) && (listItemContainer instanceof PackageContainer)) {
            BaseItemViewHolder.bind$default(holder, listItemContainer, false, false, 6, null);
        } else if ((holder instanceof TagViewHolder) && (listItemContainer instanceof TagContainer)) {
            BaseItemViewHolder.bind$default(holder, listItemContainer, false, false, 6, null);
        }
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        // The view type must be one of the values the containers' getViewType returns (0 to 3);
        // any other value throws IllegalArgumentException.
        if (viewType == 0) {
            TipPackageCreationItemBinding tipPackageCreationItemBindingInflate = TipPackageCreationItemBinding.inflate(layoutInflaterFrom, parent, false);
            Intrinsics.checkNotNullExpressionValue(tipPackageCreationItemBindingInflate, "inflate(...)");
            return new TipViewHolder(tipPackageCreationItemBindingInflate, this.onItemInteractListener);
        }
        if (viewType == 1) {
            PackageItemBinding packageItemBindingInflate = PackageItemBinding.inflate(layoutInflaterFrom, parent, false);
            Intrinsics.checkNotNullExpressionValue(packageItemBindingInflate, "inflate(...)");
            return new CreatePackageViewHolder(packageItemBindingInflate, this.onItemInteractListener);
        }
        if (viewType == 2) {
            PackageRecyclerItemBinding packageRecyclerItemBindingInflate = PackageRecyclerItemBinding.inflate(layoutInflaterFrom, parent, false);
            Intrinsics.checkNotNullExpressionValue(packageRecyclerItemBindingInflate, "inflate(...)");
            return new PackageViewHolder(packageRecyclerItemBindingInflate, this.onItemInteractListener);
        }
        if (viewType == 3) {
            TagRecyclerItemBinding tagRecyclerItemBindingInflate = TagRecyclerItemBinding.inflate(layoutInflaterFrom, parent, false);
            Intrinsics.checkNotNullExpressionValue(tagRecyclerItemBindingInflate, "inflate(...)");
            return new TagViewHolder(tagRecyclerItemBindingInflate, this.onItemInteractListener);
        }
        throw new IllegalArgumentException("Unsupported view type");
    }

    public final void replaceItems(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Clears the shared list and refills it. No notify call is made here, so the caller has to
        // signal the change to RecyclerView.
        this.items.clear();
        this.items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Tips and tags use the hash of their title, every create-package row shares one constant, and
     * packages use their item id. Two tips with the same title therefore get equal ids.
     */
    @Override
    public long getItemId(int position) {
        ListItemContainer listItemContainer = (ListItemContainer) this.items.get(position);
        if (listItemContainer instanceof TipContainer) {
            return ((TipContainer) listItemContainer).getTipTitle().hashCode();
        }
        if (listItemContainer instanceof CreatePackageContainer) {
            return -870787767;
        }
        if (listItemContainer instanceof PackageContainer) {
            return ((PackageContainer) listItemContainer).getPackageItem().getId();
        }
        if (listItemContainer instanceof TagContainer) {
            return ((TagContainer) listItemContainer).getTagTitle().hashCode();
        }
        // Reached only for a container that is none of the four handled kinds.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public int getItemViewType(int position) {
        return ((ListItemContainer) this.items.get(position)).getViewType();
    }

    /**
     * The cast holds because onCreateViewHolder only creates BaseItemViewHolder subclasses.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseItemViewHolder) holder, position);
    }

}
