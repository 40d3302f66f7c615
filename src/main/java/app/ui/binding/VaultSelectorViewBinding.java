/*
 * Binds the vault_selector_view layout to typed fields for an icon, the vault name text, a
 * triangle image and the container, which is the root itself. inflate builds the tree and calls
 * bind, which finds three children by id and fails with a NullPointerException naming the first
 * missing one.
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

public final class VaultSelectorViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView vaultName;

    /**
     * Always the same object as the root view, since bind assigns it from rootView instead of
     * searching by id.
     */
    @NonNull
    public final ConstraintLayout vaultContainer;

    @NonNull
    public final AppCompatImageView vaultTriangle;

    private VaultSelectorViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull AppCompatTextView vaultName,
            @NonNull ConstraintLayout vaultContainer, @NonNull AppCompatImageView vaultTriangle) {
        this.rootView = rootView;
        this.icon = icon;
        this.vaultName = vaultName;
        this.vaultContainer = vaultContainer;
        this.vaultTriangle = vaultTriangle;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * When attachToParent is true the inflated root is added to parent, so parent must then be
     * non-null.
     */
    @NonNull
    public static VaultSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vault_selector_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VaultSelectorViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.vault_name;
            AppCompatTextView vaultName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (vaultName == null) {
                break missingId;
            }

            // No lookup and no change to id here, because the root is the container; this step can
            // only fail with a ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout vaultContainer = (ConstraintLayout) rootView;

            id = R.id.vault_triangle;
            AppCompatImageView vaultTriangle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (vaultTriangle == null) {
                break missingId;
            }

            return new VaultSelectorViewBinding((ConstraintLayout) rootView, icon, vaultName,
                    vaultContainer, vaultTriangle);
        }
        // Example: if vault_triangle is missing, id still equals R.id.vault_triangle, because the
        // container step did not touch it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
