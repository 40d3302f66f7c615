/*
 * Wraps one inflated layout in typed references to eight required views: two guidelines, a text
 * input layout, an edit text, a nested scroll view, an inner ConstraintLayout, a RecyclerView and
 * a VaultSelectorView. inflate builds the tree and passes its root to bind. bind checks views in
 * field order, throws on the first missing one, and otherwise calls the private constructor. The
 * root must be a ConstraintLayout because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

public final class PackagesSelectorBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Never null on a built instance, because bind throws before construction if left_guideline is
     * absent; every public field is guarded the same way.
     */
    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final TextInputLayout nameEditLayout;

    @NonNull
    public final TextInputEditText nameEditText;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final ConstraintLayout packageEditContent;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final RecyclerView selectionRecyclerView;

    /**
     * Typed as VaultSelectorView, so the view under vault_selector must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final VaultSelectorView vaultSelector;

    /**
     * Stores nine references in field order without checks; bind has already rejected every null.
     */
    private PackagesSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline leftGuideline, @NonNull TextInputLayout nameEditLayout,
            @NonNull TextInputEditText nameEditText, @NonNull NestedScrollView nestedScroll,
            @NonNull ConstraintLayout packageEditContent, @NonNull Guideline rightGuideline,
            @NonNull RecyclerView selectionRecyclerView, @NonNull VaultSelectorView vaultSelector) {
        this.rootView = rootView;
        this.leftGuideline = leftGuideline;
        this.nameEditLayout = nameEditLayout;
        this.nameEditText = nameEditText;
        this.nestedScroll = nestedScroll;
        this.packageEditContent = packageEditContent;
        this.rightGuideline = rightGuideline;
        this.selectionRecyclerView = selectionRecyclerView;
        this.vaultSelector = vaultSelector;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PackagesSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only gives the root its layout parameters here; adding it is done in the next
        // step when requested.
        View root = inflater.inflate(R.layout.snippet_packages_selector_layout, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static PackagesSelectorBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id for the error message.
        int id;
        missingId: {
            // With left_guideline absent, the block exits on this first check with id at
            // R.id.left_guideline, and none of the later views are looked up.
            id = R.id.left_guideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id
);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.name_edit_layout;
            TextInputLayout nameEditLayout = ViewBindings.findChildViewById(rootView, id
);
            if (nameEditLayout == null) {
                break missingId;
            }

            id = R.id.name_edit_text;
            TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id
);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.nested_scroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.package_edit_content;
            ConstraintLayout packageEditContent = ViewBindings.findChildViewById(rootView, id
);
            if (packageEditContent == null) {
                break missingId;
            }

            id = R.id.right_guideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id
);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.selection_recycler_view;
            RecyclerView selectionRecyclerView = ViewBindings.findChildViewById(rootView, id
);
            if (selectionRecyclerView == null) {
                break missingId;
            }

            id = R.id.vault_selector;
            VaultSelectorView vaultSelector = ViewBindings.findChildViewById(rootView, id
);
            if (vaultSelector == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new PackagesSelectorBinding((ConstraintLayout) rootView, leftGuideline,
                    nameEditLayout, nameEditText, nestedScroll, packageEditContent, rightGuideline,
                    selectionRecyclerView, vaultSelector);
        }
        // Only reached through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here surfaces a layout without a required id at bind time, instead of at the
        // first use of that field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
