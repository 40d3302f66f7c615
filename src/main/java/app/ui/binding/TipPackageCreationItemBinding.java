/*
 * Binds the tip package creation list item: inflate builds the view tree and bind wraps the root
 * and three required children, header text, lamp container and tag icon, in one holder. Lookups
 * run in that order and the first absent view ends binding with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class TipPackageCreationItemBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView; bind casts the root once and passes it for both.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView headerText;
    public final ConstraintLayout lampContainer;
    public final AppCompatTextView tagIcon;
    private TipPackageCreationItemBinding(
        ConstraintLayout rootView,
        ConstraintLayout rootLayout,
        AppCompatTextView headerText,
        ConstraintLayout lampContainer,
        AppCompatTextView tagIcon) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.lampContainer = lampContainer;
        this.tagIcon = tagIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TipPackageCreationItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters, then attaches
        // by hand when asked; bind receives the same root in both cases.
        View root = inflater.inflate(R.layout.tip_package_creation_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TipPackageCreationItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any id is checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // Each lookup sets id first so a break leaves the failing id in place; with
            // header_text present but lamp_container absent, the message names lamp_container and
            // tag_icon is never searched.
            id = R.id.header_text;
            AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.lamp_container;
            ConstraintLayout lampContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lampContainer == null) {
                break missingId;
            }
            id = R.id.tag_icon;
            AppCompatTextView tagIcon = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tagIcon == null) {
                break missingId;
            }
            return new TipPackageCreationItemBinding((ConstraintLayout) rootView, rootLayout, headerText,
                lampContainer, tagIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
