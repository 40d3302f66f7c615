/*
 * Turns the already_have_an_account_screen layout into one object whose public fields point
 * straight at its views, so callers avoid repeated lookups and casts. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and hands the root to bind. bind finds
 * every required child by id, casts each one to its declared widget type and passes them all to
 * the private constructor. If any child is missing, bind throws instead of returning, so a binding
 * never holds a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, and every
 * view comes from the tree that bind was given.
 */
public final class AlreadyHaveAnAccountScreenBinding {
    /**
     * The top of the inflated tree, cast to ConstraintLayout in bind and exposed only through
     * getRootView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding that ActionBarBinding.bind built from the included view, not the
     * view itself, so its children are reached through this object.
     */
    @NonNull
    public final ActionBarBinding actionBar;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView description;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final MaterialButton enterEncryptionPassword;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final NestedScrollView nestedScrollContentLayout;

    @NonNull
    public final AppCompatImageView profileIcon;

    @NonNull
    public final MaterialButton signUpWithDifferentEmail;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView usernameInfo;

    @NonNull
    public final ConstraintLayout usernameInfoContainer;

    private AlreadyHaveAnAccountScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionBarBinding actionBar, @NonNull Guideline bottomGuide,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView description,
            @NonNull Guideline endGuide, @NonNull MaterialButton enterEncryptionPassword,
            @NonNull AppCompatImageView image,
            @NonNull NestedScrollView nestedScrollContentLayout,
            @NonNull AppCompatImageView profileIcon,
            @NonNull MaterialButton signUpWithDifferentEmail, @NonNull Guideline startGuide,
            @NonNull TextView title, @NonNull TextView usernameInfo,
            @NonNull ConstraintLayout usernameInfoContainer) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.bottomGuide = bottomGuide;
        this.contentLayout = contentLayout;
        this.description = description;
        this.endGuide = endGuide;
        this.enterEncryptionPassword = enterEncryptionPassword;
        this.image = image;
        this.nestedScrollContentLayout = nestedScrollContentLayout;
        this.profileIcon = profileIcon;
        this.signUpWithDifferentEmail = signUpWithDifferentEmail;
        this.startGuide = startGuide;
        this.title = title;
        this.usernameInfo = usernameInfo;
        this.usernameInfoContainer = usernameInfoContainer;
    }

    /**
     * Returns the same top-level view that bind received, the one to attach or display; every
     * other field lies beneath it.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Passing parent to the inflater with attach set to false lets the inflater derive layout
     * params from parent without adding the view. The view is added by hand only when
     * attachToParent is true, which needs a non-null parent because addView is called on it.
     */
    @NonNull
    public static AlreadyHaveAnAccountScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.already_have_an_account_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches beneath rootView in a fixed order and sets id before each lookup, so when a lookup
     * returns null the break leaves id naming that very view. A found view of another class makes
     * its cast throw ClassCastException, and rootView itself must be a ConstraintLayout for the
     * final cast.
     */
    @NonNull
    public static AlreadyHaveAnAccountScreenBinding bind(@NonNull View rootView) {
        int id;
        // Every path that finds all the views returns from inside this labelled block, so falling
        // out of it always means a lookup failed.
        missingId: {
            id = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // Reached only once the action bar view has been found, so the nested bind never
            // receives null.
            ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

            id = R.id.bottom_guide;
            Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.enter_encryption_password;
            MaterialButton enterEncryptionPassword = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (enterEncryptionPassword == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.nested_scroll_content_layout;
            NestedScrollView nestedScrollContentLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollContentLayout == null) {
                break missingId;
            }

            id = R.id.profile_icon;
            AppCompatImageView profileIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (profileIcon == null) {
                break missingId;
            }

            id = R.id.sign_up_with_different_email;
            MaterialButton signUpWithDifferentEmail = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (signUpWithDifferentEmail == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.username_info;
            TextView usernameInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameInfo == null) {
                break missingId;
            }

            id = R.id.username_info_container;
            ConstraintLayout usernameInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (usernameInfoContainer == null) {
                break missingId;
            }

            return new AlreadyHaveAnAccountScreenBinding((ConstraintLayout) rootView,
                    binding_actionBar, bottomGuide, contentLayout, description, endGuide,
                    enterEncryptionPassword, image, nestedScrollContentLayout, profileIcon,
                    signUpWithDifferentEmail, startGuide, title, usernameInfo,
                    usernameInfoContainer);
        }
        // Example: if every view up to title is present and title is absent, id still holds
        // R.id.title here, and the message ends with that id's full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
