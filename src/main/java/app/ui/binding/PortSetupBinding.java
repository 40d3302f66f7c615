/*
 * Gives typed access to a port-setup screen: a port input field inside its TextInputLayout, a
 * description text, continue and save-and-continue buttons grouped by a Flow helper, and three
 * Guideline helpers. The only entry point is bind, so callers must already hold an inflated view.
 * bind looks up the nine children in the order written and throws a NullPointerException naming
 * the first id it cannot find. getRoot returns the root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class PortSetupBinding {
    private final ConstraintLayout rootView;

    /**
     * Flow is a ConstraintLayout virtual-layout helper; it is still a view with its own id, so
     * bind requires it like any other child.
     */
    public final Flow buttonsFlow;

    public final MaterialButton continueButton;

    public final Guideline endGuide;

    /**
     * The field and its wrapping layout are found under separate ids, port_input_field and
     * port_input_layout, and both must be present.
     */
    public final TextInputEditText portInputField;

    public final TextInputLayout portInputLayout;

    public final AppCompatTextView portNumberDescription;

    public final MaterialButton saveAndContinueButton;

    public final Guideline startGuide;

    public final Guideline topGuide;

    private PortSetupBinding(ConstraintLayout rootView, Flow buttonsFlow,
            MaterialButton continueButton, Guideline endGuide, TextInputEditText portInputField,
            TextInputLayout portInputLayout, AppCompatTextView portNumberDescription,
            MaterialButton saveAndContinueButton, Guideline startGuide, Guideline topGuide) {
        this.rootView = rootView;
        this.buttonsFlow = buttonsFlow;
        this.continueButton = continueButton;
        this.endGuide = endGuide;
        this.portInputField = portInputField;
        this.portInputLayout = portInputLayout;
        this.portNumberDescription = portNumberDescription;
        this.saveAndContinueButton = saveAndContinueButton;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Takes a view already inflated elsewhere; the root must be a ConstraintLayout or the final
     * cast throws ClassCastException, but only after all nine lookups succeed.
     */
    public static PortSetupBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each break leaves the labelled block with id set to the view that failed; for example, a
        // layout without top_guide fails on the ninth and last check, and the message names
        // top_guide.
        missingId: {
            id = R.id.buttons_flow;
            Flow buttonsFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (buttonsFlow == null) {
                break missingId;
            }

            id = R.id.continue_button;
            // Casts throw ClassCastException when the view under the id is of another class; a
            // plain Button under continue_button would not pass.
            MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.port_input_field;
            TextInputEditText portInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (portInputField == null) {
                break missingId;
            }

            id = R.id.port_input_layout;
            TextInputLayout portInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (portInputLayout == null) {
                break missingId;
            }

            id = R.id.port_number_description;
            AppCompatTextView portNumberDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (portNumberDescription == null) {
                break missingId;
            }

            id = R.id.save_and_continue_button;
            MaterialButton saveAndContinueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (saveAndContinueButton == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.top_guide;
            Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            return new PortSetupBinding((ConstraintLayout) rootView, buttonsFlow, continueButton,
                    endGuide, portInputField, portInputLayout, portNumberDescription, saveAndContinueButton,
                    startGuide, topGuide);
        }
        // The numeric id becomes its package:type/entry name for the message; missing views after
        // the first are neither checked nor reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
