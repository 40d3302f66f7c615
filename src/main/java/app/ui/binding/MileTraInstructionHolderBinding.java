/*
 * Gives typed access to an instruction row with a description text and an icon inside a
 * ConstraintLayout root. inflate builds it from the quick_import_instruction_holder layout and
 * calls bind, which requires description and then icon, and throws a NullPointerException naming
 * the first one absent.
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

public final class MileTraInstructionHolderBinding {
    private final ConstraintLayout rootView;

    public final TextView description;

    public final AppCompatImageView icon;

    /**
     * Same object as rootView; bind sets it from the root cast, not from a child lookup.
     */
    public final ConstraintLayout containerLayout;

    private MileTraInstructionHolderBinding(ConstraintLayout rootView,
            TextView description, AppCompatImageView icon, ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.description = description;
        this.icon = icon;
        this.containerLayout = containerLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MileTraInstructionHolderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the row itself is returned; addView below attaches it only
        // when asked, which fails on a null parent.
        View root = inflater.inflate(R.layout.quick_import_instruction_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MileTraInstructionHolderBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a missing child is reported before a
            // wrongly typed root would throw ClassCastException.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            return new MileTraInstructionHolderBinding((ConstraintLayout) rootView, description,
                    icon, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
