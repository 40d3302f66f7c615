/*
 * Binds the ssh_private_key_paste_layout layout, rooted in a CoordinatorLayout, to typed fields.
 * These cover the private key text field and its TextInputLayout, two panels, and the validate and
 * save anyway buttons. inflate builds the tree and calls bind. bind looks up six children by id
 * and takes the coordinator from the root itself, then either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class SshPrivateKeyPasteLayoutBinding {
    /**
     * The CoordinatorLayout at the top of the tree; the same object is also stored in coordinator.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The TextInputEditText and its TextInputLayout are bound as two separate fields, each found
     * by its own id.
     */
    @NonNull
    public final TextInputEditText editForPrivateKey;

    @NonNull
    public final TextInputLayout inputLayoutForPrivateKey;

    @NonNull
    public final ConstraintLayout privateKeyPanel;

    @NonNull
    public final MaterialButton saveAnyway;

    /**
     * Not looked up by id: bind casts the root view into it, so coordinator and getRootView return
     * the same object.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final MaterialButton validatePrivateKey;

    private SshPrivateKeyPasteLayoutBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextInputEditText editForPrivateKey,
            @NonNull TextInputLayout inputLayoutForPrivateKey,
            @NonNull ConstraintLayout privateKeyPanel, @NonNull MaterialButton saveAnyway,
            @NonNull CoordinatorLayout coordinator,
            @NonNull MaterialButton validatePrivateKey) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.editForPrivateKey = editForPrivateKey;
        this.inputLayoutForPrivateKey = inputLayoutForPrivateKey;
        this.privateKeyPanel = privateKeyPanel;
        this.saveAnyway = saveAnyway;
        this.coordinator = coordinator;
        this.validatePrivateKey = validatePrivateKey;
    }

    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    /**
     * Passing true for attachToParent requires a non-null parent for addView; otherwise parent
     * only guides the inflater's layout params.
     */
    @NonNull
    public static SshPrivateKeyPasteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ssh_private_key_paste_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ids are stored before each search so that a break reports the right one. The coordinator
     * step sets no id because it cannot fail as missing.
     */
    @NonNull
    public static SshPrivateKeyPasteLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.edit_for_private_key;
            TextInputEditText editForPrivateKey = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editForPrivateKey == null) {
                break missingId;
            }

            id = R.id.input_layout_for_private_key;
            TextInputLayout inputLayoutForPrivateKey = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutForPrivateKey == null) {
                break missingId;
            }

            id = R.id.private_key_panel;
            ConstraintLayout privateKeyPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (privateKeyPanel == null) {
                break missingId;
            }

            id = R.id.save_anyway;
            MaterialButton saveAnyway = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (saveAnyway == null) {
                break missingId;
            }

            // This cast runs before validate_private_key is checked, so a root that is not a
            // CoordinatorLayout throws ClassCastException even when that button is missing.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.validate_private_key;
            MaterialButton validatePrivateKey = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (validatePrivateKey == null) {
                break missingId;
            }

            return new SshPrivateKeyPasteLayoutBinding((CoordinatorLayout) rootView, contentLayout,
                    editForPrivateKey, inputLayoutForPrivateKey, privateKeyPanel, saveAnyway,
                    coordinator, validatePrivateKey);
        }
        // Example: with save_anyway absent, the break fires after four successful lookups with id
        // equal to R.id.save_anyway, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
