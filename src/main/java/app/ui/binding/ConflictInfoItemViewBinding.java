/*
 * Wraps the conflict_info_item_view layout in an object that exposes its header text, footer text,
 * icon and an inner ConstraintLayout as typed fields. inflate creates the tree from the resource
 * and calls bind, which looks up the four children by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class ConflictInfoItemViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView conflictFooterText;

    @NonNull
    public final AppCompatTextView conflictHeaderText;

    @NonNull
    public final AppCompatImageView conflictIcon;

    /**
     * Looked up by its own id beneath the root rather than taken from the root itself.
     */
    @NonNull
    public final ConstraintLayout layoutItem;

    private ConflictInfoItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView conflictFooterText,
            @NonNull AppCompatTextView conflictHeaderText, @NonNull AppCompatImageView conflictIcon,
            @NonNull ConstraintLayout layoutItem) {
        this.rootView = rootView;
        this.conflictFooterText = conflictFooterText;
        this.conflictHeaderText = conflictHeaderText;
        this.conflictIcon = conflictIcon;
        this.layoutItem = layoutItem;
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it with
     * addView after inflation; otherwise parent only informs the inflater.
     */
    @NonNull
    public static ConflictInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conflict_info_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConflictInfoItemViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it identifies the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.conflict_footer_text;
            AppCompatTextView conflictFooterText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (conflictFooterText == null) {
                break missingId;
            }

            id = R.id.conflict_header_text;
            AppCompatTextView conflictHeaderText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (conflictHeaderText == null) {
                break missingId;
            }

            id = R.id.conflict_icon;
            AppCompatImageView conflictIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (conflictIcon == null) {
                break missingId;
            }

            id = R.id.layout_item;
            ConstraintLayout layoutItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutItem == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout here, or the cast throws ClassCastException.
            return new ConflictInfoItemViewBinding((ConstraintLayout) rootView, conflictFooterText,
                    conflictHeaderText, conflictIcon, layoutItem);
        }
        // getResourceName turns the int id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
