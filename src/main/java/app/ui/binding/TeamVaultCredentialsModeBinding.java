/*
 * Binds the team vault credentials mode setup screen: a ConstraintLayout root with sixteen
 * required children. Among them are an included toolbar bound through ToolbarBinding, a RadioGroup
 * with personal and shared MaterialRadioButton options, next and do-it-later buttons, a bottom
 * panel and four guidelines. inflate turns the layout resource into a view and passes it to bind,
 * which checks the ids in alphabetical order. The first id that is not found ends bind with a
 * NullPointerException naming it, so a binding exists only when every child was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class TeamVaultCredentialsModeBinding {

    private final ConstraintLayout rootLayout;

    /**
     * A nested binding object, built by ToolbarBinding.bind from the view with id action_bar, and
     * not a view itself.
     */
    public final ToolbarBinding actionBar;

    public final AppBarLayout appBar;

    /**
     * Typed as a plain View, so any view class at bottom_divider is accepted without a cast.
     */
    public final View bottomDivider;

    public final Guideline bottomGuide;

    public final ConstraintLayout bottomPanel;

    public final Flow buttonsFlow;

    /**
     * Looked up by credentials_mode_container; personal_credentials and shared_credentials are
     * also bound as separate fields.
     */
    public final RadioGroup credentialsModeGroup;

    /**
     * Filled from the id description; the field name adds a Text suffix.
     */
    public final TextView descriptionText;

    public final MaterialButton doItLaterButton;

    public final Guideline endGuide;

    public final MaterialButton nextButton;

    public final MaterialRadioButton personalCredentialsButton;

    public final TextView setupStepInfo;

    public final MaterialRadioButton sharedCredentialsButton;

    public final Guideline startGuide;

    public final Guideline topGuide;

    private TeamVaultCredentialsModeBinding(
        ConstraintLayout rootLayout,
        ToolbarBinding actionBar,
        AppBarLayout appBar,
        View bottomDivider,
        Guideline bottomGuide,
        ConstraintLayout bottomPanel,
        Flow buttonsFlow,
        RadioGroup credentialsModeGroup,
        TextView descriptionText,
        MaterialButton doItLaterButton,
        Guideline endGuide,
        MaterialButton nextButton,
        MaterialRadioButton personalCredentialsButton,
        TextView setupStepInfo,
        MaterialRadioButton sharedCredentialsButton,
        Guideline startGuide,
        Guideline topGuide
    ) {
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.appBar = appBar;
        this.bottomDivider = bottomDivider;
        this.bottomGuide = bottomGuide;
        this.bottomPanel = bottomPanel;
        this.buttonsFlow = buttonsFlow;
        this.credentialsModeGroup = credentialsModeGroup;
        this.descriptionText = descriptionText;
        this.doItLaterButton = doItLaterButton;
        this.endGuide = endGuide;
        this.nextButton = nextButton;
        this.personalCredentialsButton = personalCredentialsButton;
        this.setupStepInfo = setupStepInfo;
        this.sharedCredentialsButton = sharedCredentialsButton;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
    }

    public static TeamVaultCredentialsModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView keeps the parent's layout parameters on
        // the root while honouring attachToParent; parent must be non-null when that flag is true.
        View view = inflater.inflate(R.layout.setup_team_vault_credentials_mode_screen, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static TeamVaultCredentialsModeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.action_bar;
            // action_bar is first found as a plain View, so if it is absent this block reports
            // action_bar. Only a found view is passed to ToolbarBinding.bind, and any exception
            // thrown inside that call propagates from there instead of reaching the message below.
            View actionBarView = ViewBindings.findChildViewById(rootView, id);
            if (actionBarView == null) { break missingId; }
            ToolbarBinding actionBar = ToolbarBinding.bind(actionBarView);

            id = R.id.app_bar_layout;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) { break missingId; }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) { break missingId; }

            id = R.id.bottom_guide;
            Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) { break missingId; }

            id = R.id.bottom_panel;
            // bottom_panel is a ConstraintLayout of its own; it must be a descendant of the root
            // for this lookup to find it.
            ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) { break missingId; }

            id = R.id.buttons_flow;
            // Flow is a ConstraintLayout helper that positions the views it references; it is
            // looked up like any other child.
            Flow buttonsFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (buttonsFlow == null) { break missingId; }

            id = R.id.credentials_mode_container;
            RadioGroup credentialsModeGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (credentialsModeGroup == null) { break missingId; }

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) { break missingId; }

            id = R.id.do_it_later_button;
            MaterialButton doItLaterButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (doItLaterButton == null) { break missingId; }

            id = R.id.end_guide;
            Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) { break missingId; }

            id = R.id.next_button;
            MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) { break missingId; }

            id = R.id.personal_credentials;
            MaterialRadioButton personalCredentialsButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (personalCredentialsButton == null) { break missingId; }

            id = R.id.setup_step_info;
            TextView setupStepInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (setupStepInfo == null) { break missingId; }

            id = R.id.shared_credentials;
            MaterialRadioButton sharedCredentialsButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (sharedCredentialsButton == null) { break missingId; }

            id = R.id.start_guide;
            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) { break missingId; }

            id = R.id.top_guide;
            Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) { break missingId; }

            // The root cast runs only after all sixteen lookups succeed, so a root of the wrong
            // type raises ClassCastException at this point.
            return new TeamVaultCredentialsModeBinding((ConstraintLayout) rootView, actionBar, appBar, bottomDivider, bottomGuide,
                    bottomPanel, buttonsFlow, credentialsModeGroup, description, doItLaterButton, endGuide, nextButton,
                    personalCredentialsButton, setupStepInfo, sharedCredentialsButton, startGuide, topGuide);
        }
        // Example: if app_bar_layout and top_guide are both absent, the app_bar_layout check
        // breaks first, after action_bar has already been bound, and the message names
        // app_bar_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
