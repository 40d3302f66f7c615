/*
 * Holds direct references to the known host info layout's views, with a NestedScrollView as the
 * root. inflate builds R.layout.known_host_info_fragment and hands the root to bind. bind looks up
 * five required views in order and then calls the private constructor. If any id is absent, it
 * throws a NullPointerException that names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

/**
 * This class allows access to the views of the known host info fragment without looking them up
 * in the view hierarchy again; every required view is checked when binding.
 */
public final class KnownHostInfoFragmentBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Found under R.id.editForKnownHostKey, but typed only as TextView, so any TextView subclass
     * carrying that id is accepted.
     */
    @NonNull
    public final TextView knownHostKey;

    /**
     * Found under R.id.editForTitleOfKnownHost; the field name and the id differ.
     */
    @NonNull
    public final TextView knownHostTitle;

    @NonNull
    public final LinearLayout hostsLayout;

    @NonNull
    public final LinearLayout knownHostInfoLayout;

    @NonNull
    public final RecyclerView knownHostsRecyclerView;

    private KnownHostInfoFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView knownHostKey,
                                        @NonNull TextView knownHostTitle, @NonNull LinearLayout hostsLayout,
                                        @NonNull LinearLayout knownHostInfoLayout,
                                        @NonNull RecyclerView knownHostsRecyclerView) {
        this.rootView = rootView;
        this.knownHostKey = knownHostKey;
        this.knownHostTitle = knownHostTitle;
        this.hostsLayout = hostsLayout;
        this.knownHostInfoLayout = knownHostInfoLayout;
        this.knownHostsRecyclerView = knownHostsRecyclerView;
    }

    @NonNull
    public NestedScrollView getRootView() {
        return rootView;
    }

    /**
     * Returns the same NestedScrollView as getRootView.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes false so the inflater returns the layout root, and adds that root to parent only when
     * attachToParent is set, which then needs a non-null parent.
     */
    @NonNull
    @SuppressWarnings("InflateParams")
    public static KnownHostInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.known_host_info_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KnownHostInfoFragmentBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each break skips the return, and id still holds the failed resource. For example, if
        // hostsLayout and the recycler view are both absent, only R.id.hostsLayout is reported,
        // because it is checked first.
        missingId: {
            id = R.id.editForKnownHostKey;
            TextView knownHostKey = ViewBindings.findChildViewById(rootView, id);
            if (knownHostKey == null) {
                break missingId;
            }

            id = R.id.editForTitleOfKnownHost;
            TextView knownHostTitle = ViewBindings.findChildViewById(rootView, id);
            if (knownHostTitle == null) {
                break missingId;
            }

            id = R.id.hostsLayout;
            LinearLayout hostsLayout = ViewBindings.findChildViewById(rootView, id);
            if (hostsLayout == null) {
                break missingId;
            }

            id = R.id.known_host_info_layout;
            LinearLayout knownHostInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (knownHostInfoLayout == null) {
                break missingId;
            }

            id = R.id.known_hosts_recycler_view;
            RecyclerView knownHostsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (knownHostsRecyclerView == null) {
                break missingId;
            }

            // The cast needs a NestedScrollView root; any other root type throws
            // ClassCastException after all five lookups have succeeded.
            return new KnownHostInfoFragmentBinding((NestedScrollView) rootView, knownHostKey,
                    knownHostTitle, hostsLayout, knownHostInfoLayout, knownHostsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
