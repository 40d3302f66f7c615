/*
 * Wraps the views of the new_chaining_hosts_edit_fragment layout in one object so callers reach
 * them through final fields instead of repeated lookups. inflate builds the view tree and hands
 * its root to bind. bind looks up twelve child views by id in a fixed order and constructs the
 * object only after every lookup succeeded. The first lookup that returns null aborts the whole
 * bind with a NullPointerException naming that id, so a caller never receives a partly filled
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class ChainingHostsEditBinding {
    /**
     * The same view object bind received, cast to ConstraintLayout; it is private and reached only
     * through getRoot.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout addHostLayout;

    public final MaterialButton addHostToChainButton;

    public final ConstraintLayout chainEditContentLayout;

    public final ConstraintLayout chainLayout;

    public final MaterialButton clearButton;

    public final AppCompatTextView connectionTitle;

    public final ConstraintLayout finalHost;

    /**
     * Holds the image view found under the final_host_icon id; the field name and the id differ,
     * so search by the id when tracing this view in the layout.
     */
    public final AppCompatImageView finalMeltaRen;

    public final AppCompatTextView finalHostTextView;

    public final AppCompatImageView finalItemBackground;

    public final RecyclerView hostsRecyclerView;

    public final AppCompatImageView mainArrow;

    /**
     * Private, so an instance can only come from bind (directly or through inflate), and bind
     * passes a non-null value for every argument.
     */
    private ChainingHostsEditBinding(ConstraintLayout rootView,
                                     ConstraintLayout addHostLayout,
                                     MaterialButton addHostToChainButton,
                                     ConstraintLayout chainEditContentLayout,
                                     ConstraintLayout chainLayout,
                                     MaterialButton clearButton,
                                     AppCompatTextView connectionTitle,
                                     ConstraintLayout finalHost,
                                     AppCompatImageView finalMeltaRen,
                                     AppCompatTextView finalHostTextView,
                                     AppCompatImageView finalItemBackground,
                                     RecyclerView hostsRecyclerView,
                                     AppCompatImageView mainArrow) {
        this.rootView = rootView;
        this.addHostLayout = addHostLayout;
        this.addHostToChainButton = addHostToChainButton;
        this.chainEditContentLayout = chainEditContentLayout;
        this.chainLayout = chainLayout;
        this.clearButton = clearButton;
        this.connectionTitle = connectionTitle;
        this.finalHost = finalHost;
        this.finalMeltaRen = finalMeltaRen;
        this.finalHostTextView = finalHostTextView;
        this.finalItemBackground = finalItemBackground;
        this.hostsRecyclerView = hostsRecyclerView;
        this.mainArrow = mainArrow;
    }

    /**
     * Returns the view bind received; after inflate with attachToParent false, attaching it to a
     * parent is left to the caller.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChainingHostsEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout parameters can be built from it;
        // attaching is always deferred (false here) and done by hand below. With attachToParent
        // true and a null parent, addView below throws NullPointerException.
        View root = inflater.inflate(R.layout.new_chaining_hosts_edit_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChainingHostsEditBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each break leaves this labelled block and falls through to the throw; only a full pass
        // reaches the return inside it. Example: if add_host_layout is present but clear_button is
        // not, id equals R.id.clear_button at the break and the message names clear_button.
        missingId: {
            id = R.id.add_host_layout;
            ConstraintLayout addHostLayout = ViewBindings.findChildViewById(rootView, id);
            if (addHostLayout == null) {
                break missingId;
            }

            id = R.id.add_host_to_chain_button;
            MaterialButton addHostToChainButton = ViewBindings.findChildViewById(rootView, id);
            if (addHostToChainButton == null) {
                break missingId;
            }

            id = R.id.chain_edit_content_layout;
            ConstraintLayout chainEditContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (chainEditContentLayout == null) {
                break missingId;
            }

            id = R.id.chain_layout;
            ConstraintLayout chainLayout = ViewBindings.findChildViewById(rootView, id);
            if (chainLayout == null) {
                break missingId;
            }

            id = R.id.clear_button;
            MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.connection_title;
            AppCompatTextView connectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (connectionTitle == null) {
                break missingId;
            }

            id = R.id.finalHost;
            ConstraintLayout finalHost = ViewBindings.findChildViewById(rootView, id);
            if (finalHost == null) {
                break missingId;
            }

            id = R.id.final_host_icon;
            AppCompatImageView finalMeltaRen = ViewBindings.findChildViewById(rootView, id);
            if (finalMeltaRen == null) {
                break missingId;
            }

            id = R.id.finalHostTextView;
            AppCompatTextView finalHostTextView = ViewBindings.findChildViewById(rootView, id);
            if (finalHostTextView == null) {
                break missingId;
            }

            id = R.id.final_item_background;
            AppCompatImageView finalItemBackground = ViewBindings.findChildViewById(rootView, id);
            if (finalItemBackground == null) {
                break missingId;
            }

            id = R.id.hosts_recycler_view;
            RecyclerView hostsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (hostsRecyclerView == null) {
                break missingId;
            }

            id = R.id.main_arrow;
            AppCompatImageView mainArrow = ViewBindings.findChildViewById(rootView, id);
            if (mainArrow == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException, after all child lookups have already succeeded.
            return new ChainingHostsEditBinding((ConstraintLayout) rootView, addHostLayout,
                    addHostToChainButton, chainEditContentLayout, chainLayout, clearButton,
                    connectionTitle, finalHost, finalMeltaRen, finalHostTextView, finalItemBackground,
                    hostsRecyclerView, mainArrow);
        }
        // getResourceName gives the full package:type/entry form, so the message ends with
        // something like :id/clear_button rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
