/*
 * Binds a small item layout, a ConstraintLayout root holding a text view and an image, to typed
 * fields. inflate builds the item from the layout resource, and bind checks that both children
 * exist, throwing a NullPointerException that names the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class TagRecyclerItemBinding {

    private final ConstraintLayout rootView;

    /**
     * Not looked up: bind fills it by casting the root, so it is the same object getRoot returns.
     */
    public final ConstraintLayout layout;

    public final AppCompatTextView headerText;

    public final AppCompatImageView tagIcon;

    private TagRecyclerItemBinding(ConstraintLayout rootView, ConstraintLayout layout, AppCompatTextView headerText, AppCompatImageView tagIcon) {
        this.rootView = rootView;
        this.layout = layout;
        this.headerText = headerText;
        this.tagIcon = tagIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TagRecyclerItemBinding bind(View rootView) {
        // id of the view being looked up; reported if that view is missing
        int id;
        missingId: {
            // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before either child is searched for.
            ConstraintLayout layout = (ConstraintLayout) rootView;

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

            return new TagRecyclerItemBinding((ConstraintLayout) rootView, layout, headerText, tagIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TagRecyclerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the root layout params from that parent;
        // attaching happens only if the flag asks for it.
        View root = inflater.inflate(R.layout.tag_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
