/*
 * Binds a TextInputEditText and a TextInputLayout from the
 * setup_team_vault_invite_colleague_component layout to final fields. inflate builds the tree and
 * hands the root to bind. bind requires both ids and throws NullPointerException naming the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class SetupTeamVaultInviteColleagueBinding {
    private final ConstraintLayout rootView;

    public final TextInputEditText teamMemberEmailInputField;

    public final TextInputLayout teamMemberEmailInputLayout;

    private SetupTeamVaultInviteColleagueBinding(ConstraintLayout rootView,
                                                 TextInputEditText teamMemberEmailInputField,
                                                 TextInputLayout teamMemberEmailInputLayout) {
        this.rootView = rootView;
        this.teamMemberEmailInputField = teamMemberEmailInputField;
        this.teamMemberEmailInputLayout = teamMemberEmailInputLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SetupTeamVaultInviteColleagueBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens below when requested, and
        // a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.setup_team_vault_invite_colleague_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SetupTeamVaultInviteColleagueBinding bind(View rootView) {
        int id;
        missingId: {
            // Both views are searched from the root, so the edit text is found whether or not it
            // sits inside the layout; it is checked first, so it is the one named when both are
            // absent.
            id = R.id.team_member_email_input_field;
            TextInputEditText teamMemberEmailInputField = ViewBindings.findChildViewById(rootView, id);
            if (teamMemberEmailInputField == null) {
                break missingId;
            }

            id = R.id.team_member_email_input_layout;
            TextInputLayout teamMemberEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (teamMemberEmailInputLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new SetupTeamVaultInviteColleagueBinding((ConstraintLayout) rootView,
                    teamMemberEmailInputField, teamMemberEmailInputLayout);
        }
        // The message uses the resource name, not the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
