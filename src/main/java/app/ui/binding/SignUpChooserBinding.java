/*
 * Holds typed references to the views of the sign_up_chooser_screen layout: title, description and
 * terms text views, an image, five buttons, a Flow helper, four guidelines, a scroll container, an
 * inner content layout and a nested action bar binding. inflate creates the tree and passes its
 * root to bind. bind checks eighteen child ids in a fixed order and throws a NullPointerException
 * naming the first missing one. Every field is required, so a successful bind leaves none null,
 * and the root is cast to ConstraintLayout when the instance is built.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class SignUpChooserBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses ActionBarBinding, not the ActionBarBinding2 of the install-Authy binding; bind creates it
   * from the view under R.id.action_bar.
   */
  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final View bottomDivider;

  /**
   * Guideline and Flow are ConstraintLayout helper views, yet bind looks them up and requires them
   * like any visible widget.
   */
  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Flow buttonsFlow;

  @NonNull
  public final Guideline contentGuide;

  /**
   * A second ConstraintLayout, separate from rootView and looked up by its own id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScrollContainer;

  @NonNull
  public final MaterialButton continueWithAppleButton;

  @NonNull
  public final MaterialButton continueWithEmailButton;

  @NonNull
  public final MaterialButton continueWithGoogleButton;

  /**
   * Declared as plain TextView, so any TextView subclass placed in the layout under this id passes
   * the cast.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final MaterialButton skipOnboardingButton;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView termsAndPolicy;

  @NonNull
  public final TextView title;

  private SignUpChooserBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding actionBar,
      @NonNull View bottomDivider, @NonNull Guideline bottomGuide, @NonNull Flow buttonsFlow,
      @NonNull Guideline contentGuide, @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView contentScrollContainer,
      @NonNull MaterialButton continueWithAppleButton,
      @NonNull MaterialButton continueWithEmailButton,
      @NonNull MaterialButton continueWithGoogleButton, @NonNull TextView description,
      @NonNull Guideline endGuide, @NonNull AppCompatImageView image,
      @NonNull MaterialButton signInButton, @NonNull MaterialButton skipOnboardingButton,
      @NonNull Guideline startGuide, @NonNull TextView termsAndPolicy, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomDivider = bottomDivider;
    this.bottomGuide = bottomGuide;
    this.buttonsFlow = buttonsFlow;
    this.contentGuide = contentGuide;
    this.contentLayout = contentLayout;
    this.contentScrollContainer = contentScrollContainer;
    this.continueWithAppleButton = continueWithAppleButton;
    this.continueWithEmailButton = continueWithEmailButton;
    this.continueWithGoogleButton = continueWithGoogleButton;
    this.description = description;
    this.endGuide = endGuide;
    this.image = image;
    this.signInButton = signInButton;
    this.skipOnboardingButton = skipOnboardingButton;
    this.startGuide = startGuide;
    this.termsAndPolicy = termsAndPolicy;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's own root rather than parent; that root is
    // what bind must receive.
    View root = inflater.inflate(R.layout.sign_up_chooser_screen, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpChooserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it naming the view that failed;
      // later views are not checked.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs before any other check, so the nested bind happens even when a later required view
      // turns out to be missing.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.buttons_flow;
      // The view under this id must be the ConstraintLayout Flow helper; any other type throws
      // ClassCastException.
      Flow buttonsFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlow == null) {
        break missingId;
      }

      id = R.id.content_guide;
      Guideline contentGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (contentGuide == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // This cast applies to the inner view found by id; the root's own cast happens separately at
      // construction.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll_container;
      NestedScrollView contentScrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScrollContainer == null) {
        break missingId;
      }

      id = R.id.continue_with_apple_button;
      MaterialButton continueWithAppleButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueWithAppleButton == null) {
        break missingId;
      }

      id = R.id.continue_with_email_button;
      MaterialButton continueWithEmailButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueWithEmailButton == null) {
        break missingId;
      }

      id = R.id.continue_with_google_button;
      MaterialButton continueWithGoogleButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueWithGoogleButton == null) {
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

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      MaterialButton signInButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.skip_onboarding_button;
      MaterialButton skipOnboardingButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (skipOnboardingButton == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.terms_and_policy;
      TextView termsAndPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsAndPolicy == null) {
        break missingId;
      }

      id = R.id.title;
      // The last check; getting past it means all eighteen lookups returned non-null views.
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast is applied only here, so a root that is not a ConstraintLayout fails after
      // every child has been found.
      return new SignUpChooserBinding((ConstraintLayout) rootView, binding_actionBar, bottomDivider,
          bottomGuide, buttonsFlow, contentGuide, contentLayout, contentScrollContainer,
          continueWithAppleButton, continueWithEmailButton, continueWithGoogleButton, description,
          endGuide, image, signInButton, skipOnboardingButton, startGuide, termsAndPolicy, title);
    }
    // The package:type/entry name makes the message end in, for example, id/skip_onboarding_button
    // when that button is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
