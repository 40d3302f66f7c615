/*
 * Wraps one inflated email entry layout in typed references to fourteen views, all required.
 * inflate builds the tree and passes its root to bind. bind checks the views in field order, exits
 * to a single error path on the first one missing, and wraps the action bar view in a nested
 * ActionBarBinding2. The root must be a ConstraintLayout because bind casts it, and getRoot
 * returns that same object.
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

public final class EnterpriseEmailBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding built from the view found under action_bar, rather than the raw view.
     */
    @NonNull
    public final ActionBarBinding2 actionBar;

    /**
     * Non-null on any built instance, as bind throws first if bottom_guide is missing; every
     * public field here is guarded the same way.
     */
    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final Guideline contentGuide;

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
     * Takes fifteen references in field order with no checks of its own; bind has already rejected
     * every null.
     */
    private EnterpriseEmailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionBarBinding2 actionBar, @NonNull Guideline bottomGuide,
            @NonNull Guideline contentGuide, @NonNull ConstraintLayout contentLayout,
            @NonNull NestedScrollView contentScrollContainer, @NonNull MaterialButton continueButton,
            @NonNull TextView description, @NonNull TextInputEditText emailEditText,
            @NonNull AppCompatTextView emailError, @NonNull TextInputLayout emailInputLayout,
            @NonNull Guideline endGuide, @NonNull AppCompatImageView image,
            @NonNull Guideline startGuide, @NonNull TextView title) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.bottomGuide = bottomGuide;
        this.contentGuide = contentGuide;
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
    public static EnterpriseEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters to the root here; adding it is a separate step
        // below.
        View root = inflater.inflate(R.layout.enterprise_single_sign_on_enter_email_screen, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view makes bind throw after the root has already been added to the parent,
        // when attaching was requested.
        return bind(root);
    }

    @NonNull
    public static EnterpriseEmailBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id for the error message.
        int id;
        missingId: {
            // The action bar is looked up as a plain View, then handed to ActionBarBinding2.bind
            // only once it is known to be present.
            id = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(rootView, id
);
            if (actionBar == null) {
                break missingId;
            }
            ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

            // Each step reassigns id before its lookup, so the first missing view is the one
            // reported. With bottom_guide present and content_guide absent, the break leaves id at
            // R.id.content_guide and later views are never looked up.
            id = R.id.bottom_guide;
            Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id
);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.content_guide;
            Guideline contentGuide = ViewBindings.findChildViewById(rootView, id
);
            if (contentGuide == null) {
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
            // instead of yielding null, since the lookup's generic result is cast to TextView
            // here.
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
            return new EnterpriseEmailBinding((ConstraintLayout) rootView, binding_actionBar,
                    bottomGuide, contentGuide, contentLayout, contentScrollContainer,
                    continueButton, description, emailEditText, emailError, emailInputLayout,
                    endGuide, image, startGuide, title);
        }
        // Only reached through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here surfaces a layout that lacks a required id at bind time, rather than at
        // the first use of that field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
