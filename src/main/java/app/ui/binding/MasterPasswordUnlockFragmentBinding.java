/*
 * Gives typed access to the master-password unlock screen: a Lottie animation and a static ghost
 * image, the password field with its input layout and error text, a title, the unlock button, and
 * four Guideline helpers. inflate builds the screen and calls bind. bind looks up all eleven
 * children in the order written, casting each to its widget class, and throws a
 * NullPointerException naming the first id it cannot find. The root is cast to ConstraintLayout
 * only after every lookup succeeds.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class MasterPasswordUnlockFragmentBinding {
    private final ConstraintLayout rootView;

    public final LottieAnimationView animatedImage;

    public final AppCompatImageView animatedImageGhost;

    /**
     * The four Guideline fields are ConstraintLayout helper views used as anchor lines; they are
     * looked up and required like any visible child, so dropping one from the layout makes bind
     * throw.
     */
    public final Guideline bottomGuide;

    public final Guideline contentGuide;

    public final Guideline endGuide;

    /**
     * passwordEditText and passwordInputLayout come from separate lookups under separate ids; bind
     * does not derive one from the other.
     */
    public final TextInputEditText passwordEditText;

    public final AppCompatTextView passwordError;

    public final TextInputLayout passwordInputLayout;

    public final Guideline startGuide;

    public final TextView title;

    public final MaterialButton unlockButton;

    private MasterPasswordUnlockFragmentBinding(ConstraintLayout rootView,
            LottieAnimationView animatedImage, AppCompatImageView animatedImageGhost,
            Guideline bottomGuide, Guideline contentGuide, Guideline endGuide,
            TextInputEditText passwordEditText, AppCompatTextView passwordError,
            TextInputLayout passwordInputLayout, Guideline startGuide, TextView title,
            MaterialButton unlockButton) {
        this.rootView = rootView;
        this.animatedImage = animatedImage;
        this.animatedImageGhost = animatedImageGhost;
        this.bottomGuide = bottomGuide;
        this.contentGuide = contentGuide;
        this.endGuide = endGuide;
        this.passwordEditText = passwordEditText;
        this.passwordError = passwordError;
        this.passwordInputLayout = passwordInputLayout;
        this.startGuide = startGuide;
        this.title = title;
        this.unlockButton = unlockButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MasterPasswordUnlockFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the screen view itself is returned; when
        // attachToParent is true it is added to parent by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.master_password_unlock_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MasterPasswordUnlockFragmentBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id holds the lookup in progress; every break leaves the block with id still set to the
        // failing view's id, which the code after the block turns into a name.
        missingId: {
            id = R.id.animated_image;
            // Each cast throws ClassCastException if the view found under that id is of another
            // class; for example, a plain ImageView under animated_image would fail here.
            LottieAnimationView animatedImage = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animatedImage == null) {
                break missingId;
            }

            id = R.id.animated_image_ghost;
            AppCompatImageView animatedImageGhost = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (animatedImageGhost == null) {
                break missingId;
            }

            id = R.id.bottom_guide;
            Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.content_guide;
            Guideline contentGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (contentGuide == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.password_edit_text;
            TextInputEditText passwordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.password_error;
            AppCompatTextView passwordError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (passwordError == null) {
                break missingId;
            }

            id = R.id.password_input_layout;
            TextInputLayout passwordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayout == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.title;
            // title only has to be some TextView, so any subclass under that id passes the cast.
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unlock_button;
            MaterialButton unlockButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (unlockButton == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; the constructor just stores
            // the references.
            return new MasterPasswordUnlockFragmentBinding((ConstraintLayout) rootView, animatedImage,
                    animatedImageGhost, bottomGuide, contentGuide, endGuide, passwordEditText, passwordError,
                    passwordInputLayout, startGuide, title, unlockButton);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message;
        // with several views absent, only the first in lookup order is reported, for example title
        // before unlock_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
