/*
 * Binds an already-inflated toolbar view: bind looks up the back button and then the title under
 * the given root and stores both with the root cast to ConstraintLayout. With no inflate here,
 * callers pass a view built elsewhere, and a missing child ends in an exception naming its id.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ToolbarImageButtonWithOvalRipple;

import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
    private final ConstraintLayout rootView;
    public final ToolbarImageButtonWithOvalRipple backButton;
    public final AppCompatTextView title;
    private ToolbarBinding(
        ConstraintLayout rootView,
        ToolbarImageButtonWithOvalRipple backButton,
        AppCompatTextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
    }

    public static ToolbarBinding bind(View rootView) {
        int id;
        // If the back button is missing, id still holds action_bar_back_button at the break and
        // the title is never looked up.
        missingId: {
            id = R.id.action_bar_back_button;
            ToolbarImageButtonWithOvalRipple backButton =
                (ToolbarImageButtonWithOvalRipple) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.action_bar_title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ToolbarBinding((ConstraintLayout) rootView, backButton, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
