/*
 * Holds typed references to the views of the team presence screen layout, including a nested
 * toolbar binding. inflate creates the layout and hands it to bind. bind resolves each required
 * child by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find; otherwise the private constructor stores all of them. getRoot returns the root
 * ConstraintLayout so it can be set as content or added to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.server.auditor.ssh.client.R;

public final class TeamPresenceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the included toolbar view, so the toolbar's children are reached
   * through actionBar rather than directly on this class.
   */
  @NonNull
  public final ToolbarBinding actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final RecyclerView teamMembersPresence;

  private TeamPresenceBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding actionBar,
      @NonNull AppBarLayout appBarLayout, @NonNull Guideline bottomGuide,
      @NonNull Guideline endGuide, @NonNull AppCompatTextView header,
      @NonNull TextView headerDescription, @NonNull AppCompatImageView image,
      @NonNull NestedScrollView scrollContent, @NonNull Guideline startGuide,
      @NonNull RecyclerView teamMembersPresence) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.bottomGuide = bottomGuide;
    this.endGuide = endGuide;
    this.header = header;
    this.headerDescription = headerDescription;
    this.image = image;
    this.scrollContent = scrollContent;
    this.startGuide = startGuide;
    this.teamMembersPresence = teamMembersPresence;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamPresenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflated root as the return value, because
    // passing true would return parent instead, while parent still supplies layout params. The
    // view is attached by hand afterwards, and a true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.team_presence_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamPresenceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs right after the toolbar view is found; any exception ToolbarBinding.bind throws
      // propagates out of this method unchanged and bypasses the missing-id path below.
      ToolbarBinding binding_actionBar = ToolbarBinding.bind(actionBar);

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_description;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.team_members_presence;
      RecyclerView teamMembersPresence = ViewBindings.findChildViewById(rootView, id);
      if (teamMembersPresence == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the ConstraintLayout cast is the last check,
      // so a root of another type throws ClassCastException.
      return new TeamPresenceBinding((ConstraintLayout) rootView, binding_actionBar, appBarLayout,
          bottomGuide, endGuide, header, headerDescription, image, scrollContent, startGuide,
          teamMembersPresence);
    }
    // The first unresolved id is reported. For example, when both scroll_content and
    // team_members_presence are absent, scroll_content is named because its lookup comes first and
    // breaks out before the other is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
