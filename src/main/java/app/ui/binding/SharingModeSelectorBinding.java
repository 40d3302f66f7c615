/*
 * Binds the sharing_mode_selector_view layout to an icon, a name label, a triangle image and the
 * root, which is also exposed as containerLayout. inflate inflates the layout and passes its root
 * to bind. bind requires all three children and reports the first one missing through a
 * NullPointerException that carries its resource name.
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

public final class SharingModeSelectorBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView vaultName;

    /**
     * The same object as rootView; bind fills it by casting the root, not by looking up an id.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatImageView vaultTriangle;

    private SharingModeSelectorBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatTextView vaultName,
        @NonNull ConstraintLayout containerLayout,
        @NonNull AppCompatImageView vaultTriangle
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.vaultName = vaultName;
        this.containerLayout = containerLayout;
        this.vaultTriangle = vaultTriangle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SharingModeSelectorBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup, so after a break id names the missing child.
        missingId: {
        id = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            break missingId;
        }

        id = R.id.vault_name;
        AppCompatTextView vaultName = ViewBindings.findChildViewById(rootView, id);
        if (vaultName == null) {
            break missingId;
        }

        // The cast sits between lookups, so a root of another class throws ClassCastException
        // after icon and vault_name are found but before vault_triangle is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        id = R.id.vault_triangle;
        AppCompatImageView vaultTriangle = ViewBindings.findChildViewById(rootView, id);
        if (vaultTriangle == null) {
            break missingId;
        }

        // The root goes in twice, so getRoot and containerLayout return the same view.
        return new SharingModeSelectorBinding((ConstraintLayout) rootView, icon, vaultName,
            constraintLayout, vaultTriangle);
        }
        // Example: a missing vault_triangle breaks with id equal to R.id.vault_triangle, and
        // getResourceName expands it for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SharingModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent supplies layout params; passing attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.sharing_mode_selector_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
