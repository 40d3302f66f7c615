/*
 * Feeds a RecyclerView with terminal list entries and gives each active connection a stable id
 * equal to its connection id, which getPositionForId maps back to a position. The caller passes in
 * the item list and the SparseBooleanArray of checked states and keeps ownership of both; this
 * class never modifies either. Each holder copies the multi-select, check and selection flags
 * current when it is created. The view type follows multi-select mode, so holders pooled for one
 * mode are not reused in the other.
 */
package app.lifecycle.flow;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.sync4.ConnectionLabels;
import app.terminal2.TerminalSchemeRepository;
import app.selection.SelectableAdapter;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupsListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.connections.Connection;

import java.util.List;

public class TerminalsAdapter extends SelectableAdapter {

    private long animDuration = 300;
    private boolean multiSelectMode;
    private boolean showChecks = true;
    private ConnectionLabels viewPool;
    private TerminalItemListener listener;
    private List items;
    private final SparseBooleanArray checkedStates;
    /**
     * Static, so every newly constructed adapter overwrites it and the latest read of the
     * preference applies to all instances.
     */
    static String colorSchemeName;
        private boolean selectionEnabled2 = false;
    /**
     * Adds a position-based click callback to the host and group listener contract; the same
     * listener object is handed to every holder.
     */
    interface TerminalItemListener extends HostGroupsListener {

        void onItemClick(int position);
    }

    TerminalsAdapter(SparseBooleanArray checkedStates, List items,
                     TerminalItemListener listener) {
        this.items = items;
        this.listener = listener;
        this.checkedStates = checkedStates;
        // Falls back to the default scheme's name when no "color_scheme_settings" value is stored.
        colorSchemeName = TermiusStorage.getInstance()
                .getPreferences()
                .getString("color_scheme_settings", TerminalSchemeRepository.Companion.getDefaultScheme().getName());
        // RecyclerView throws if stable ids are switched on once observers are registered, so this
        // must stay in the constructor, before the adapter is attached.
        this.setHasStableIds(true);
    }

    /**
     * Scans every position and compares ids from getItemId, so the cost grows with the list;
     * returns null when no item has the id, e.g. after its connection was removed, so callers must
     * handle null.
     */
    @Override
    protected Integer getPositionForId(long itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (getItemId(i) == itemId) {
                return i;
            }
        }
        return null;
    }

    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    public void bindItem(BaseItemViewHolder holder, int position) {
        // Throws ClassCastException if the list holds anything other than a ListItem; the third
        // argument is always false here.
        holder.bind((ListItem) items.get(position), isItemSelected(position),false);
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewPool == null) viewPool = new ConnectionLabels();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.terminals_recycler_item, parent, false);
        // The flags are copied at creation, so later calls to setMultiSelectMode or
        // setSelectionEnabled reach only holders created afterwards; viewType is not read.
        return new TerminalConnectionViewHolder(view, listener, multiSelectMode, showChecks,selectionEnabled2);
    }

    void setMultiSelectMode(boolean multiSelectMode) {
        // Nothing is notified here; the new mode shows up only as holders are re-bound or created.
        this.multiSelectMode = multiSelectMode;
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled2 = selectionEnabled;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // An ActiveConnectionItem with a non-null connection yields that connection's id, e.g. id
        // 42 gives item id 42; other entries fall back to the superclass id, and a position past
        // the end yields -1 instead of throwing.
        try {
            ListItem object = (ListItem) items.get(position);
            if (object != null && object instanceof ActiveConnectionItem) {
                Connection connection = ((ActiveConnectionItem) object).connection;
                if (connection != null) {
                    return connection.getId();
                }
            }
            return super.getItemId(position);
        } catch (IndexOutOfBoundsException exception) {
            return -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return multiSelectMode ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseItemViewHolder) holder, position);
    }

    public static class ActiveConnectionItem implements ListItem {
        /**
         * Typed ActiveConnection but read as Connection in getItemId, which compiles only because
         * ActiveConnection is a Connection.
         */
        ActiveConnection connection;

        ActiveConnectionItem(ActiveConnection connection) {
            this.connection = connection;
        }
    }

    /**
     * Marker with no members; every list element must implement it for the casts in bindItem and
     * getItemId to succeed.
     */
    interface ListItem {
    }
}
