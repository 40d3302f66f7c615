/*
 * Shows port forwarding rules as a RecyclerView list: each PortForwardingItem wraps one
 * PFRuleViewItem, and PortForwardingViewHolder binds it. The holder picks a header, picks an icon
 * from the active or inactive map by rule type, and sets a progress state read from SessionManager
 * and NewConnectionFlowQueue. Row ids come from the rule ids, and getPositionForId, the
 * SelectableAdapter hook, maps an id back to a position. Selection state lives in the
 * SparseBooleanArray handed to the constructor, which the adapter reads and clears in place.
 * Clicks and the close button reach PortForwardingItemListener as adapter positions.
 */
package app.portforwarding.ui;

import android.graphics.Point;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;
import com.server.auditor.ssh.client.fragments.viewholder.BaseViewHolder;
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem;
import com.server.auditor.ssh.client.widget.DashRectangleView;

import kotlin.Unit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sync4.ConnectionLabels;

import app.selection.SelectableAdapter;

import app.utils.HostAddressFormatter;

import views.ViewUtils;

public class PortForwardingAdapter extends SelectableAdapter {
    /**
     * Drawable ids keyed by rule type string, used when the rule is not active; filled once in the
     * static block.
     */
    private static final Map inactiveIcons;
    /**
     * Same keys as inactiveIcons, holding the drawables used while ruleItem.isActive() is true.
     */
    private static final Map activeIcons;
    /**
     * The caller's array, kept by reference: getSelectedPositions returns it and clearSelection
     * empties it, so the caller sees both.
     */
    private final SparseBooleanArray selectedItems;
    private final PortForwardingItemListener listener;
    private final List items;
    /**
     * Created on the first onCreateViewHolder call and kept from then on.
     */
    private ConnectionLabels helper;
    /**
     * Starts at 300; setSelectionDelay replaces it and getDelay reads it back.
     */
    private long delay = 300L;

    /**
     * Receives row events by adapter position; the two defaults below map the list's generic click
     * and long-click calls onto the port forwarding names.
     */
    public interface PortForwardingItemListener extends HostsAndGroupsListener {
        /**
         * Called from a row's close button, which is visible only for active rules.
         */
        void onCloseSessionClicked(int i);

        boolean onItemTapped(int position, OnCheckedChangeListener listener);

        boolean onItemClicked(int position, Point coordinates, OnCheckedChangeListener listener);

        void onItemSelectedWithCallback(int position, OnCheckedChangeListener listener);

        void onSearchDismissed();

        /** A row's tap: the list's own name for it. */
        @Override
        default void onItemClick(int position, OnCheckedChangeListener listener) {
            // A plain tap is routed to onItemSelectedWithCallback, so implementers handle taps
            // there.
            onItemSelectedWithCallback(position, listener);
        }

        /** A row's long press: the list's own name for it. */
        @Override
        default boolean onItemLongClick(int position, OnCheckedChangeListener listener) {
            // Passes onItemTapped's boolean result back unchanged.
            return onItemTapped(position, listener);
        }
    }

    /**
     * One list row holding one rule; if the rule is null, getItemId falls back to the superclass
     * id.
     */
    public static class PortForwardingItem {
        public PFRuleViewItem ruleItem;

        public PortForwardingItem(PFRuleViewItem ruleItem) {
            this.ruleItem = ruleItem;
        }

        public PFRuleViewItem getRule() {
            return ruleItem;
        }

        /**
         * Every item reports type 1, and onCreateViewHolder inflates the same layout whatever the
         * type.
         */
        public int getViewType(){
            return 1;
        }

        @Override
        public boolean equals(Object object) {
            if (!(object instanceof PortForwardingItem))
                return false;
            PortForwardingItem other = (PortForwardingItem) object;
            if (super.equals(object) && getViewType() == other.getViewType()) {
                if (this.ruleItem != null && this.ruleItem.equals(other.ruleItem))
                    return true;
            }
            return false;
        }
    }


