/*
 * Binds the quick import option holder layout: a ConstraintLayout root with a required label text
 * view and a logo image view. bind checks both ids in order, label before logo, and throws a
 * NullPointerException naming the first one that is absent. inflate produces the view from its
 * layout resource and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class MileTraOptionBinding {

    private final ConstraintLayout rootLayout;

    public final TextView labelText;

    public final AppCompatImageView logoImage;

    public final ConstraintLayout containerLayout;

    private MileTraOptionBinding(
        ConstraintLayout rootLayout,
        TextView labelText,
        AppCompatImageView logoImage,
        ConstraintLayout containerLayout
    ) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.logoImage = logoImage;
        this.containerLayout = containerLayout;
    }

    public static MileTraOptionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) { break missingId; }

            id = R.id.logo;
            AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) { break missingId; }

            // The root and containerLayout receive the same cast object, so getRoot and
            // containerLayout refer to one view.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;
            return new MileTraOptionBinding(containerLayout, label, logo, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MileTraOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters during inflation; attaching is done by
        // addView when attachToParent is true, and that step needs a non-null parent.
        View view = inflater.inflate(R.layout.quick_import_option_container_holder, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
