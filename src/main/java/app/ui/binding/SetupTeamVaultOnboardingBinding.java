/*
 * Binds the team vault onboarding screen, whose only required child is a ComposeView under a
 * ConstraintLayout root. inflate builds the layout unattached and passes it to bind, which either
 * returns both references or throws naming the missing compose_view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class SetupTeamVaultOnboardingBinding {
  private final ConstraintLayout rootView;

  public final ComposeView composeView;

  private SetupTeamVaultOnboardingBinding(ConstraintLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  /**
   * Only one lookup, so any missing-view failure here always names compose_view. A
   * non-ConstraintLayout root fails at the cast instead.
   */
  public static SetupTeamVaultOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new SetupTeamVaultOnboardingBinding((ConstraintLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupTeamVaultOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; it is attached
    // by hand below only when requested.
    View root = inflater.inflate(R.layout.setup_team_vault_onboarding_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
