/*
 * Wraps an inflated promo screen and exposes its child views as typed final fields, so callers
 * reach them without repeated lookups. A caller either uses inflate, which inflates the layout and
 * then delegates to bind, or calls bind on a view that is already inflated. bind resolves each
 * child once. It fails fast, naming the resource of the first required view it cannot find, and
 * otherwise passes every reference to the private constructor. After construction the object only
 * holds references and does no further lookups. The fields marked Nullable are the views bind lets
 * be absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.NarrowCroppedCircleGradientView;

public final class BackUpAndSyncPromoBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActionBarBinding2 actionBar;

  @NonNull
  public final TextView availability;

  @NonNull
  public final AppCompatImageView backUpAndSyncPlatformsPromo;

  @NonNull
  public final SimpleDraweeView backUpAndSyncPromo;

  @NonNull
  public final View container;

  @Nullable
  public final Guideline bottomGuide;

  @Nullable
  public final ConstraintLayout bottomSection;

  @NonNull
  public final Flow buttonsFlow;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuide;

  @Nullable
  public final NarrowCroppedCircleGradientView gradient;

  @Nullable
  public final Guideline innerBottomGuide;

  @Nullable
  public final Guideline innerEndGuide;

  @Nullable
  public final Guideline innerStartGuide;

  @Nullable
  public final Guideline innerTopGuide;

  @NonNull
  public final MaterialButton learnMoreAboutSecureSyncButton;

  @NonNull
  public final MaterialButton setupSecureSyncButton;

  @NonNull
  public final Guideline startGuide;

  @Nullable
  public final Guideline topBarrier;

  @Nullable
  public final Guideline topGuide;

  /**
   * Only bind calls this. It stores the references exactly as given and checks nothing, so the
   * non-null guarantees come entirely from bind's lookups.
   */
  private BackUpAndSyncPromoBinding(@NonNull View rootView, @NonNull ActionBarBinding2 actionBar,
      @NonNull TextView availability, @NonNull AppCompatImageView backUpAndSyncPlatformsPromo,
      @NonNull SimpleDraweeView backUpAndSyncPromo1, @NonNull View container,
      @Nullable Guideline bottomGuide, @Nullable ConstraintLayout bottomSection,
      @NonNull Flow buttonsFlow, @NonNull TextView description, @NonNull Guideline endGuide,
      @Nullable NarrowCroppedCircleGradientView gradient, @Nullable Guideline innerBottomGuide,
      @Nullable Guideline innerEndGuide, @Nullable Guideline innerStartGuide,
      @Nullable Guideline innerTopGuide, @NonNull MaterialButton learnMoreAboutSecureSyncButton,
      @NonNull MaterialButton setupSecureSyncButton, @NonNull Guideline startGuide,
      @Nullable Guideline topBarrier, @Nullable Guideline topGuide) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.availability = availability;
    this.backUpAndSyncPlatformsPromo = backUpAndSyncPlatformsPromo;
    this.backUpAndSyncPromo = backUpAndSyncPromo1;
    this.container = container;
    this.bottomGuide = bottomGuide;
    this.bottomSection = bottomSection;
    this.buttonsFlow = buttonsFlow;
    this.description = description;
    this.endGuide = endGuide;
    this.gradient = gradient;
    this.innerBottomGuide = innerBottomGuide;
    this.innerEndGuide = innerEndGuide;
    this.innerStartGuide = innerStartGuide;
    this.innerTopGuide = innerTopGuide;
    this.learnMoreAboutSecureSyncButton = learnMoreAboutSecureSyncButton;
    this.setupSecureSyncButton = setupSecureSyncButton;
    this.startGuide = startGuide;
    this.topBarrier = topBarrier;
    this.topGuide = topGuide;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BackUpAndSyncPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater can still use parent to build layout params
    // for root without adding it. Adding is then done explicitly below, only on request.
    View root = inflater.inflate(R.layout.back_up_and_sync_promo_screen, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // With false, parent may be null and root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing required view throws even though root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static BackUpAndSyncPromoBinding bind(@NonNull View rootView) {
    // Looks up every child; only the required ones are checked, and the first missing one
    // is reported by its resource name. The others exist only in some layout variants.
    int id;
    // id always holds the last required id that was looked up. Breaking out of this block
    // therefore leaves the missing view's id for the error message after it.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Required ids are checked in alphabetical order of resource name. When several are missing,
      // the first in that order is reported; for example, with both description and end_guide
      // absent, the message names description.
      ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

      id = R.id.availability;
      TextView availability = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_platforms_promo;
      AppCompatImageView backUpAndSyncPlatformsPromo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backUpAndSyncPlatformsPromo == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_promo;
      SimpleDraweeView backUpAndSyncPromo = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (backUpAndSyncPromo == null) {
        break missingId;
      }

      // The optional lookups never assign id, so if a later required view is missing, the error
      // still names that required view and not an optional one.
      Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.bottom_guide);

      ConstraintLayout bottomSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_section);

      id = R.id.buttons_flow;
      Flow buttonsFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlow == null) {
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

      NarrowCroppedCircleGradientView gradient = (NarrowCroppedCircleGradientView) ViewBindings.findChildViewById(rootView,
          R.id.gradient);

      Guideline innerBottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.inner_bottom_guide);

      Guideline innerEndGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.inner_end_guide);

      Guideline innerStartGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.inner_start_guide);

      Guideline innerTopGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.inner_top_guide);

      id = R.id.learn_more_about_secure_sync_button;
      MaterialButton learnMoreAboutSecureSyncButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (learnMoreAboutSecureSyncButton == null) {
        break missingId;
      }

      id = R.id.setup_secure_sync_button;
      MaterialButton setupSecureSyncButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (setupSecureSyncButton == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      Guideline topBarrier = (Guideline) ViewBindings.findChildViewById(rootView, R.id.top_barrier);

      Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.top_guide);

      // rootView is passed twice, once as the root and once as container. Unlike the sibling
      // bindings, the root is not cast, so any View type is accepted here.
      return new BackUpAndSyncPromoBinding(rootView, binding_actionBar, availability,
          backUpAndSyncPlatformsPromo, backUpAndSyncPromo, rootView, bottomGuide, bottomSection,
          buttonsFlow, description, endGuide, gradient, innerBottomGuide, innerEndGuide,
          innerStartGuide, innerTopGuide, learnMoreAboutSecureSyncButton, setupSecureSyncButton,
          startGuide, topBarrier, topGuide);
    }
    // getResourceName yields the package:type/entry form, so a missing description gives a message
    // ending in id/description, preceded by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
