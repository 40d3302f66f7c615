/*
 * Binds the secure-sync setup screen, whose root CoordinatorLayout is exposed both through getRoot
 * and as the container field, and wraps two included layouts in their own bindings. inflate
 * creates the view tree from the layout resource and then delegates to bind, which resolves each
 * id in turn. Eight lookups are optional: their fields are @Nullable and bind stores whatever
 * findChildViewById returns, so callers must null-check them. Only the action bar, continue
 * button, end and start guides and the sections view are required; a missing one aborts with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class BackUpAndSyncSecureSyncSetupScreenBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included action bar layout, built from the view found under R.id.action_bar
   * rather than holding that view directly.
   */
  @NonNull
  public final ActionBarBinding actionBar;

  /**
   * Null when the inflated layout has no app_bar_layout view; bind does not require it.
   */
  @Nullable
  public final AppBarLayout appBar;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout container;

  @Nullable
  public final Guideline bottomGuide;

  @Nullable
  public final ConstraintLayout bottomSection;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final Guideline endGuide;

  @Nullable
  public final Guideline innerBottomGuide;

  @Nullable
  public final Guideline innerEndGuide;

  @Nullable
  public final Guideline innerStartGuide;

  @Nullable
  public final Guideline innerTopGuide;

  /**
   * Nested binding for the included sections layout, built by passing the found view to
   * BackUpAndSyncBinding.bind.
   */
  @NonNull
  public final BackUpAndSyncBinding secureSyncSections;

  @NonNull
  public final Guideline startGuide;

  @Nullable
  public final Guideline topGuide;

  private BackUpAndSyncSecureSyncSetupScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarBinding actionBar, @Nullable AppBarLayout appBar,
      @NonNull CoordinatorLayout container, @Nullable Guideline bottomGuide,
      @Nullable ConstraintLayout bottomSection, @NonNull MaterialButton continueButton,
      @NonNull Guideline endGuide, @Nullable Guideline innerBottomGuide,
      @Nullable Guideline innerEndGuide, @Nullable Guideline innerStartGuide,
      @Nullable Guideline innerTopGuide, @NonNull BackUpAndSyncBinding secureSyncSections,
      @NonNull Guideline startGuide, @Nullable Guideline topGuide) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.container = container;
    this.bottomGuide = bottomGuide;
    this.bottomSection = bottomSection;
    this.continueButton = continueButton;
    this.endGuide = endGuide;
    this.innerBottomGuide = innerBottomGuide;
    this.innerEndGuide = innerEndGuide;
    this.innerStartGuide = innerStartGuide;
    this.innerTopGuide = innerTopGuide;
    this.secureSyncSections = secureSyncSections;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackUpAndSyncSecureSyncSetupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout params
    // while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.back_up_and_sync_secure_sync_setup_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackUpAndSyncSecureSyncSetupScreenBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before any later lookup in this
      // method.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.app_bar_layout;
      // No null check follows: an absent app bar simply leaves the field null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);

      // The root is cast here and again in the return, so a root that is not a CoordinatorLayout
      // fails with ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bottom_section;
      ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      // Optional lookups still overwrite id, but a break only ever follows a required check made
      // right after its own assignment, so id always names the view that failed.
      id = R.id.inner_bottom_guide;
      Guideline innerBottomGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.inner_end_guide;
      Guideline innerEndGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.inner_start_guide;
      Guideline innerStartGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.inner_top_guide;
      Guideline innerTopGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.secure_sync_sections;
      View secureSyncSections = ViewBindings.findChildViewById(rootView, id);
      if (secureSyncSections == null) {
        break missingId;
      }
      // Built only after the sections view passed its null check; the start guide has not been
      // checked yet at this point.
      BackUpAndSyncBinding binding_secureSyncSections = BackUpAndSyncBinding.bind(secureSyncSections);

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);

      return new BackUpAndSyncSecureSyncSetupScreenBinding((CoordinatorLayout) rootView,
          binding_actionBar, appBar, container, bottomGuide, bottomSection, continueButton,
          endGuide, innerBottomGuide, innerEndGuide, innerStartGuide, innerTopGuide,
          binding_secureSyncSections, startGuide, topGuide);
    }
    // For example, a missing end_guide leaves id as R.id.end_guide, and the message is the fixed
    // prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
