/*
 * Binds an already inflated port-entry layout: a text input with its layout wrapper, a
 * description, and continue and save-and-continue buttons arranged by a Flow and guidelines. Only
 * bind is offered, so the caller inflates the layout and passes its root in. bind looks up all
 * nine children in a fixed order and throws a NullPointerException naming the first one that is
 * absent. A returned binding has no null fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class PortInputBinding {

    /**
     * Returned by getRoot; bind casts the supplied view to ConstraintLayout without a check.
     */
    private final ConstraintLayout rootView;

    public final Flow buttonsFlow;

    public final MaterialButton continueButton;

    public final Guideline endGuide;

    /**
     * portInputField is the editable text and portInputLayout the wrapper around it; both are
     * bound, so each is available for text, hints or errors.
     */
    public final TextInputEditText portInputField;

    public final TextInputLayout portInputLayout;

    public final AppCompatTextView portNumberDescription;

    /**
     * Bound separately from continueButton, so each of the two buttons can have its own handler.
     */
    public final MaterialButton saveAndContinueButton;

    public final Guideline startGuide;

    public final Guideline topGuide;

    private PortInputBinding(ConstraintLayout rootView, Flow buttonsFlow,
            MaterialButton continueButton, Guideline endGuide,
            TextInputEditText portInputField, TextInputLayout portInputLayout,
            AppCompatTextView portNumberDescription,
            MaterialButton saveAndContinueButton, Guideline startGuide,
            Guideline topGuide) {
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
     * rootView must be the root of the port-input layout; the children are searched under it, so a
     * view from another layout fails on its first missing id.
     */
    public static PortInputBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Any null lookup breaks out here, skipping the constructor and leaving id set to the view
        // that failed.
        missingId: {
            // The order of these checks decides what gets reported: if buttons_flow and
            // continue_button are both absent, only buttons_flow is named.
            id = R.id.buttons_flow;
            Flow buttonsFlow = ViewBindings.findChildViewById(rootView, id);
            if (buttonsFlow == null) {
                break missingId;
            }

            id = R.id.continue_button;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.port_input_field;
            TextInputEditText portInputField = ViewBindings.findChildViewById(rootView, id);
            if (portInputField == null) {
                break missingId;
            }

            id = R.id.port_input_layout;
            TextInputLayout portInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (portInputLayout == null) {
                break missingId;
            }

            id = R.id.port_number_description;
            AppCompatTextView portNumberDescription = ViewBindings.findChildViewById(rootView, id);
            if (portNumberDescription == null) {
                break missingId;
            }

            id = R.id.save_and_continue_button;
            MaterialButton saveAndContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (saveAndContinueButton == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.top_guide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, only after
            // all nine lookups succeeded.
            return new PortInputBinding((ConstraintLayout) rootView, buttonsFlow, continueButton,
                    endGuide, portInputField, portInputLayout, portNumberDescription,
                    saveAndContinueButton, startGuide, topGuide);
        }
        // Converts the failing numeric id into a package:id/entry name so the message shows which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
