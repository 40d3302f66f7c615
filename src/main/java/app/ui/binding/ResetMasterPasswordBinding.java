/*
 * Binds the reset_master_password_screen layout to typed fields: a nested action bar binding,
 * three guidelines, text views, images, a continue button and two inner ConstraintLayouts. inflate
 * inflates the layout and hands its root to bind. bind finds the action bar's container view
 * first, wraps it with ActionBarBinding2.bind, and then looks up the remaining eleven children in
 * order. Any missing child ends bind with a NullPointerException naming its resource, and the
 * private constructor is reached only after every lookup has passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class ResetMasterPasswordBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested ActionBarBinding2, not the raw view; its own children are reached through
     * this object.
     */
    @NonNull
    public final ActionBarBinding2 actionBar;

    @NonNull
    public final Guideline bottomGuide;

    /**
     * A child ConstraintLayout found by id, so unlike the root it is a separate object from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView profileIcon;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView usernameInfo;

    @NonNull
    public final ConstraintLayout usernameInfoContainer;

    private ResetMasterPasswordBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ActionBarBinding2 actionBar,
        @NonNull Guideline bottomGuide,
        @NonNull ConstraintLayout contentLayout,
        @NonNull MaterialButton continueButton,
        @NonNull TextView description,
        @NonNull Guideline endGuide,
        @NonNull AppCompatImageView image,
        @NonNull AppCompatImageView profileIcon,
        @NonNull Guideline startGuide,
        @NonNull TextView titleText,
        @NonNull TextView usernameInfo,
        @NonNull ConstraintLayout usernameInfoContainer
    ) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.bottomGuide = bottomGuide;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.description = description;
        this.endGuide = endGuide;
        this.image = image;
        this.profileIcon = profileIcon;
        this.startGuide = startGuide;
        this.titleText = titleText;
        this.usernameInfo = usernameInfo;
        this.usernameInfoContainer = usernameInfoContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetMasterPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.action_bar;
        // Looked up as a plain View because only the nested binding needs its concrete type.
        View actionBar = ViewBindings.findChildViewById(rootView, id);
        if (actionBar == null) {
            break missingId;
        }
        // Runs right after the container is found and before any other lookup, so the nested
        // binding exists before the rest of this layout is checked.
        ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

        // From here on, each id assignment must come before its lookup so a break leaves the id of
        // the view that was not found.
        id = R.id.bottom_guide;
        Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
        if (bottomGuide == null) {
            break missingId;
        }

        id = R.id.content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            break missingId;
        }

        id = R.id.continue_button;
        MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
        if (continueButton == null) {
            break missingId;
        }

        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            break missingId;
        }

        id = R.id.end_guide;
        Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
        if (endGuide == null) {
            break missingId;
        }

        id = R.id.image;
        // The generic lookup casts on assignment; a view with this id but of a different class
        // throws ClassCastException rather than breaking out.
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        id = R.id.profile_icon;
        AppCompatImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
        if (profileIcon == null) {
            break missingId;
        }

        id = R.id.start_guide;
        Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
        if (startGuide == null) {
            break missingId;
        }

        // The layout id title fills the field titleText.
        id = R.id.title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = R.id.username_info;
        TextView usernameInfo = ViewBindings.findChildViewById(rootView, id);
        if (usernameInfo == null) {
            break missingId;
        }

        // The container and the text inside it are found separately, each by its own id.
        id = R.id.username_info_container;
        ConstraintLayout usernameInfoContainer = ViewBindings.findChildViewById(rootView, id);
        if (usernameInfoContainer == null) {
            break missingId;
        }

        // binding_actionBar, not the raw view, goes into the constructor; the root cast throws
        // ClassCastException if the root is not a ConstraintLayout.
        return new ResetMasterPasswordBinding((ConstraintLayout) rootView, binding_actionBar,
            bottomGuide, contentLayout, continueButton, description, endGuide, image, profileIcon,
            startGuide, titleText, usernameInfo, usernameInfoContainer);
        }
        // Example: with profile_icon missing, id is R.id.profile_icon at the break, and the
        // message carries its full resource name; a missing action_bar is reported the same way,
        // before the nested binding is ever built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ResetMasterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; attachToParent true with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.reset_master_password_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
