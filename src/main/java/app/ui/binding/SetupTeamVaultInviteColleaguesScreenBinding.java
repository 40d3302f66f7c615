/*
 * Gives typed access to every view in the setup_team_vault_invite_colleagues_screen layout: an app
 * bar with an included toolbar, a scrolling content area holding a container of email rows and a
 * button for adding another row, and a bottom panel with a progress-style send button. inflate
 * builds the view tree and, if asked, attaches it to the parent. It then hands the root to bind,
 * which looks up all fifteen child views by ID and stops at the first one that is missing. The
 * included toolbar is wrapped in its own ToolbarBinding before the remaining views are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

import androidx.viewbinding.ViewBindings;

public final class SetupTeamVaultInviteColleaguesScreenBinding {
    /**
     * The layout root, reachable only through getRoot. bind sets it by casting the view it
     * received.
     */
    private final ConstraintLayout rootView;

    /**
     * Nested binding built from the include's root view, so the toolbar's own children are reached
     * through it rather than through this class.
     */
    public final ToolbarBinding actionBar;

    public final androidx.appcompat.widget.AppCompatTextView addAnotherEmailButton;

    public final AppBarLayout appBarLayout;

    public final View bottomDivider;

    public final ConstraintLayout bottomPanel;

    public final Flow buttonsFlow;

    public final ConstraintLayout contentLayout;

    public final NestedScrollView contentScrollView;

    public final TextView description;

    public final Guideline endGuide;

    /**
     * Typed as the app's ProgressButton widget. bind succeeds only if the view found under
     * send_invites_button is assignable to that type.
     */
    public final ProgressButton sendInvitesButton;

    public final TextView setupStepInfo;

    public final Guideline startGuide;

    /**
     * A LinearLayoutCompat container looked up under team_members_email_flow. Only the container
     * is bound here, so any rows it holds are not fields of this class.
     */
    public final LinearLayoutCompat teamMembersEmailFlow;

    public final Guideline topGuide;

    private SetupTeamVaultInviteColleaguesScreenBinding(
            ConstraintLayout rootView,
            ToolbarBinding actionBar,
            androidx.appcompat.widget.AppCompatTextView addAnotherEmailButton,
            AppBarLayout appBarLayout,
            View bottomDivider,
            ConstraintLayout bottomPanel,
            Flow buttonsFlow,
            ConstraintLayout contentLayout,
            NestedScrollView contentScrollView,
            TextView description,
            Guideline endGuide,
            ProgressButton sendInvitesButton,
            TextView setupStepInfo,
            Guideline startGuide,
            LinearLayoutCompat teamMembersEmailFlow,
            Guideline topGuide
    ) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.addAnotherEmailButton = addAnotherEmailButton;
        this.appBarLayout = appBarLayout;
        this.bottomDivider = bottomDivider;
        this.bottomPanel = bottomPanel;
        this.buttonsFlow = buttonsFlow;
        this.contentLayout = contentLayout;
        this.contentScrollView = contentScrollView;
        this.description = description;
        this.endGuide = endGuide;
        this.sendInvitesButton = sendInvitesButton;
        this.setupStepInfo = setupStepInfo;
        this.startGuide = startGuide;
        this.teamMembersEmailFlow = teamMembersEmailFlow;
        this.topGuide = topGuide;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks the views in the order listed and throws NullPointerException naming the first absent
     * ID. A missing view therefore never reaches the constructor as null.
     */
    public static SetupTeamVaultInviteColleaguesScreenBinding bind(View rootView) {
        int id;
        // Each lookup assigns id before searching, so after a break, id identifies the failing
        // view for the message below.
        missingId:
        {
            id = R.id.action_bar;
            View action_bar = ViewBindings.findChildViewById(rootView, id);
            if (action_bar == null) {
                break missingId;
            }

            // The nested bind runs only after action_bar has passed its null check, and it does
            // not change id.
            ToolbarBinding actionBar = ToolbarBinding.bind(action_bar);

            // id is assigned on its own line here because the lookup's declaration is split over
            // two lines. The effect is the same as the inline id = form used further down.
            id = R.id.add_another_email_button;
            androidx.appcompat.widget.AppCompatTextView addAnotherEmailButton =
                    ViewBindings.findChildViewById(rootView, id);
            if (addAnotherEmailButton == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            View bottomDivider = ViewBindings.findChildViewById(rootView, id = R.id.bottom_divider);
            if (bottomDivider == null) {
                break missingId;
            }

            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id = R.id.bottom_panel);
            if (bottomPanel == null) {
                break missingId;
            }

            Flow buttonsFlow = ViewBindings.findChildViewById(rootView, id = R.id.buttons_flow);
            if (buttonsFlow == null) {
                break missingId;
            }

            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id = R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }

            NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id = R.id.content_scroll_view);
            if (contentScrollView == null) {
                break missingId;
            }

            TextView description = ViewBindings.findChildViewById(rootView, id = R.id.description);
            if (description == null) {
                break missingId;
            }

            Guideline endGuide = ViewBindings.findChildViewById(rootView, id = R.id.end_guide);
            if (endGuide == null) {
                break missingId;
            }

            ProgressButton sendInvitesButton = ViewBindings.findChildViewById(rootView, id = R.id.send_invites_button);
            if (sendInvitesButton == null) {
                break missingId;
            }

            TextView setupStepInfo = ViewBindings.findChildViewById(rootView, id = R.id.setup_step_info);
            if (setupStepInfo == null) {
                break missingId;
            }

            Guideline startGuide = ViewBindings.findChildViewById(rootView, id = R.id.start_guide);
            if (startGuide == null) {
                break missingId;
            }

            LinearLayoutCompat teamMembersEmailFlow = ViewBindings.findChildViewById(rootView, id = R.id.team_members_email_flow);
            if (teamMembersEmailFlow == null) {
                break missingId;
            }

            Guideline topGuide = ViewBindings.findChildViewById(rootView, id = R.id.top_guide);
            if (topGuide == null) {
                break missingId;
            }

            // Reaching this return means all fifteen lookups succeeded. The cast requires the root
            // passed to bind to be a ConstraintLayout; any other root raises ClassCastException
            // here rather than NullPointerException.
            return new SetupTeamVaultInviteColleaguesScreenBinding(
                    (ConstraintLayout) rootView,
                    actionBar,
                    addAnotherEmailButton,
                    appBarLayout,
                    bottomDivider,
                    bottomPanel,
                    buttonsFlow,
                    contentLayout,
                    contentScrollView,
                    description,
                    endGuide,
                    sendInvitesButton,
                    setupStepInfo,
                    startGuide,
                    teamMembersEmailFlow,
                    topGuide
            );
        }
        // Produces a message such as the missing view's full resource name appended to the fixed
        // prefix. For example, if bottom_panel is absent, the message names bottom_panel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and returns its binding. When attachToParent is true, the new root is
     * added as the parent's last child before binding.
     */
    public static SetupTeamVaultInviteColleaguesScreenBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passes parent so the inflater can build layout params for it, but passes false for
        // attaching so that inflate returns the layout's own root instead of the parent. bind
        // needs that layout root, not the parent.
        View root = inflater.inflate(R.layout.setup_team_vault_invite_colleagues_screen, parent, false);
        if (attachToParent) {
            // Attaching is done by hand, after inflation and before bind. If bind then throws, the
            // view has already been added to the parent.
            parent.addView(root);
        }
        // Any missing child surfaces here as the NullPointerException thrown by bind.
        return bind(root);
    }
}
