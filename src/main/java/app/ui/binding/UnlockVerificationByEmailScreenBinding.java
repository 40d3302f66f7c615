/*
 * Gives typed access to the email unlock-verification screen: a nested action bar binding, title,
 * description, an image, a username row with a profile icon, a contact-us text, a ProgressButton
 * for continue, a content layout and three Guideline helpers. inflate builds the screen and calls
 * bind. bind looks up each child in the order written and throws a NullPointerException naming the
 * first id it cannot find. The action bar child is handed to ActionBarBinding.bind as soon as it
 * is found, before any later child here is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

import androidx.viewbinding.ViewBindings;

public final class UnlockVerificationByEmailScreenBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds a binding, not a view: the action_bar child wrapped by ActionBarBinding, through which
     * its own views are reached.
     */
    public final ActionBarBinding actionBar;

    public final Guideline bottomGuide;

    public final TextView contactUsButton;

    /**
     * content_layout and username_info_container are inner ConstraintLayouts found by id; neither
     * is the root, which is kept in rootView.
     */
    public final ConstraintLayout contentLayout;

    public final ProgressButton continueButton;

    public final TextView description;

    public final Guideline endGuide;

    public final AppCompatImageView image;

    public final AppCompatImageView profileIcon;

    public final Guideline startGuide;

    public final TextView title;

    public final TextView usernameInfo;

    public final ConstraintLayout usernameInfoContainer;

    private UnlockVerificationByEmailScreenBinding(ConstraintLayout rootView, ActionBarBinding actionBar,
            Guideline bottomGuide, TextView contactUsButton, ConstraintLayout contentLayout,
            ProgressButton continueButton, TextView description, Guideline endGuide,
            AppCompatImageView image, AppCompatImageView profileIcon, Guideline startGuide,
            TextView title, TextView usernameInfo, ConstraintLayout usernameInfoContainer) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.bottomGuide = bottomGuide;
        this.contactUsButton = contactUsButton;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.description = description;
        this.endGuide = endGuide;
        this.image = image;
        this.profileIcon = profileIcon;
        this.startGuide = startGuide;
        this.title = title;
        this.usernameInfo = usernameInfo;
        this.usernameInfoContainer = usernameInfoContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static UnlockVerificationByEmailScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the screen view itself is returned; addView attaches it only
        // when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.unlock_verification_by_email_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnlockVerificationByEmailScreenBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.action_bar;
            // Fetched as a plain View because it is only passed on to ActionBarBinding.bind rather
            // than stored.
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // Any exception from this nested bind propagates at once, ahead of the checks for
            // bottom_guide and the later ids.
            ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

            id = R.id.bottom_guide;
            Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.contact_us_button;
            TextView contactUsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contactUsButton == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.continue_button;
            // The view under continue_button must be a ProgressButton, or this cast throws
            // ClassCastException.
            ProgressButton continueButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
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

            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.profile_icon;
            AppCompatImageView profileIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (profileIcon == null) {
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
            // The last of thirteen checks: a layout lacking only username_info_container passes
            // twelve lookups, breaks here, and the message names username_info_container.
            ConstraintLayout usernameInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (usernameInfoContainer == null) {
                break missingId;
            }

            // The root cast runs only after every child and the nested action bar binding
            // succeeded; a root that is not a ConstraintLayout throws ClassCastException here.
            return new UnlockVerificationByEmailScreenBinding((ConstraintLayout) rootView, binding_actionBar,
                    bottomGuide, contactUsButton, contentLayout, continueButton, description, endGuide, image,
                    profileIcon, startGuide, title, usernameInfo, usernameInfoContainer);
        }
        // getResourceName maps the numeric id to its package:type/entry name; only the first
        // missing id is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
