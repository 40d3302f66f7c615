/*
 * Binds the setup_team_vault_entities_to_share_screen layout: a ConstraintLayout root with an app
 * bar, a toolbar resolved through its own nested binding, and a ComposeView under screen_content.
 * inflate builds the tree and passes its root to bind. bind checks the three lookups in order and
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class SetupTeamVaultEntitiesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested binding made from the action_bar view rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ComposeView hosts Jetpack Compose UI inside this view tree; bind sets no content on it, so
   * the caller must.
   */
  @NonNull
  public final ComposeView screenContent;

  private SetupTeamVaultEntitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull ComposeView screenContent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.screenContent = screenContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupTeamVaultEntitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setup_team_vault_entities_to_share_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupTeamVaultEntitiesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as action_bar is found, before app_bar_layout is looked up.
      ToolbarBinding binding_actionBar = ToolbarBinding.bind(actionBar);

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.screen_content;
      ComposeView screenContent = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (screenContent == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a ConstraintLayout is only detected after
      // all three children were found.
      return new SetupTeamVaultEntitiesBinding((ConstraintLayout) rootView, binding_actionBar,
          appBarLayout, screenContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
