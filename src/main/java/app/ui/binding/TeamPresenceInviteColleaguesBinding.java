/*
 * Binds a screen for inviting colleagues by email to typed view fields. inflate inflates the
 * screen layout, attaches it only on request and passes the root to bind. bind finds each child in
 * alphabetical order of id name, wraps the action_bar child in its own ToolbarBinding, and throws
 * with the resource name of the first view it cannot find. Every field is required, so all are
 * non-null once construction succeeds. The root has to be a ConstraintLayout, because bind casts
 * it after the lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

public final class TeamPresenceInviteColleaguesBinding {
  /**
   * ConstraintLayout because bind casts the root to it. getRoot returns it without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ToolbarBinding built from the action_bar child. It is constructed before any other
   * required child is checked.
   */
  @NonNull
  public final ToolbarBinding actionBar;

  @NonNull
  public final AppCompatTextView addAnotherEmailButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final Flow buttonsFlow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuide;

  /**
   * Project widget typed as ProgressButton. The lookup casts to that type, so the layout must use
   * it under send_invites_button.
   */
  @NonNull
  public final ProgressButton sendInvitesButton;

  @NonNull
  public final Guideline startGuide;

  /**
   * A LinearLayoutCompat despite its name, not a ConstraintLayout Flow helper; only buttonsFlow
   * has the Flow type.
   */
  @NonNull
  public final LinearLayoutCompat teamMembersEmailFlow;

  @NonNull
  public final Guideline topGuide;

  /**
   * Used only by bind after every reference has been checked. The constructor copies the arguments
   * into the fields.
   */
  private TeamPresenceInviteColleaguesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding actionBar, @NonNull AppCompatTextView addAnotherEmailButton,
      @NonNull AppBarLayout appBarLayout, @NonNull View bottomDivider,
      @NonNull ConstraintLayout bottomPanel1, @NonNull Flow buttonsFlow,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView contentScrollView,
      @NonNull TextView description, @NonNull Guideline endGuide,
      @NonNull ProgressButton sendInvitesButton, @NonNull Guideline startGuide,
      @NonNull LinearLayoutCompat teamMembersEmailFlow, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addAnotherEmailButton = addAnotherEmailButton;
    this.appBarLayout = appBarLayout;
    this.bottomDivider = bottomDivider;
    this.bottomPanel = bottomPanel1;
    this.buttonsFlow = buttonsFlow;
    this.contentLayout = contentLayout;
    this.contentScrollView = contentScrollView;
    this.description = description;
    this.endGuide = endGuide;
    this.sendInvitesButton = sendInvitesButton;
    this.startGuide = startGuide;
    this.teamMembersEmailFlow = teamMembersEmailFlow;
    this.topGuide = topGuide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamPresenceInviteColleaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only provides layout params. Adding to parent is
    // done below when requested.
    View root = inflater.inflate(R.layout.team_presence_invite_colleagues_screen, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after attaching, so a failing bind leaves the screen already added to parent.
    return bind(root);
  }

  @NonNull
  public static TeamPresenceInviteColleaguesBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id records the last required id queried. Breaking out of the block leaves that value for
    // naming the missing view.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs at this point, before add_another_email_button and the later
      // children are checked.
      ToolbarBinding binding_actionBar = ToolbarBinding.bind(actionBar);

      id = R.id.add_another_email_button;
      AppCompatTextView addAnotherEmailButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addAnotherEmailButton == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.buttons_flow;
      Flow buttonsFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlow == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      // Checks follow alphabetical order. For example, with both send_invites_button and top_guide
      // missing, send_invites_button is reported because it comes first.
      id = R.id.send_invites_button;
      ProgressButton sendInvitesButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (sendInvitesButton == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.team_members_email_flow;
      LinearLayoutCompat teamMembersEmailFlow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (teamMembersEmailFlow == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all children are found. A missing child
      // therefore takes precedence over a wrong root type.
      return new TeamPresenceInviteColleaguesBinding((ConstraintLayout) rootView, binding_actionBar,
          addAnotherEmailButton, appBarLayout, bottomDivider, bottomPanel, buttonsFlow,
          contentLayout, contentScrollView, description, endGuide, sendInvitesButton, startGuide,
          teamMembersEmailFlow, topGuide);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in id/top_guide
    // when the top guide is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException, so bind either returns a fully populated
    // binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
