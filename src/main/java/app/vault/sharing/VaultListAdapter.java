/*
 * Shows a mixed list of vault rows, upgrade entries and a saving message in a RecyclerView.
 * getItemViewType returns each item's own view type, and onCreateViewHolder turns types 0, 1 and 2
 * into the matching holder. bindItem hands an item to a holder only when the item's class matches
 * that holder. Stable ids are on, so getItemId must give each row a lasting id; setVaultContainers
 * replaces the whole list and redraws.
 */
package app.vault.sharing;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import observer.ConnectionObserver;
import app.ui.binding.NewVaultItemBinding;
import app.ui.binding.SavingMessageItemBinding;
import app.ui.binding.VaultSelectorItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class VaultListAdapter extends RecyclerView.Adapter {

    public static final int FIELD_COUNT = 8;

    public static final Companion companion = new Companion(null);
    /**
     * Passed to every created holder except the saving message holder, which gets no callback.
     */
    private final ConnectionObserver callback;

    private final List<VaultListItem> items;

    @Override
    public  void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        bindItem((VaultItemViewHolder) viewHolder, i10);
    }

    public VaultListAdapter(ConnectionObserver actionCallback) {
        Intrinsics.checkNotNullParameter(actionCallback, "actionCallback");
        this.callback = actionCallback;
        this.items = new ArrayList();
        // With stable ids on, RecyclerView uses getItemId to keep track of rows across data set
        // changes.
        setHasStableIds(true);
    }

    private final void bindIfInstance(VaultItemViewHolder vaultItemViewHolder, Object obj, Class<?> cls) {
        // A holder paired with an item of another class keeps whatever it showed before, since
        // nothing is bound.
        if (cls.isInstance(obj)) {
            Object objCast = cls.cast(obj);
            if (objCast == null) {
                return;
            }

            vaultItemViewHolder.bind(objCast);
        }
    }

    public void bindItem(VaultItemViewHolder vaultItemViewHolder, int i10) {
        Intrinsics.checkNotNullParameter(vaultItemViewHolder, "holder");
        VaultListItem vaultListItem = this.items.get(i10);
        // The holder type decides which item class is accepted; a holder that is none of the three
        // gets nothing bound.
        if (vaultItemViewHolder instanceof UpgradeItemViewHolder) {
            bindIfInstance(vaultItemViewHolder, vaultListItem, UpgradeItem.class);
        } else if (vaultItemViewHolder instanceof VaultRowViewHolder) {
            bindIfInstance(vaultItemViewHolder, vaultListItem, VaultSelectorItem.class);
        } else if (vaultItemViewHolder instanceof SavingMessageViewHolder) {
            bindIfInstance(vaultItemViewHolder, vaultListItem, SavingMessageItem.class);
        }
    }


    @Override
    public  VaultItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        // View type numbers must match the values items return from getViewType; any other number
        // throws.
        switch (i10) {
            case 0:
                NewVaultItemBinding newVaultItemBindingInflate = NewVaultItemBinding.inflate(layoutInflaterFrom, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(newVaultItemBindingInflate, "inflate(...)");
                return new UpgradeItemViewHolder(newVaultItemBindingInflate, this.callback);
            case 1:
                VaultSelectorItemBinding vaultSelectorItemBindingInflate = VaultSelectorItemBinding.inflate(layoutInflaterFrom, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(vaultSelectorItemBindingInflate, "inflate(...)");
                return new VaultRowViewHolder(vaultSelectorItemBindingInflate, this.callback);
            case 2:
                SavingMessageItemBinding savingMessageItemBindingInflate = SavingMessageItemBinding.inflate(layoutInflaterFrom, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(savingMessageItemBindingInflate, "inflate(...)");
                return new SavingMessageViewHolder(savingMessageItemBindingInflate);
            default:
                throw new IllegalArgumentException("Unsupported view type");
        }
    }   

    /**
     * Elements are copied into the adapter's own list, so later changes to the caller's list are
     * not seen until the next call.
     */
    public final void setVaultContainers(List<? extends VaultListItem> list) {
        Intrinsics.checkNotNullParameter(list, "newVaultContainers");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i10) {
        try {
            VaultListItem vaultListItem = this.items.get(i10);
            // Upgrade and saving message items use their view type as id, so two items of one of
            // these kinds share an id.
            if (vaultListItem instanceof UpgradeItem) {
                return vaultListItem.getViewType();
            }
            if (!(vaultListItem instanceof VaultSelectorItem)) {
                if (vaultListItem instanceof SavingMessageItem) {
                    return vaultListItem.getViewType();
                }

                throw new NoWhenBranchMatchedException();
            }
            // Vault rows get a fixed offset plus the hash of their local id. For example, local id
            // 5 hashes to 5, giving -6449706 + 5 = -6449701.
            return (long) -6449706 + Long.valueOf(((VaultSelectorItem) vaultListItem).getVault().getLocalId()).hashCode();
        } catch (IndexOutOfBoundsException unused) {
            return -1L;
        }
    }

    @Override
    public int getItemViewType(int i10) {
        return this.items.get(i10).getViewType();
    }


    public static final class Companion {
        private Companion() {
        }

        public  Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
