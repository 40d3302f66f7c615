/*
 * Wraps a password strength check view tree that the caller has already inflated. bind is its only
 * entry point, and the root can be reached through the public containerLayout field. bind looks up
 * eight required children by id: the breach-check label, the breach progress bar, label and
 * layout, the strength bar and its Flow, and the suggestion and warning texts. It throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.PasswordStrengthBar;

import androidx.viewbinding.ViewBindings;

public final class PasswordStrengthCheckBinding {

    private final ConstraintLayout rootLayout;

    public final AppCompatTextView breachCheckLabel;

    public final ProgressBar breachProgressBar;

    public final AppCompatTextView breachProgressLabel;

    public final LinearLayout breachProgressLayout;

    /**
     * PasswordStrengthBar is a project widget; bind requires the view at password_strength_bar to
     * be of that class.
     */
    public final PasswordStrengthBar strengthBar;

    /**
     * Flow is a ConstraintLayout virtual helper that arranges the views it references; it is still
     * a view with an id, so bind can find it.
     */
    public final Flow strengthFlow;

    public final ConstraintLayout containerLayout;

    public final AppCompatTextView suggestionText;

    public final AppCompatTextView warningText;

    private PasswordStrengthCheckBinding(
        ConstraintLayout rootLayout,
        AppCompatTextView breachCheckLabel,
        ProgressBar breachProgressBar,
        AppCompatTextView breachProgressLabel,
        LinearLayout breachProgressLayout,
        PasswordStrengthBar strengthBar,
        Flow strengthFlow,
        ConstraintLayout containerLayout,
        AppCompatTextView suggestionText,
        AppCompatTextView warningText
    ) {
        this.rootLayout = rootLayout;
        this.breachCheckLabel = breachCheckLabel;
        this.breachProgressBar = breachProgressBar;
        this.breachProgressLabel = breachProgressLabel;
        this.breachProgressLayout = breachProgressLayout;
        this.strengthBar = strengthBar;
        this.strengthFlow = strengthFlow;
        this.containerLayout = containerLayout;
        this.suggestionText = suggestionText;
        this.warningText = warningText;
    }

    public static PasswordStrengthCheckBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.check_password_breach;
            // Field names differ from the ids here: check_password_breach fills breachCheckLabel,
            // and the password_breach_* and password_strength_* views fill the breach* and
            // strength* fields.
            AppCompatTextView checkPasswordBreach = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkPasswordBreach == null) { break missingId; }

            id = R.id.password_breach_progress_bar;
            ProgressBar passwordBreachProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (passwordBreachProgressBar == null) { break missingId; }

            id = R.id.password_breach_progress_label;
            AppCompatTextView passwordBreachProgressLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (passwordBreachProgressLabel == null) { break missingId; }

            id = R.id.password_breach_progress_layout;
            LinearLayout passwordBreachProgressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (passwordBreachProgressLayout == null) { break missingId; }

            id = R.id.password_strength_bar;
            PasswordStrengthBar passwordStrengthBar = (PasswordStrengthBar) ViewBindings.findChildViewById(rootView, id);
            if (passwordStrengthBar == null) { break missingId; }

            id = R.id.password_strength_flow;
            Flow passwordStrengthFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (passwordStrengthFlow == null) { break missingId; }

            // The root is cast after six lookups. A wrong root type therefore surfaces only when
            // those six children exist, and it raises ClassCastException, not the missing-view
            // error.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.suggestion;
            AppCompatTextView suggestion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (suggestion == null) { break missingId; }

            id = R.id.warning;
            AppCompatTextView warning = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (warning == null) { break missingId; }

            // Argument order must match the constructor: containerLayout comes first as the
            // private root and again in eighth position as the public field.
            return new PasswordStrengthCheckBinding(containerLayout, checkPasswordBreach, passwordBreachProgressBar,
                    passwordBreachProgressLabel, passwordBreachProgressLayout, passwordStrengthBar, passwordStrengthFlow,
                    containerLayout, suggestion, warning);
        }
        // Example: if only warning is absent, all seven earlier checks pass, id is left at
        // R.id.warning, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
