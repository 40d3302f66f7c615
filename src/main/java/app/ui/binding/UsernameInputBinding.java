/*
 * Binds the username entry screen: an input layout with its edit text, a description text, an
 * identity-picker image, continue and save-and-continue buttons arranged by a Flow helper, and
 * three guidelines. Instances come only from bind, applied to a tree the caller has already
 * inflated. bind requires all ten child ids and then casts the root to ConstraintLayout. Every
 * field is non-null, so the Flow and guidelines must be present in any layout this binding is
 * applied to.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class UsernameInputBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Flow is a ConstraintLayout helper but still a view in the tree, so it is found by id like
     * the others, and its absence stops the bind.
     */
    @NonNull
    public final Flow buttonsFlow;

    @NonNull
    public final MaterialButton continueButton;

    /**
     * Required here, unlike guidelines elsewhere that are bound as optional; a layout lacking
     * end_guide makes bind throw.
     */
    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final MaterialButton saveAndContinueButton;

    /**
     * An AppCompatImageView despite its name, so the assignment throws ClassCastException if the
     * select_identity_button id belongs to a view of another class, such as a MaterialButton.
     */
    @NonNull
    public final AppCompatImageView selectIdentityButton;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline topGuide;

    @NonNull
    public final TextInputEditText usernameInputField;

    @NonNull
    public final TextInputLayout usernameInputLayout;

    @NonNull
    public final AppCompatTextView usernameNumberDescription;

    /**
     * Private; bind passes all ten views only after each lookup has returned non-null.
     */
    private UsernameInputBinding(@NonNull ConstraintLayout rootView, @NonNull Flow buttonsFlow,
                                 @NonNull MaterialButton continueButton, @NonNull Guideline endGuide,
                                 @NonNull MaterialButton saveAndContinueButton,
                                 @NonNull AppCompatImageView selectIdentityButton,
                                 @NonNull Guideline startGuide, @NonNull Guideline topGuide,
                                 @NonNull TextInputEditText usernameInputField,
                                 @NonNull TextInputLayout usernameInputLayout,
                                 @NonNull AppCompatTextView usernameNumberDescription) {
        this.rootView = rootView;
        this.buttonsFlow = buttonsFlow;
        this.continueButton = continueButton;
        this.endGuide = endGuide;
        this.saveAndContinueButton = saveAndContinueButton;
        this.selectIdentityButton = selectIdentityButton;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
        this.usernameInputField = usernameInputField;
        this.usernameInputLayout = usernameInputLayout;
        this.usernameNumberDescription = usernameNumberDescription;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The sole way to build an instance: the caller passes the root of a layout it inflated
     * itself. The ten ids are checked in alphabetical order with id tracking the current one.
     * Example: if top_guide is absent, six lookups pass, the seventh returns null, and the error
     * names top_guide. A root that is not a ConstraintLayout throws ClassCastException only after
     * all lookups succeed.
     */
    @NonNull
    public static UsernameInputBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required child view.
        int id;
        missingId: {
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

            id = R.id.save_and_continue_button;
            MaterialButton saveAndContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (saveAndContinueButton == null) {
                break missingId;
            }

            id = R.id.select_identity_button;
            AppCompatImageView selectIdentityButton = ViewBindings.findChildViewById(rootView, id);
            if (selectIdentityButton == null) {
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

            id = R.id.username_input_field;
            TextInputEditText usernameInputField = ViewBindings.findChildViewById(rootView, id);
            if (usernameInputField == null) {
                break missingId;
            }

            id = R.id.username_input_layout;
            TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (usernameInputLayout == null) {
                break missingId;
            }

            id = R.id.username_number_description;
            AppCompatTextView usernameNumberDescription = ViewBindings.findChildViewById(rootView, id);
            if (usernameNumberDescription == null) {
                break missingId;
            }

            return new UsernameInputBinding((ConstraintLayout) rootView, buttonsFlow, continueButton,
                    endGuide, saveAndContinueButton, selectIdentityButton, startGuide, topGuide,
                    usernameInputField, usernameInputLayout, usernameNumberDescription);
        }
        // Reached only through a break; resolves id to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
