/*
 * Binds the team vault network error screen, rooted in a ConstraintLayout, to typed fields: a
 * title and description, an image, back and retry buttons, a divider view and four guidelines.
 * inflate builds the view tree from the layout resource and hands the root to bind. bind requires
 * all ten child lookups to succeed before constructing the holder, and the first missing view
 * aborts with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class SetupTeamVaultNetworkErrorScreenBinding {

    /**
     * Set from a cast in bind, so the root must be a ConstraintLayout; getRoot returns this
     * object.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton backButton;

    public final View bottomDivider;

    public final Guideline bottomGuide;

    public final TextView description;

    public final Guideline endGuide;

    public final MaterialButton retryButton;

    public final Guideline startGuide;

    public final AppCompatImageView successImage;

    public final TextView title;

    /**
     * Required here, unlike the top guide in the desktop promo binding, so it is never null once
     * bind returns.
     */
    public final Guideline topGuide;

    /**
     * Private, so instances only come from bind, with every reference already checked non-null.
     */
    private SetupTeamVaultNetworkErrorScreenBinding(ConstraintLayout rootView, MaterialButton backButton, View bottomDivider, Guideline bottomGuide, TextView description, Guideline endGuide, MaterialButton retryButton, Guideline startGuide, AppCompatImageView successImage, TextView title, Guideline topGuide) {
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

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SetupTeamVaultNetworkErrorScreenBinding bind(View rootView) {
        // id of the view being looked up; reported if that view is missing
        int id;
        // A failed lookup breaks out of this labeled block to the throw. id is assigned before
        // each lookup, so it carries the first missing one. If retry_button is absent, five
        // lookups pass first and the last four are skipped.
        missingId: {
            id = R.id.back_button;
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.bottom_guide;
            Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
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

            id = R.id.retry_button;
            MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.success_image;
            AppCompatImageView successImage = ViewBindings.findChildViewById(rootView, id);
            if (successImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_guide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            // The root cast runs only after all ten lookups, so a missing child is reported ahead
            // of a root of the wrong type, which throws ClassCastException.
            return new SetupTeamVaultNetworkErrorScreenBinding((ConstraintLayout) rootView, backButton,
                    bottomDivider, bottomGuide, description, endGuide, retryButton, startGuide,
                    successImage, title, topGuide);
        }
        // Turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SetupTeamVaultNetworkErrorScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from that
        // parent; the flag below decides whether it is added.
        View root = inflater.inflate(R.layout.setup_team_vault_network_error_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
