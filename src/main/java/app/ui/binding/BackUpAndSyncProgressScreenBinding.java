/*
 * Wraps an inflated back_up_and_sync_progress_screen layout in an object whose public final fields
 * point at its views, so callers skip repeated lookups. Callers either go through inflate, which
 * builds the tree and hands its root to bind, or pass a root they already hold to bind directly.
 * bind resolves every required child by resource ID and either returns a binding with every field
 * set or throws, so a returned instance never has a null field. Apart from these view references
 * the object keeps no state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.NarrowCroppedCircleGradientView;

import androidx.viewbinding.ViewBindings;

public final class BackUpAndSyncProgressScreenBinding {
  /**
   * Same object as container, because bind takes both from the one root view it is given.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final Guideline bottomGuide;

  public final Guideline endGuide;

  public final NarrowCroppedCircleGradientView gradient;

  public final AppCompatImageView lockImage;

  public final Guideline startGuide;

  public final TextView title;

  public final Guideline topBarrier;

  public final Guideline topGuide;

  private BackUpAndSyncProgressScreenBinding(ConstraintLayout rootView,
      ConstraintLayout container, Guideline bottomGuide, Guideline endGuide,
      NarrowCroppedCircleGradientView gradient, AppCompatImageView lockImage, Guideline startGuide,
      TextView title, Guideline topBarrier, Guideline topGuide) {
    this.rootView = rootView;
    this.container = container;
    this.bottomGuide = bottomGuide;
    this.endGuide = endGuide;
    this.gradient = gradient;
    this.lockImage = lockImage;
    this.startGuide = startGuide;
    this.title = title;
    this.topBarrier = topBarrier;
    this.topGuide = topGuide;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach, and the view is added afterwards, so bind receives the
   * layout's own root and not the parent. When attachToParent is true, parent must be non-null or
   * addView throws.
   */
  public static BackUpAndSyncProgressScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.back_up_and_sync_progress_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BackUpAndSyncProgressScreenBinding bind(View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // view that was absent. Lookups run in field order, and the first missing view ends the
    // search.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.bottom_guide;
      Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.gradient;
      // A view carrying this ID that is not of the cast type throws ClassCastException, which
      // escapes bind uncaught; only a null result leads to the break.
      NarrowCroppedCircleGradientView gradient =
          (NarrowCroppedCircleGradientView) ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.lock_image;
      AppCompatImageView lockImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Guideline topBarrier = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      return new BackUpAndSyncProgressScreenBinding((ConstraintLayout) rootView, container,
          bottomGuide, endGuide, gradient, lockImage, startGuide, title, topBarrier, topGuide);
    }
    // Reached only through a break. If lock_image is absent, for example, the four lookups before
    // it succeed, id holds R.id.lock_image, and getResourceName turns it into its full
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
