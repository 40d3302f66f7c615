/*
 * Binds a dialog layout whose root is a LinearLayoutCompat. inflate builds the view tree and
 * passes it to bind. bind locates a passphrase text field, the input layout around it and a
 * switch, and returns a binding only when all three exist. Callers read and change those views
 * through the final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class PassphraseExportDialogBinding {
    private final LinearLayoutCompat rootView;

    /**
     * The edit text holds the typed passphrase. The TextInputLayout below is a separate view, the
     * container that shows hints and errors around it, so both must be present in the layout.
     */
    public final TextInputEditText passphraseField;

    public final TextInputLayout passphraseInputLayout;

    public final MaterialSwitch saveToHostSwitch;

    private PassphraseExportDialogBinding(LinearLayoutCompat rootView, TextInputEditText passphraseField,
            TextInputLayout passphraseInputLayout, MaterialSwitch saveToHostSwitch) {
        this.rootView = rootView;
        this.passphraseField = passphraseField;
        this.passphraseInputLayout = passphraseInputLayout;
        this.saveToHostSwitch = saveToHostSwitch;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates prepare_public_key_export_dialog. The root is attached to the parent only on
     * request, after inflation and before bind runs. A null parent is acceptable only when
     * attachToParent is false.
     */
    public static PassphraseExportDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.prepare_public_key_export_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The three ids are checked in the order field, input layout, switch. If several are absent,
     * the first of these is named in the exception.
     */
    public static PassphraseExportDialogBinding bind(View rootView) {
        int id;
        missingId: { // left with the id of the first view that is not found
            id = R.id.dialog_passphrase_field;
            TextInputEditText passphraseField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (passphraseField == null) {
                break missingId;
            }

            id = R.id.dialog_passphrase_input_layout;
            TextInputLayout passphraseInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (passphraseInputLayout == null) {
                break missingId;
            }

            id = R.id.save_to_host_switch;
            MaterialSwitch saveToHostSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
            if (saveToHostSwitch == null) {
                break missingId;
            }

            // This root is cast to LinearLayoutCompat, unlike the ConstraintLayout roots of the
            // other bindings. Passing a root of another class throws ClassCastException here,
            // after all three children are found.
            return new PassphraseExportDialogBinding((LinearLayoutCompat) rootView, passphraseField, passphraseInputLayout,
                    saveToHostSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
