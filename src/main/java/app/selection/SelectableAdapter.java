/*
 * Base RecyclerView adapter that tracks a multi-selection set and a single current item. The set
 * is a SparseBooleanArray keyed by item id, and subclasses map ids back to positions through
 * getPositionForId; ids with no position are dropped. The current item comes from the selectedId
 * in an ActionBarBinding. It counts only while the selectionEnabled supplier returns true, which
 * the default supplier never does. An optional supplier tells rows whether the screen uses a
 * tablet layout.
 */
package app.selection;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ActionBarBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class SelectableAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    // Stability flags generated for Compose.
    public static final int $stable = 8;

    /**
     * True after an id is added, false after the set is cleared or emptied. Removing one of
     * several ids leaves it as it was.
     */
    private boolean selectionChanged;
    /**
     * Despite the name, keys are item ids from getItemId, not adapter positions.
     */
    private final SparseBooleanArray selectedPositions = new SparseBooleanArray();

    private ActionBarBinding selectionState;
    private Function0 selectionEnabled;

    public SelectableAdapter() {
        selectionState = new ActionBarBinding(null, false, false, 7, null);
        // Until setSelectionEnabled is called, getSelectedPosition returns null and
        // isSelectionMode returns false.
        Function0 selectionEnabled = () -> isDefaultEnabled();
        this.selectionEnabled = selectionEnabled;
    }

    private static final boolean isDefaultEnabled() {
        return false;
    }

    public final void clearSelectionAndNotify() {
        // Positions are collected before the set is cleared, because afterwards nothing would be
        // left to map. Each old position is then redrawn, or the whole list when none mapped.
        List selectedItems = getSelectedItems();
        getSelectedPositions().clear();
        selectionChanged = false;
        if (selectedItems.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        Iterator it = selectedItems.iterator();
        while (it.hasNext()) {
            notifyItemChanged(((Number) it.next()).intValue());
        }
    }

    public Integer getSelectedPosition() {
        if (!(Boolean) selectionEnabled.invoke()) {
            return null;
        }
        Long selectedId = selectionState.getSelectedId();
        if (selectedId != null) {
            // getPositionForId may itself return null when the id is not in the list.
            return getPositionForId(selectedId);
        }
        return null;
    }

    protected abstract Integer getPositionForId(long id);

    public final int getSelectedCount() {
        // Counts ids in the set. This can exceed the size of getSelectedItems when some ids have
        // no position.
        return getSelectedPositions().size();
    }

    public List getSelectedItems() {
        ArrayList arrayList = new ArrayList(getSelectedPositions().size());
        int size = getSelectedPositions().size();
        for (int i = 0; i < size; i++) {
            Integer position = getPositionForId(getSelectedPositions().keyAt(i));
            if (position != null) {
                arrayList.add(position);
            }
        }
        return arrayList;
    }

    public SparseBooleanArray getSelectedPositions() {
        return selectedPositions;
    }

    public final boolean isCurrentPosition(int position) {
        Integer currentPosition = getSelectedPosition();
        return currentPosition != null && position == currentPosition.intValue();
    }

    public final boolean isSelectionMode() {
        return (Boolean) selectionEnabled.invoke() && selectionState.isSelected();
    }

    public final boolean isItemSelected(int position) {
        // Rebuilds the whole position list on each call, so the cost grows with the selection
        // size.
        return getSelectedItems().contains(position);
    }

    public final void setSelectionEnabled(Function0 selectionEnabled) {
        Intrinsics.checkNotNullParameter(selectionEnabled, "<set-?>");
        this.selectionEnabled = selectionEnabled;
    }

    public final void setSelectedId(Long id) {
        // A non-null id turns the selected flag on; null stores no id with the flag off.
        selectionState = ActionBarBinding.copy$default(selectionState, id, id != null, false, 4, null);
    }

    public final boolean toggleSelection(int position) {
        // The id is narrowed to int to serve as the key. -1 is RecyclerView's NO_ID, meaning the
        // item has no stable id; then nothing changes and false is returned.
        int itemId = (int) getItemId(position);
        if (itemId == -1) {
            return false;
        }
        // An id already in the set is removed, otherwise it is added, so two calls for the same
        // position cancel out.
        if (getSelectedPositions().get(itemId, false)) {
            getSelectedPositions().delete(itemId);
        } else {
            getSelectedPositions().put(itemId, true);
            selectionChanged = true;
        }
        if (getSelectedPositions().size() == 0) {
            selectionChanged = false;
        }
        return true;
    }

    public final void setSelectionState(ActionBarBinding state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.selectionState = state;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    private Function0 tabletLayoutSupplier;

    /** Where the screen reads whether it is laid out for a tablet. */
    public final void setTabletLayoutSupplier(Function0 tabletLayoutSupplier) {
        this.tabletLayoutSupplier = tabletLayoutSupplier;
    }

    public final boolean isTabletLayout() {
        // False when no supplier has been set.
        return tabletLayoutSupplier != null && (Boolean) tabletLayoutSupplier.invoke();
    }

    /** The rows' list was replaced: every row is bound again. */
    public final void notifyItemsChanged() {
        notifyDataSetChanged();
    }
}
