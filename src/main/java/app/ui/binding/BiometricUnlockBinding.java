/*
 * Holds typed references to the views of a biometric unlock layout: an image button, two text
 * views and three guidelines, all taken from a tree that is already inflated. bind is the only way
 * to get an instance, since the constructor is private and this class has no inflate method. The
 * caller must therefore supply a view whose layout contains every listed id, and the final fields
 * are set once.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class BiometricUnlockBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView biometricUnlockButton;

  public final AppCompatTextView biometricUnlockRequest;

  public final AppCompatTextView biometricUnlockStatus;

  public final Guideline endGuide;

  public final Guideline startGuide;

  public final Guideline topGuide;

  private BiometricUnlockBinding(ConstraintLayout rootView, AppCompatImageView biometricUnlockButton,
      AppCompatTextView biometricUnlockRequest, AppCompatTextView biometricUnlockStatus,
      Guideline endGuide, Guideline startGuide, Guideline topGuide) {
    this.rootView = rootView;
    this.biometricUnlockButton = biometricUnlockButton;
    this.biometricUnlockRequest = biometricUnlockRequest;
    this.biometricUnlockStatus = biometricUnlockStatus;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order and stop at the first null, so later views are never searched once
   * one is missing. A child whose real class differs from the declared local type fails with
   * ClassCastException at the assignment rather than at the null check.
   */
  public static BiometricUnlockBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Breaking out of this block skips the return and falls through to the error path, with id
    // still holding the id that was just searched.
    missingId: {
      id = R.id.biometric_unlock_button;
      AppCompatImageView biometricUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricUnlockButton == null) {
        break missingId;
      }

      id = R.id.biometric_unlock_request;
      AppCompatTextView biometricUnlockRequest = ViewBindings.findChildViewById(rootView, id);
      if (biometricUnlockRequest == null) {
        break missingId;
      }

      id = R.id.biometric_unlock_status;
      AppCompatTextView biometricUnlockStatus = ViewBindings.findChildViewById(rootView, id);
      if (biometricUnlockStatus == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type would fail.
      return new BiometricUnlockBinding((ConstraintLayout) rootView, biometricUnlockButton,
          biometricUnlockRequest, biometricUnlockStatus, endGuide, startGuide, topGuide);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
