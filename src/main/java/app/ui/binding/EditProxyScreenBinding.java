/*
 * Holds direct references to the views of the proxy editor layout, whose root is a ScrollView.
 * inflate builds R.layout.edit_proxy_screen and passes the root to bind. bind looks up six
 * required views in a fixed order and, only when all are found, hands them to the private
 * constructor. Otherwise it throws a NullPointerException that names the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout;

/**
 * This class allows access to the views of the edit proxy screen without looking them up in the
 * view hierarchy again; every required view is checked when binding.
 */
public final class EditProxyScreenBinding {
    /**
     * The ScrollView root; getRootView and getRoot both return this same object.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputEditText addressEditText;

    @NonNull
    public final TextInputLayout addressInputLayout;

    /**
     * Looked up under R.id.choose_proxy_type, so the field name and the layout id differ.
     */
    @NonNull
    public final Spinner proxyTypeSpinner;

    @NonNull
    public final IdentityEditorLayout identityEditorLayout;

    @NonNull
    public final TextInputEditText portEditText;

    @NonNull
    public final TextInputLayout portInputLayout;

    private EditProxyScreenBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText addressEditText,
                                 @NonNull TextInputLayout addressInputLayout, @NonNull Spinner proxyTypeSpinner,
                                 @NonNull IdentityEditorLayout identityEditorLayout,
                                 @NonNull TextInputEditText portEditText, @NonNull TextInputLayout portInputLayout) {
        this.rootView = rootView;
        this.addressEditText = addressEditText;
        this.addressInputLayout = addressInputLayout;
        this.proxyTypeSpinner = proxyTypeSpinner;
        this.identityEditorLayout = identityEditorLayout;
        this.portEditText = portEditText;
        this.portInputLayout = portInputLayout;
    }

    @NonNull
    public ScrollView getRootView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootView.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes false to LayoutInflater so the call returns the layout's own root and not parent,
     * while parent still supplies the layout parameters. The root is then added by hand when
     * attachToParent is set, which needs a non-null parent.
     */
    @NonNull
    @SuppressWarnings("InflateParams")
    public static EditProxyScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_proxy_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditProxyScreenBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each break skips the return and falls through to the code after this block, where id
        // names the view just found absent.
        missingId: {
            id = R.id.address_edit_text;
            TextInputEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
            if (addressEditText == null) {
                break missingId;
            }

            id = R.id.address_input_layout;
            TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressInputLayout == null) {
                break missingId;
            }

            // If this view is absent, the error message names choose_proxy_type, not
            // proxyTypeSpinner.
            id = R.id.choose_proxy_type;
            Spinner proxyTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (proxyTypeSpinner == null) {
                break missingId;
            }

            id = R.id.identity_editor_layout;
            IdentityEditorLayout identityEditorLayout = ViewBindings.findChildViewById(rootView, id);
            if (identityEditorLayout == null) {
                break missingId;
            }

            id = R.id.port_edit_text;
            TextInputEditText portEditText = ViewBindings.findChildViewById(rootView, id);
            if (portEditText == null) {
                break missingId;
            }

            id = R.id.port_input_layout;
            TextInputLayout portInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (portInputLayout == null) {
                break missingId;
            }

            // The root passed to bind must be a ScrollView, or this cast throws ClassCastException
            // after every lookup has succeeded.
            return new EditProxyScreenBinding((ScrollView) rootView, addressEditText, addressInputLayout,
                    proxyTypeSpinner, identityEditorLayout, portEditText, portInputLayout);
        }
        // getResourceName turns the failed id into its package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
