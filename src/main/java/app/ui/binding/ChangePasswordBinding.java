/*
 * Holds a direct reference to each required view of the change password layout, so callers never
 * look those views up again. inflate builds the view tree from R.layout.change_password and hands
 * its root to bind. bind finds each child by id and wraps the action bar and password strength
 * sections in their own bindings. It then passes everything to the private constructor. Since bind
 * is the constructor's only caller and returns only after every lookup succeeds, each public field
 * of an instance refers to a real view; an absent id ends in a NullPointerException that names it.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

/**
 * This class allows access to the views of the change password screen without looking them up
 * in the view hierarchy again; every required view is checked when binding.
 */
public final class ChangePasswordBinding {
    /**
     * The layout's root, the same object bind received; it stays private and is reached only
     * through getRootView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding over the view found under R.id.action_bar, not a view itself; the action
     * bar's children are reached through its own fields.
     */
    @NonNull
    public final ActionBarBinding appBar;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final Guideline contentGuide;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProgressButton continueButton;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextInputEditText newPasswordEditText;

    @NonNull
    public final TextInputLayout newPasswordInputLayout;

    @NonNull
    public final TextInputEditText oldPasswordEditText;

    @NonNull
    public final TextInputLayout oldPasswordInputLayout;

    /**
     * A nested binding that PasswordStrengthBinding.bind built over the view with id
     * R.id.passphrase_strength_section.
     */
    @NonNull
    public final PasswordStrengthBinding passphraseStrengthSection;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, and only after every argument has passed its null
     * check.
     */
    private ChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding appBar,
                                 @NonNull Guideline bottomGuide, @NonNull Guideline contentGuide,
                                 @NonNull ConstraintLayout contentLayout, @NonNull ProgressButton continueButton,
                                 @NonNull Guideline endGuide, @NonNull AppCompatImageView image,
                                 @NonNull TextInputEditText newPasswordEditText, @NonNull TextInputLayout newPasswordInputLayout,
                                 @NonNull TextInputEditText oldPasswordEditText, @NonNull TextInputLayout oldPasswordInputLayout,
                                 @NonNull PasswordStrengthBinding passphraseStrengthSection, @NonNull Guideline startGuide,
                                 @NonNull TextView title) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomGuide = bottomGuide;
        this.contentGuide = contentGuide;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.endGuide = endGuide;
        this.image = image;
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordInputLayout = newPasswordInputLayout;
        this.oldPasswordEditText = oldPasswordEditText;
        this.oldPasswordInputLayout = oldPasswordInputLayout;
        this.passphraseStrengthSection = passphraseStrengthSection;
        this.startGuide = startGuide;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so LayoutInflater returns the layout's own root rather
     * than parent, while parent still supplies the layout parameters. The root is added by hand
     * only when attachToParent is set, which needs a non-null parent. In both cases bind checks
     * the result.
     */
    @NonNull
    @SuppressWarnings("InflateParams")
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangePasswordBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Labeled block: each break jumps past the return to the code after the block, where id
        // still holds the resource whose lookup just failed. For example, if both bottom_guide and
        // title are absent, the break after bottom_guide fires first and only that name is
        // reported.
        missingId: {
            id = R.id.action_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            // A null action bar does not break; it skips the whole if body, which also leads to
            // the code after the block with id still set to R.id.action_bar.
            if (appBar != null) {
                // ActionBarBinding.bind runs before any later lookup, so anything it throws
                // surfaces ahead of a check on bottom_guide or any view after it.
                ActionBarBinding binding_appBar = ActionBarBinding.bind(appBar);
                id = R.id.bottom_guide;
                // findChildViewById infers the target type from the assignment, so a view that has
                // this id but is not a Guideline fails with ClassCastException here, not with the
                // missing-view message.
                Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
                if (bottomGuide == null) {
                    break missingId;
                }

                id = R.id.content_guide;
                Guideline contentGuide = ViewBindings.findChildViewById(rootView, id);
                if (contentGuide == null) {
                    break missingId;
                }

                id = R.id.content_layout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout == null) {
                    break missingId;
                }

                id = R.id.continue_button;
                ProgressButton continueButton = ViewBindings.findChildViewById(rootView, id);
                if (continueButton == null) {
                    break missingId;
                }

                id = R.id.end_guide;
                Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
                if (endGuide == null) {
                    break missingId;
                }

                id = R.id.image;
                AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image == null) {
                    break missingId;
                }

                id = R.id.new_password_edit_text;
                TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
                if (newPasswordEditText == null) {
                    break missingId;
                }

                id = R.id.new_password_input_layout;
                TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (newPasswordInputLayout == null) {
                    break missingId;
                }

                id = R.id.old_password_edit_text;
                TextInputEditText oldPasswordEditText = ViewBindings.findChildViewById(rootView, id);
                if (oldPasswordEditText == null) {
                    break missingId;
                }

                id = R.id.old_password_input_layout;
                TextInputLayout oldPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (oldPasswordInputLayout == null) {
                    break missingId;
                }

                id = R.id.passphrase_strength_section;
                View passphraseStrengthSection = ViewBindings.findChildViewById(rootView, id);
                if (passphraseStrengthSection == null) {
                    break missingId;
                }
                // The strength section is wrapped only after its null check, so
                // PasswordStrengthBinding.bind never receives null from this call.
                PasswordStrengthBinding binding_passphraseStrengthSection = PasswordStrengthBinding.bind(passphraseStrengthSection);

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

                // The cast requires the given root to be a ConstraintLayout; any other root type
                // throws ClassCastException here, after all lookups have succeeded.
                return new ChangePasswordBinding((ConstraintLayout) rootView, binding_appBar, bottomGuide,
                        contentGuide, contentLayout, continueButton, endGuide, image, newPasswordEditText,
                        newPasswordInputLayout, oldPasswordEditText, oldPasswordInputLayout,
                        binding_passphraseStrengthSection, startGuide, title);
            }
        }
        // getResourceName returns the full package:type/entry name, so a missing title shows up in
        // the message as ending with id/title. This String shares a name with the block label,
        // which Java allows because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Every absent view is reported as a NullPointerException, so callers see one exception
        // type whichever view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
