/*
 * Binds the create_new_vault_item layout: the root ConstraintLayout, which is also exposed as
 * containerLayout, plus three image icons and a label. inflate builds the layout and forwards its
 * root to bind, and bind may also be called on an existing root. bind casts the root first, then
 * checks the four children in order and throws a NullPointerException naming the first one
 * missing. Only bind can construct an instance.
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

public final class NewVaultItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView; the root is cast rather than looked up by id.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatImageView externalLinkIcon;

    @NonNull
    public final AppCompatImageView newVaultIcon;

    @NonNull
    public final AppCompatTextView newVaultLabel;

    @NonNull
    public final AppCompatImageView upgradeIcon;

    private NewVaultItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout containerLayout,
        @NonNull AppCompatImageView externalLinkIcon,
        @NonNull AppCompatImageView newVaultIcon,
        @NonNull AppCompatTextView newVaultLabel,
        @NonNull AppCompatImageView upgradeIcon
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.externalLinkIcon = externalLinkIcon;
        this.newVaultIcon = newVaultIcon;
        this.newVaultLabel = newVaultLabel;
        this.upgradeIcon = upgradeIcon;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewVaultItemBinding bind(@NonNull View rootView) {
        // Done before any lookup, so a root of another class fails with ClassCastException before
        // any child is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id;
        missingId: {
        id = R.id.external_link_icon;
        // The lookup only searches below the root, which is why containerLayout comes from the
        // cast above instead.
        AppCompatImageView externalLinkIcon = ViewBindings.findChildViewById(rootView, id);
        if (externalLinkIcon == null) {
            break missingId;
        }

        id = R.id.new_vault_icon;
        AppCompatImageView newVaultIcon = ViewBindings.findChildViewById(rootView, id);
        if (newVaultIcon == null) {
            break missingId;
        }

        id = R.id.new_vault_label;
        AppCompatTextView newVaultLabel = ViewBindings.findChildViewById(rootView, id);
        if (newVaultLabel == null) {
            break missingId;
        }

        id = R.id.upgrade_icon;
        AppCompatImageView upgradeIcon = ViewBindings.findChildViewById(rootView, id);
        if (upgradeIcon == null) {
            break missingId;
        }

        // The root is passed twice, once as rootView and once as containerLayout, so getRoot and
        // containerLayout return the same view.
        return new NewVaultItemBinding((ConstraintLayout) rootView, constraintLayout,
            externalLinkIcon, newVaultIcon, newVaultLabel, upgradeIcon);
        }
        // id holds whichever of the four ids was assigned last before the break; for example, a
        // missing upgrade_icon is reported by that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewVaultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent supplies layout params; the view is added only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.create_new_vault_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
