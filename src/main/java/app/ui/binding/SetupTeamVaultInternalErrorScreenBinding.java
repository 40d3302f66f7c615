/*
 * Binds the setup_team_vault_internal_error_screen layout to typed fields: back and retry buttons,
 * a divider, title and description text, an image and four guidelines. inflate builds the tree and
 * calls bind, which resolves all ten children by id in one fixed order and gives them to the
 * private constructor. A missing child ends bind with a NullPointerException that names its id, so
 * callers never see a partly filled binding.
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

/**
 * Fields are final and set only by the private constructor, which only bind calls.
 */
public final class SetupTeamVaultInternalErrorScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backButton;

    /**
     * Declared as a plain View, so whatever widget carries bottom_divider in the layout is
     * accepted without a cast.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final TextView description;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final Guideline startGuide;

    /**
     * Bound as AppCompatImageView; the layout must use that class or a subclass under
     * success_image, otherwise the cast in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView successImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final Guideline topGuide;

    private SetupTeamVaultInternalErrorScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backButton, @NonNull View bottomDivider,
            @NonNull Guideline bottomGuide, @NonNull TextView description,
            @NonNull Guideline endGuide, @NonNull MaterialButton retryButton,
            @NonNull Guideline startGuide, @NonNull AppCompatImageView successImage,
            @NonNull TextView title, @NonNull Guideline topGuide) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomDivider = bottomDivider;
        this.bottomGuide = bottomGuide;
        this.description = description;
        this.endGuide = endGuide;
        this.retryButton = retryButton;
        this.startGuide = startGuide;
        this.successImage = successImage;
        this.title = title;
        this.topGuide = topGuide;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflating against parent without attaching lets the inflater derive layout params from it.
     * Attaching happens afterwards only if attachToParent is true, which then needs a non-null
     * parent.
     */
    @NonNull
    public static SetupTeamVaultInternalErrorScreenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setup_team_vault_internal_error_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id before searching, so the value left in id after a break names the
     * first child that is missing.
     */
    @NonNull
    public static SetupTeamVaultInternalErrorScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            // The only lookup with no cast, matching the plain View type of the field.
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.bottom_guide;
            Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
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

            id = R.id.retry_button;
            MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.success_image;
            AppCompatImageView successImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (successImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_guide;
            Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, so a root of another type throws
            // ClassCastException after all ten children have been found.
            return new SetupTeamVaultInternalErrorScreenBinding((ConstraintLayout) rootView,
                    backButton, bottomDivider, bottomGuide, description, endGuide, retryButton,
                    startGuide, successImage, title, topGuide);
        }
        // Example: if retry_button alone is missing, back_button through end_guide are found, the
        // break happens with id equal to R.id.retry_button, and the message carries that resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
