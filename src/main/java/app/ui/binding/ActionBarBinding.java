/*
 * Binds an action bar layout whose root is a ConstraintLayout. bind looks up the back button, its
 * arrow button and the title under the given root view, in that order, and stores them in public
 * final fields. If any lookup returns null, no binding is built and a NullPointerException names
 * the first absent id. There is no inflate method, so callers inflate the layout themselves and
 * pass its root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ToolbarImageButtonWithOvalRipple;

public final class ActionBarBinding {
    public final MaterialButton actionBarBackButton;
    public final ToolbarImageButtonWithOvalRipple actionBarBackButtonArrow;
    public final AppCompatTextView actionBarTitle;
    private final ConstraintLayout root;

    private ActionBarBinding(ConstraintLayout root, MaterialButton actionBarBackButton, ToolbarImageButtonWithOvalRipple actionBarBackButtonArrow, AppCompatTextView actionBarTitle) {
        this.root = root;
        this.actionBarBackButton = actionBarBackButton;
        this.actionBarBackButtonArrow = actionBarBackButtonArrow;
        this.actionBarTitle = actionBarTitle;
    }

    /**
     * The nested null checks mean a later view is searched only once the earlier ones are found.
     * The final cast of rootView to ConstraintLayout throws ClassCastException if the root is some
     * other type.
     */
    public static ActionBarBinding bind(View rootView) {
        // 'id' always holds the id of the last looked-up view for the error message.
        int id = R.id.action_bar_back_button;
        MaterialButton actionBarBackButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionBarBackButton != null) {
            id = R.id.action_bar_back_button_arrow;
            ToolbarImageButtonWithOvalRipple actionBarBackButtonArrow = (ToolbarImageButtonWithOvalRipple) ViewBindings.findChildViewById(rootView, id);
            if (actionBarBackButtonArrow != null) {
                id = R.id.action_bar_title;
                AppCompatTextView actionBarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (actionBarTitle != null) {
                    return new ActionBarBinding((ConstraintLayout) rootView, actionBarBackButton, actionBarBackButtonArrow, actionBarTitle);
                }
            }
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // shows a readable id instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
