/*
 * Collects the views of pin_code_fragment_layout into final fields, including a nested binding for
 * the action bar. inflate creates the tree and passes its root to bind. bind resolves thirteen ids
 * in a fixed order and builds the object only after every lookup succeeded. A missing id aborts
 * with NullPointerException naming it. The action bar child is first found as a plain View and
 * then handed to ActionBarBinding2.bind before the remaining lookups run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.edittext.PinEntryEditText;

public final class PinCodeFragmentLayoutBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the result of ActionBarBinding2.bind on the action_bar child, not the child view
     * itself.
     */
    public final ActionBarBinding2 actionBar;

    public final LottieAnimationView animatedImage;

    public final AppCompatImageView animatedImageGhost;

    /**
     * Guidelines are bound like any other view even though they serve only as layout anchors; each
     * still has to exist in the layout or bind fails.
     */
    public final Guideline bottomGuide;

    public final Guideline centerAnchor;

    public final ConstraintLayout contentContainer;

    public final Guideline contentGuide;

    public final Guideline endGuide;

    public final AppCompatTextView errorMessage;

    public final PinEntryEditText pinEntryEditText;

    public final Guideline startGuide;

    /**
     * Typed as the platform TextView, so the view under the title id may be any TextView subclass.
     */
    public final TextView title;

    public final MaterialButton unlockWithMasterPasswordButton;

    /**
     * Private, so instances come only from bind, which checks every argument for null before
     * calling it.
     */
    private PinCodeFragmentLayoutBinding(ConstraintLayout rootView,
                                         ActionBarBinding2 actionBar,
                                         LottieAnimationView animatedImage,
                                         AppCompatImageView animatedImageGhost,
                                         Guideline bottomGuide,
                                         Guideline centerAnchor,
                                         ConstraintLayout contentContainer,
                                         Guideline contentGuide,
                                         Guideline endGuide,
                                         AppCompatTextView errorMessage,
                                         PinEntryEditText pinEntryEditText,
                                         Guideline startGuide,
                                         TextView title,
                                         MaterialButton unlockWithMasterPasswordButton) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.animatedImage = animatedImage;
        this.animatedImageGhost = animatedImageGhost;
        this.bottomGuide = bottomGuide;
        this.centerAnchor = centerAnchor;
        this.contentContainer = contentContainer;
        this.contentGuide = contentGuide;
        this.endGuide = endGuide;
        this.errorMessage = errorMessage;
        this.pinEntryEditText = pinEntryEditText;
        this.startGuide = startGuide;
        this.title = title;
        this.unlockWithMasterPasswordButton = unlockWithMasterPasswordButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PinCodeFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always deferred here and done by hand below; the parent only supplies
        // layout parameters. attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.pin_code_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PinCodeFragmentLayoutBinding bind(View rootView) {
        // Tracks the id currently being looked up, so after a break the error message names the
        // view that failed.
        int id;
        // A break anywhere in this block skips the return and lands on the throw after it, so the
        // constructor only ever sees non-null views.
        missingId: {
            id = R.id.action_bar;
            // Looked up as a plain View because only ActionBarBinding2.bind needs its concrete
            // type.
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it throws propagates
            // at once and the later ids are never checked.
            ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

            id = R.id.animated_image;
            LottieAnimationView animatedImage = ViewBindings.findChildViewById(rootView, id);
            if (animatedImage == null) {
                break missingId;
            }

            id = R.id.animated_image_ghost;
            AppCompatImageView animatedImageGhost = ViewBindings.findChildViewById(rootView, id);
            if (animatedImageGhost == null) {
                break missingId;
            }

            id = R.id.bottom_guide;
            Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.center_anchor;
            Guideline centerAnchor = ViewBindings.findChildViewById(rootView, id);
            if (centerAnchor == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.content_guide;
            Guideline contentGuide = ViewBindings.findChildViewById(rootView, id);
            if (contentGuide == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.error_message;
            AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.pin_entry_edit_text;
            PinEntryEditText pinEntryEditText = ViewBindings.findChildViewById(rootView, id);
            if (pinEntryEditText == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unlock_with_master_password_button;
            MaterialButton unlockWithMasterPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (unlockWithMasterPasswordButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // even though every child was found.
            return new PinCodeFragmentLayoutBinding((ConstraintLayout) rootView, binding_actionBar,
                    animatedImage, animatedImageGhost, bottomGuide, centerAnchor, contentContainer,
                    contentGuide, endGuide, errorMessage, pinEntryEditText, startGuide, title,
                    unlockWithMasterPasswordButton);
        }
        // Example: if every view up to pin_entry_edit_text is present but start_guide is absent,
        // id still holds R.id.start_guide here, and the message ends with its entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
