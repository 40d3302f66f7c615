/*
 * Gives typed access to a hardware-key row: a key icon and label, a public-key value, a state icon
 * and a failed-state title, plus the row's root layout. inflate builds the row and calls bind.
 * bind casts the root, then looks up the five children in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names its id. rootView and rootLayout end up as the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class HardwareKeyItemBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, exposed publicly; bind fills it from the root cast rather than from
     * a child lookup.
     */
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView failedStateTitle;

    public final AppCompatImageView hardwareKeyIcon;

    public final AppCompatTextView hardwareKeyLabel;

    public final AppCompatTextView publicKeyValue;

    public final AppCompatImageView stateIcon;

    private HardwareKeyItemBinding(ConstraintLayout rootView,
            ConstraintLayout rootLayout, AppCompatTextView failedStateTitle,
            AppCompatImageView hardwareKeyIcon, AppCompatTextView hardwareKeyLabel,
            AppCompatTextView publicKeyValue, AppCompatImageView stateIcon) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.failedStateTitle = failedStateTitle;
        this.hardwareKeyIcon = hardwareKeyIcon;
        this.hardwareKeyLabel = hardwareKeyLabel;
        this.publicKeyValue = publicKeyValue;
        this.stateIcon = stateIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HardwareKeyItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the row itself and parent only supplies layout
        // params; the addView that follows does the attaching when asked.
        View root = inflater.inflate(R.layout.ssh_id_hardware_key_connection_flow_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HardwareKeyItemBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // This cast runs before any child is checked, so a root that is not a ConstraintLayout
            // fails with ClassCastException rather than with the missing-view message.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // Lookups run in this order, and the order decides the report: with both
            // hardware_key_label and state_icon absent, the break comes at hardware_key_label and
            // that is the id named.
            id = R.id.failed_state_title;
            AppCompatTextView failedStateTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (failedStateTitle == null) {
                break missingId;
            }

            id = R.id.hardware_key_icon;
            AppCompatImageView hardwareKeyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (hardwareKeyIcon == null) {
                break missingId;
            }

            id = R.id.hardware_key_label;
            AppCompatTextView hardwareKeyLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (hardwareKeyLabel == null) {
                break missingId;
            }

            id = R.id.public_key_value;
            AppCompatTextView publicKeyValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (publicKeyValue == null) {
                break missingId;
            }

            id = R.id.state_icon;
            AppCompatImageView stateIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (stateIcon == null) {
                break missingId;
            }

            return new HardwareKeyItemBinding((ConstraintLayout) rootView, rootLayout, failedStateTitle,
                    hardwareKeyIcon, hardwareKeyLabel, publicKeyValue, stateIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
