/*
 * Holds direct references to the views of one item in a new hosts list, with a ConstraintLayout
 * root. inflate builds R.layout.new_hosts_recycler_item and passes the root to bind. bind looks up
 * four children by id and takes the container from the root itself. Then it calls the private
 * constructor. If a required id is absent, it throws a NullPointerException that names the first
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.SwivelCheckView;
import com.server.auditor.ssh.client.widget.DashRectangleView;

/**
 * This class allows access to the views of a new hosts list item without looking them up in the
 * view hierarchy again; every required view is checked when binding.
 */
public final class NewHostsRecyclerItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView additionalClickableInfo;

    /**
     * The root view itself, not a child found by id, so this field and getRootView return the same
     * object.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final DashRectangleView roundRectProgress;

    /**
     * SwivelCheckView and DashRectangleView are custom widget classes; bind accepts them only when
     * the view with each id is of that class.
     */
    @NonNull
    public final SwivelCheckView swivelCheck;

    private NewHostsRecyclerItemBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatTextView additionalClickableInfo,
                                       @NonNull ConstraintLayout containerLayout,
                                       @NonNull AppCompatTextView footerText,
                                       @NonNull AppCompatTextView headerText,
                                       @NonNull DashRectangleView roundRectProgress,
                                       @NonNull SwivelCheckView swivelCheck) {
        this.rootView = rootView;
        this.additionalClickableInfo = additionalClickableInfo;
        this.containerLayout = containerLayout;
        this.footerText = footerText;
        this.headerText = headerText;
        this.roundRectProgress = roundRectProgress;
        this.swivelCheck = swivelCheck;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the item root is returned and parent supplies only
     * layout parameters. Adding to parent happens only when attachToParent is set, and then parent
     * must be non-null.
     */
    @NonNull
    @SuppressWarnings("InflateParams")
    public static NewHostsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_hosts_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewHostsRecyclerItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break skips the return and reaches the code after this block, with id still holding
        // the resource whose lookup failed.
        missingId: {
            id = R.id.additional_clickable_info;
            AppCompatTextView additionalClickableInfo = ViewBindings.findChildViewById(rootView, id);
            if (additionalClickableInfo == null) {
                break missingId;
            }

            // Not looked up: findChildViewById searches below the root, so the container is taken
            // as the root directly. id is left unchanged here, and this step cannot be the one
            // reported as missing.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.footer_text;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.header_text;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.round_rect_progress;
            DashRectangleView roundRectProgress = ViewBindings.findChildViewById(rootView, id);
            if (roundRectProgress == null) {
                break missingId;
            }

            id = R.id.swivel_check;
            SwivelCheckView swivelCheck = ViewBindings.findChildViewById(rootView, id);
            if (swivelCheck == null) {
                break missingId;
            }

            // The root is cast once more for the root field. Both casts act on the same object, so
            // rootView must be a ConstraintLayout.
            return new NewHostsRecyclerItemBinding((ConstraintLayout) rootView, additionalClickableInfo,
                    containerLayout, footerText, headerText, roundRectProgress, swivelCheck);
        }
        // Example: if header_text is absent, id still holds R.id.header_text, and the message ends
        // with its package:id/header_text name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
