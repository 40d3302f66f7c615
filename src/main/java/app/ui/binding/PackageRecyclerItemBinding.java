/*
 * Binds one package list row, giving typed access to its header text, footer text and tag icon.
 * inflate creates the row, optionally attaches it, and passes the root to bind. bind treats the
 * root as the container and requires all three children, throwing a NullPointerException naming
 * the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class PackageRecyclerItemBinding {

    private final ConstraintLayout rootView;

    /**
     * The same object as rootView; both names refer to the row's root.
     */
    public final ConstraintLayout containerLayout;

    public final AppCompatTextView footerText;

    public final AppCompatTextView headerText;

    public final AppCompatImageView tagIcon;

    private PackageRecyclerItemBinding(ConstraintLayout rootView,
            ConstraintLayout containerLayout, AppCompatTextView footerText,
            AppCompatTextView headerText, AppCompatImageView tagIcon) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.footerText = footerText;
        this.headerText = headerText;
        this.tagIcon = tagIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PackageRecyclerItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the row layout params for the list without attaching it,
        // and returns the row rather than parent.
        View root = inflater.inflate(R.layout.package_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PackageRecyclerItemBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before a missing child is ever reported.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            // footer_text is checked before header_text, so if both are absent the message names
            // footer_text.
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

            id = R.id.tag_icon;
            AppCompatImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
            if (tagIcon == null) {
                break missingId;
            }

            // Reached only when all three lookups found their views.
            return new PackageRecyclerItemBinding((ConstraintLayout) rootView, containerLayout,
                    footerText, headerText, tagIcon);
        }
        // id holds the lookup that failed, converted to a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
