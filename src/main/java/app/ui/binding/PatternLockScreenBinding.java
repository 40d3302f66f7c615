/*
 * Binds the views of the pattern_lock_screen layout into one holder with a ConstraintLayout root.
 * inflate builds the tree and forwards its root to bind. bind resolves the action bar through its
 * own nested binding, then each remaining view by id in a fixed order. The first id not found
 * stops the lookups and raises a NullPointerException naming it. If none is missing, the root is
 * cast and all fourteen public fields are filled.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.pincode.pattern.widget.LockPatternView;

import androidx.viewbinding.ViewBindings;

public final class PatternLockScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the action_bar view, not the view itself.
   */
  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final LottieAnimationView animatedImage;

  /**
   * Bound separately from animatedImage, and typed as a plain AppCompatImageView rather than an
   * animation view.
   */
  @NonNull
  public final AppCompatImageView animatedImageGhost;

  @NonNull
  public final Guideline bottomGuide;

  /**
   * Despite its name this is a Guideline like bottomGuide and the other guides: a reference line
   * for constraints that draws nothing.
   */
  @NonNull
  public final Guideline centerAnchor;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Guideline contentGuide;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final AppCompatTextView errorMessage;

  /**
   * Custom pattern input view; bind only finds it and attaches no listener, so input handling is
   * set up by the caller.
   */
  @NonNull
  public final LockPatternView lockPatternView;

  @NonNull
  public final Guideline startGuide;

  /**
   * Typed as a plain TextView, unlike errorMessage, so the layout may declare any TextView
   * subclass under title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton unlockWithMasterPasswordButton;

  /**
   * Called only from bind, once every view has been found and checked for null.
   */
  private PatternLockScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding actionBar, @NonNull LottieAnimationView animatedImage,
      @NonNull AppCompatImageView animatedImageGhost, @NonNull Guideline bottomGuide,
      @NonNull Guideline centerAnchor, @NonNull ConstraintLayout contentContainer,
      @NonNull Guideline contentGuide, @NonNull MaterialButton continueButton,
      @NonNull Guideline endGuide, @NonNull AppCompatTextView errorMessage,
      @NonNull LockPatternView lockPatternView, @NonNull Guideline startGuide,
      @NonNull TextView title, @NonNull MaterialButton unlockWithMasterPasswordButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.animatedImage = animatedImage;
    this.animatedImageGhost = animatedImageGhost;
    this.bottomGuide = bottomGuide;
    this.centerAnchor = centerAnchor;
    this.contentContainer = contentContainer;
    this.contentGuide = contentGuide;
    this.continueButton = continueButton;
    this.endGuide = endGuide;
    this.errorMessage = errorMessage;
    this.lockPatternView = lockPatternView;
    this.startGuide = startGuide;
    this.title = title;
    this.unlockWithMasterPasswordButton = unlockWithMasterPasswordButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root; the parent, if
    // given, only supplies layout params until the manual addView.
    View root = inflater.inflate(R.layout.pattern_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternLockScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs right after action_bar is found and before the later lookups, so
      // anything it throws comes ahead of their checks.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.animated_image;
      LottieAnimationView animatedImage = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animatedImage == null) {
        break missingId;
      }

      id = R.id.animated_image_ghost;
      AppCompatImageView animatedImageGhost = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (animatedImageGhost == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.center_anchor;
      Guideline centerAnchor = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (centerAnchor == null) {
        break missingId;
      }

      // contentContainer is a ConstraintLayout inside the root ConstraintLayout; the inner one
      // comes from this lookup and the outer one from the cast at the end.
      id = R.id.content_container;
      ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_guide;
      Guideline contentGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (contentGuide == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.error_message;
      AppCompatTextView errorMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The view under lock_pattern_view must be a LockPatternView or subclass, or this cast
      // throws ClassCastException before the null check is reached.
      id = R.id.lock_pattern_view;
      LockPatternView lockPatternView = (LockPatternView) ViewBindings.findChildViewById(rootView, id);
      if (lockPatternView == null) {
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

      id = R.id.unlock_with_master_password_button;
      MaterialButton unlockWithMasterPasswordButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (unlockWithMasterPasswordButton == null) {
        break missingId;
      }

      // The root cast runs last, after all fourteen lookups have succeeded.
      return new PatternLockScreenBinding((ConstraintLayout) rootView, binding_actionBar,
          animatedImage, animatedImageGhost, bottomGuide, centerAnchor, contentContainer,
          contentGuide, continueButton, endGuide, errorMessage, lockPatternView, startGuide, title,
          unlockWithMasterPasswordButton);
    }
    // id is left at the first failing lookup; for example, if continue_button is absent the
    // message names it, and later views such as end_guide are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