    /**
     * RecyclerView rejects a change to stable ids once observers are registered, so this is set
     * here before the adapter can be attached; getItemId then supplies the ids.
     */
    public PortForwardingAdapter(SparseBooleanArray selectedItems, List items, PortForwardingItemListener listener) {
        this.items = items;
        this.listener = listener;
        this.selectedItems = selectedItems;
        this.setHasStableIds(true);
    }

    @Override
    protected Integer getPositionForId(long id) {
        for (int i = 0; i < this.items.size(); i++) {
            if (getItemId(i) == id)
                return i;
        }
        return null;
    }

    @Override
    public SparseBooleanArray getSelectedPositions() {
        return this.selectedItems;
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The helper is made lazily on the first view creation; viewType is not consulted because
        // there is only one row layout.
        if (helper == null)
            helper = new ConnectionLabels();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ConstraintLayout view = (ConstraintLayout)inflater.inflate(R.layout.pf_rules_recycler_item, parent, false);
        return new PortForwardingViewHolder(view, listener);
    }

    public long getDelay() {
        return this.delay;
    }

    /**
     * Passes the item, its checked state from the selection array, and whether isSelectionActive
     * holds for that position.
     */
    public void bindRuleViewHolder(BaseItemViewHolder holder, int position) {
        holder.bind((PortForwardingItem) this.items.get(position), this.isItemSelected(position), this.isSelectionActive(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns the rule's own id, so a row keeps its id across reloads. A null rule falls back to
     * the superclass id, and an out-of-range position gives -1 instead of throwing.
     */
    @Override
    public long getItemId(int position) {
        try {
            PFRuleViewItem ruleItem = ((PortForwardingItem)this.items.get(position)).ruleItem;
            return (ruleItem != null) ? ruleItem.getId() : super.getItemId(position);
        } catch (IndexOutOfBoundsException ex) {
            return -1L;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Casts without a check, so every element of items must be a PortForwardingItem, as
        // getItemId and bindRuleViewHolder also assume.
        return ((PortForwardingItem)this.items.get(position)).getViewType();
    }

    public void setSelectionDelay(long duration) {
        this.delay = duration;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindRuleViewHolder((BaseItemViewHolder)holder, position);
    }

    /** The row is the one open in the editor beside the list. */
    public boolean isSelectionActive(int position) {
        return isCurrentPosition(position);
    }

    /** A row's tap opens its rule in the editor beside the list while one is open there. */
    public boolean isEditMode() {
        return isSelectionMode();
    }

    public boolean isSelected(int position) {
        return isItemSelected(position);
    }

    /** The selected rows' positions. */
    @Override
    public List<Integer> getSelectedItems() {
        return super.getSelectedItems();
    }

    /**
     * Empties the shared array in place, so the caller that passed it in sees the cleared state
     * too.
     */
    public void clearSelection() {
        getSelectedPositions().clear();
    }

    /** The rows were read again: each is bound again. */
    public void refresh() {
        notifyDataSetChanged();
    }

    static {
        activeIcons = new HashMap();
        inactiveIcons = new HashMap();
        activeIcons.put("Dynamic Rule", R.drawable.ic_pf_dynamic_rrect_active);
        activeIcons.put("Local Rule", R.drawable.ic_pf_local_rrect_active);
        activeIcons.put("Remote Rule", R.drawable.ic_pf_remote_rrect_active);
        inactiveIcons.put("Dynamic Rule", R.drawable.ic_pf_dynamic_rrect_inactive);
        inactiveIcons.put("Local Rule", R.drawable.ic_pf_local_rrect_inactive);
        inactiveIcons.put("Remote Rule", R.drawable.ic_pf_remote_rrect_inactive);
    }

    private static class PortForwardingViewHolder extends BaseViewHolder {
        View closeButton;
        ImageView iconView;
        TextView headerText;
        TextView footerText;
        DashRectangleView progressView;

        PortForwardingViewHolder(View itemView, PortForwardingItemListener listener) {
            super(itemView, listener);
            this.closeButton = itemView.findViewById(R.id.circle_close_button);
            this.iconView = (ImageView)itemView.findViewById(R.id.imageView);
            this.headerText = (TextView)itemView.findViewById(R.id.header_text);
            this.footerText = (TextView)itemView.findViewById(R.id.footer_text);
            this.progressView = (DashRectangleView)itemView.findViewById(R.id.round_rect_progress);
            // The listener is captured once per holder, while the position is read at click time,
            // because the holder is reused for other rows.
            this.closeButton.setOnClickListener(view -> this.onCloseClicked(listener, view));
        }

        private void onCloseClicked(PortForwardingAdapter.PortForwardingItemListener listener, View v) {
            // RecyclerView gives NO_POSITION (-1) if the row is being removed; the value is passed
            // on unchanged.
            int adapterPosition = this.getBindingAdapterPosition();
            listener.onCloseSessionClicked(adapterPosition);
        }

        @Override
        protected void onBindItem(Object item, boolean isSelected) {
            PortForwardingAdapter.PortForwardingItem ruleItem = (PortForwardingAdapter.PortForwardingItem)item;
            this.bindRuleItem(ruleItem, isSelected);
        }

        protected void bindRuleItem(PortForwardingAdapter.PortForwardingItem item, boolean isBadgeVisible) {
            PFRuleViewItem ruleItem = item.ruleItem;
            // Hidden first on every bind because the holder may come from an active row; it is
            // shown again below only for active rules.
            this.closeButton.setVisibility(View.INVISIBLE);

            // The header falls back in order: the label, then the remote alias, then the host
            // formatted with the SSH user and port. Example: an empty label with alias "db" shows
            // "db".
            if(!TextUtils.isEmpty(ruleItem.getLabel())){
                this.headerText.setText(ruleItem.getLabel());
            }
            else if(!TextUtils.isEmpty(ruleItem.getRemoteAlias())){
                this.headerText.setText(ruleItem.getRemoteAlias());
            }
            else{
                this.headerText.setText(HostAddressFormatter.format(ruleItem.getHost(), ruleItem.getSafeSshProperties().getUser(), ruleItem.getSafeSshProperties().getPort()));
            }

            this.footerText.setText(ruleItem.getDescription());
            // Starts with the inactive icons and is swapped for the active set below if the rule
            // is active.
            Map iconsMap = PortForwardingAdapter.inactiveIcons;
            List<Integer> list = SessionManager.getInstance().getPFSessionsIds();
            if (ruleItem.isActive()) {
                // The session list holds int ids, so the long rule id is narrowed for the lookup.
                // An active rule with no session here leaves the progress view as it was.
                if (list != null && list.contains((int) ruleItem.getId())) {
                    BaseTerminalSession session = SessionManager.getInstance().getPFSessionById(ruleItem.getId());
                    boolean isRuleInQueue = NewConnectionFlowQueue.INSTANCE.isPortForwardingInQueue(ruleItem.getId());
                    // Shows indeterminate progress while the session exists but is not connected,
                    // or while the rule waits in the connection queue.
                    if ((session != null && !session.isConnected()) || isRuleInQueue) {
                        this.progressView.setVisibility(View.VISIBLE);
                        this.progressView.setIndeterminate(true);
                    } else if (session != null && session.isConnected()) {
                        // Once connected, a running progress is finished first and then hidden
                        // from the finish callback; if nothing is running or finishing, it is
                        // hidden at once.
                        if (this.progressView.isProgressRunning()) {
                            this.progressView.setOnFinishedListener(() -> this.hideProgress());
                            this.progressView.finishProgress();
                        } else if (!this.progressView.isFinishing()) {
                            this.progressView.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                this.progressView.setVisibility(View.GONE);
            }
            if (ruleItem.isActive()) {
                iconsMap = PortForwardingAdapter.activeIcons;
                this.closeButton.setVisibility(View.VISIBLE);
            }
            // A rule type missing from the map leaves the image as it was before this bind.
            Integer iconId = (Integer) iconsMap.get(ruleItem.getRuleType());
            if (iconId != null) {
                this.iconView.setImageResource(iconId);
            }
        }

        /**
         * Typed as Unit so it can serve as the finish callback lambda, and returns null as that
         * value.
         */
        private Unit hideProgress(){
            this.progressView.setVisibility(View.GONE);
            return null;
        }
    }
}
