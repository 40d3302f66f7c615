/*
 * Binds the children of the new_crypto_checking_setup layout to typed fields, so callers can use
 * them without repeated lookups. Callers either call inflate, which inflates the layout and passes
 * its root to bind, or call bind on a root they already have. bind looks up each required child in
 * a fixed order, and the private constructor only stores what bind found. A missing child ends
 * bind with a NullPointerException that names that view's resource, so a returned binding always
 * holds every child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.server.auditor.ssh.client.R;

public final class CryptoCheckingSetupBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backgroundCircleGradient;

    @NonNull
    public final View centerAnchor;

    @NonNull
    public final ProgressWheel checkingProgress;

    @NonNull
    public final MaterialButton doItLaterButton;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final SimpleDraweeView successImage;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Private, so the only way to get an instance is through bind, which checks every reference
     * before calling it.
     */
    private CryptoCheckingSetupBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View backgroundCircleGradient,
        @NonNull View centerAnchor,
        @NonNull ProgressWheel checkingProgress,
        @NonNull MaterialButton doItLaterButton,
        @NonNull Guideline guideline,
        @NonNull SimpleDraweeView successImage,
        @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.backgroundCircleGradient = backgroundCircleGradient;
        this.centerAnchor = centerAnchor;
        this.checkingProgress = checkingProgress;
        this.doItLaterButton = doItLaterButton;
        this.guideline = guideline;
        this.successImage = successImage;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CryptoCheckingSetupBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and set before each lookup, so after a break it still
        // holds the id of the view that was not found.
        int id;
        missingId: {
        id = R.id.background_circle_gradient;
        // findChildViewById is generic, so the result is cast to the declared type on assignment;
        // a view with this id but of another type fails with ClassCastException, not with the
        // missing-view message.
        View backgroundCircleGradient = ViewBindings.findChildViewById(rootView, id);
        if (backgroundCircleGradient == null) {
            break missingId;
        }

        id = R.id.center_anchor;
        View centerAnchor = ViewBindings.findChildViewById(rootView, id);
        if (centerAnchor == null) {
            break missingId;
        }

        id = R.id.checking_progress;
        ProgressWheel checkingProgress = ViewBindings.findChildViewById(rootView, id);
        if (checkingProgress == null) {
            break missingId;
        }

        id = R.id.do_it_later_button;
        MaterialButton doItLaterButton = ViewBindings.findChildViewById(rootView, id);
        if (doItLaterButton == null) {
            break missingId;
        }

        // The layout id guide1 fills the field named guideline, so renaming the field does not
        // change which view is found.
        id = R.id.guide1;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
            break missingId;
        }

        id = R.id.success_image;
        SimpleDraweeView successImage = ViewBindings.findChildViewById(rootView, id);
        if (successImage == null) {
            break missingId;
        }

        id = R.id.title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
        // root is not a ConstraintLayout.
        return new CryptoCheckingSetupBinding((ConstraintLayout) rootView, backgroundCircleGradient,
            centerAnchor, checkingProgress, doItLaterButton, guideline, successImage, titleText);
        }
        // Example: if do_it_later_button is absent, the break leaves id at
        // R.id.do_it_later_button, and getResourceName expands it to its full
        // package:id/do_it_later_button form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CryptoCheckingSetupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach set to false, so the parent only supplies layout
        // params, and the view is added explicitly afterwards; passing true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.new_crypto_checking_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
