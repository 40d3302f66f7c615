/*
 * Wraps an existing view tree that holds a back button and a title. bind looks up both children by
 * id, and only when both exist does it pass them with the root to the private constructor, so
 * every instance holds non-null references. A missing child stops binding with a
 * NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ToolbarImageButtonWithOvalRipple;

import androidx.viewbinding.ViewBindings;

public final class ActionBarBinding2 {
    private final ConstraintLayout rootView;

    public final ToolbarImageButtonWithOvalRipple backButton;

    public final AppCompatTextView titleText;

    private ActionBarBinding2(ConstraintLayout rootView, ToolbarImageButtonWithOvalRipple backButton,
            AppCompatTextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout whose descendants carry both ids. A root of another
     * class fails the final cast with ClassCastException, and a child of the wrong class fails its
     * own cast.
     */
    public static ActionBarBinding2 bind(View rootView) {
        int id;
        missingId: { // left with the id of the first view that is not found
            id = R.id.action_bar_back_button;
            ToolbarImageButtonWithOvalRipple backButton =
                    (ToolbarImageButtonWithOvalRipple) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.action_bar_title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ActionBarBinding2((ConstraintLayout) rootView, backButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
