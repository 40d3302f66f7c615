/*
 * Binds the update-info screen with its logo inside a frame, a title, a description, a divider,
 * and install and logout buttons. inflate uses R.layout.update_info_fragment and passes the root
 * to bind. bind requires all seven child ids and only then casts the root to ConstraintLayout and
 * builds the binding. A missing view raises an exception naming its resource, so a returned
 * binding has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class UpdateInfoBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class with the divider id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialButton installUpdateButton;

    /**
     * The frame that holds the logo. updateLogo is looked up separately because the lookup
     * searches all descendants of the root, not only its direct children.
     */
    @NonNull
    public final FrameLayout logoLayout;

    @NonNull
    public final MaterialButton logoutButton;

    @NonNull
    public final AppCompatTextView updateDescriptionText;

    @NonNull
    public final ImageView updateLogo;

    @NonNull
    public final AppCompatTextView updateTitle;

    private UpdateInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                              @NonNull MaterialButton installUpdateButton,
                              @NonNull FrameLayout logoLayout,
                              @NonNull MaterialButton logoutButton,
                              @NonNull AppCompatTextView updateDescriptionText,
                              @NonNull ImageView updateLogo, @NonNull AppCompatTextView updateTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.installUpdateButton = installUpdateButton;
        this.logoLayout = logoLayout;
        this.logoutButton = logoutButton;
        this.updateDescriptionText = updateDescriptionText;
        this.updateLogo = updateLogo;
        this.updateTitle = updateTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and adds the root afterwards when asked; attachToParent true with
     * a null parent fails at parent.addView.
     */
    @NonNull
    public static UpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.update_info_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the seven ids in alphabetical order, keeping the current one in id. Example: with no
     * logout_button in the tree, the first three lookups pass, the fourth returns null, and the
     * error names logout_button. The root cast happens only in the final constructor call.
     */
    @NonNull
    public static UpdateInfoBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required child view.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.install_update_button;
            MaterialButton installUpdateButton = ViewBindings.findChildViewById(rootView, id);
            if (installUpdateButton == null) {
                break missingId;
            }

            id = R.id.logo_layout;
            FrameLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoLayout == null) {
                break missingId;
            }

            id = R.id.logout_button;
            MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.update_description_text;
            AppCompatTextView updateDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (updateDescriptionText == null) {
                break missingId;
            }

            id = R.id.update_logo;
            ImageView updateLogo = ViewBindings.findChildViewById(rootView, id);
            if (updateLogo == null) {
                break missingId;
            }

            id = R.id.update_title;
            AppCompatTextView updateTitle = ViewBindings.findChildViewById(rootView, id);
            if (updateTitle == null) {
                break missingId;
            }

            return new UpdateInfoBinding((ConstraintLayout) rootView, divider, installUpdateButton,
                    logoLayout, logoutButton, updateDescriptionText, updateLogo, updateTitle);
        }
        // Throws rather than returning null, so callers of bind and inflate can rely on a fully
        // populated binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
