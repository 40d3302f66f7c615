/*
 * Wraps one inflated email entry layout in typed references to fourteen required views. These
 * include a nested ActionBarBinding2 for the action bar and a separate button looked up under
 * action_bar_logout_button. inflate builds the tree and hands its root to bind. bind checks views
 * in field order, exits to one error path on the first missing view, and otherwise builds the
 * binding through the private constructor. The root must be a ConstraintLayout because bind casts
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

/**
 * Init a binding with all references to the views have been provided in the xml file.
 * Inflate a binding for the view in the corresponding xml file.
 * Bind a binding for the view in the corresponding xml file.
 * Retrieve the top-level View for this binding, as defined in the XML layout
 */
public final class MasterPasswordEmailBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding built from the view found under action_bar, not the raw view.
     */
    @NonNull
    public final ActionBarBinding2 actionBar;

    /**
     * Looked up by id from the root, not through the action bar binding, so it is found wherever
     * it sits under the root.
     */
    @NonNull
    public final MaterialButton actionBarLogoutButton;

    /**
     * Non-null on any built instance, since bind throws before construction if bottom_guide is
     * absent; each public field is guarded the same way.
     */
    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NestedScrollView contentScrollContainer;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextInputEditText emailEditText;

    @NonNull
    public final AppCompatTextView emailError;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final TextView title;

    /**
     * Takes fifteen references in field order without checks; bind has already rejected every
     * null.
     */
    private MasterPasswordEmailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionBarBinding2 actionBar, @NonNull MaterialButton actionBarLogoutButton,
            @NonNull Guideline bottomGuide, @NonNull ConstraintLayout contentLayout,
            @NonNull NestedScrollView contentScrollContainer, @NonNull MaterialButton continueButton,
            @NonNull TextView description, @NonNull TextInputEditText emailEditText,
            @NonNull AppCompatTextView emailError, @NonNull TextInputLayout emailInputLayout,
            @NonNull Guideline endGuide, @NonNull AppCompatImageView image,
            @NonNull Guideline startGuide, @NonNull TextView title) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.actionBarLogoutButton = actionBarLogoutButton;
        this.bottomGuide = bottomGuide;
        this.contentLayout = contentLayout;
        this.contentScrollContainer = contentScrollContainer;
        this.continueButton = continueButton;
        this.description = description;
        this.emailEditText = emailEditText;
        this.emailError = emailError;
        this.emailInputLayout = emailInputLayout;
        this.endGuide = endGuide;
        this.image = image;
        this.startGuide = startGuide;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MasterPasswordEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters to the root at this point; adding it is a
        // separate step.
        View root = inflater.inflate(R.layout.master_password_enter_email_screen, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MasterPasswordEmailBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id for the error message.
        int id;
        missingId: {
            // The action bar is checked first and bound through ActionBarBinding2 only after its
            // view is known to be present.
            id = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(rootView, id
);
            if (actionBar == null) {
                break missingId;
            }
            ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

            // Checked right after the action bar binding is built, so with action_bar present and
            // this id absent, the error names action_bar_logout_button.
            id = R.id.action_bar_logout_button;
            MaterialButton actionBarLogoutButton = ViewBindings.findChildViewById(rootView, id
);
            if (actionBarLogoutButton == null) {
                break missingId;
            }

            // Each step reassigns id before its lookup, so a break reports exactly the view that
            // failed. Views after it are never looked up, such as content_layout when bottom_guide
            // is missing.
            id = R.id.bottom_guide;
            Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id
);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id
);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.content_scroll_container;
            NestedScrollView contentScrollContainer = ViewBindings.findChildViewById(rootView, id
);
            if (contentScrollContainer == null) {
                break missingId;
            }

            id = R.id.continue_button;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id
);
            if (continueButton == null) {
                break missingId;
            }

            // A view with this id but of another type throws ClassCastException at this assignment
            // instead of yielding null, as the generic result is cast to TextView here.
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id
);
            if (description == null) {
                break missingId;
            }

            id = R.id.email_edit_text;
            TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id
);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.email_error;
            AppCompatTextView emailError = ViewBindings.findChildViewById(rootView, id
);
            if (emailError == null) {
                break missingId;
            }

            id = R.id.email_input_layout;
            TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id
);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id
);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id
);
            if (image == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id
);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id
);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new MasterPasswordEmailBinding((ConstraintLayout) rootView, binding_actionBar,
                    actionBarLogoutButton, bottomGuide, contentLayout, contentScrollContainer,
                    continueButton, description, emailEditText, emailError, emailInputLayout,
                    endGuide, image, startGuide, title);
        }
        // Only reached through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here surfaces a layout without a required id at bind time, rather than at the
        // first use of that field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
