/*
 * Binds the sign-in chooser screen to typed references: a nested action bar binding, five
 * guidelines, a Flow helper, a content layout, a nested scroll view, five buttons, three text
 * views and an image. inflate builds and optionally attaches the tree before calling bind. bind
 * resolves eighteen ids in alphabetical order, converts the action bar view into its own binding
 * straight away, and throws NullPointerException naming the first id it cannot find. The binding
 * is constructed only after all eighteen resolve.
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

public final class SignInChooserBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the result of ActionBarBinding2.bind for the action_bar view rather than the raw view.
   */
  @NonNull
  public final ActionBarBinding2 actionBar;

  @NonNull
  public final Guideline bottomGuide;

  /**
   * Flow is a ConstraintLayout virtual helper that arranges the views it references; bind requires
   * it to exist like any other child.
   */
  @NonNull
  public final Flow buttonsFlow;

  @NonNull
  public final Guideline contentGuide;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Required as a NestedScrollView; a view of another class under content_scroll_container fails
   * the cast with ClassCastException.
   */
  @NonNull
  public final NestedScrollView contentScrollContainer;

  /**
   * The four continue buttons and signUpChooserButton are separate required fields; bind fails if
   * any one of the five is absent from the layout.
   */
  @NonNull
  public final MaterialButton continueWithAppleButton;

  @NonNull
  public final MaterialButton continueWithEmailButton;

  @NonNull
  public final MaterialButton continueWithEnterpriseButton;

  @NonNull
  public final MaterialButton continueWithGoogleButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView dontHaveAccount;

  /**
   * A Guideline like the others despite its different suffix; its lookup sits between
   * dont_have_account and end_guide.
   */
  @NonNull
  public final Guideline dontHaveAccountGuideline;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton signUpChooserButton;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView title;

  /**
   * Private and reached only through bind, which supplies all nineteen references only after each
   * has been checked for null.
   */
  private SignInChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding2 actionBar, @NonNull Guideline bottomGuide,
      @NonNull Flow buttonsFlow, @NonNull Guideline contentGuide,
      @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView contentScrollContainer,
      @NonNull MaterialButton continueWithAppleButton,
      @NonNull MaterialButton continueWithEmailButton,
      @NonNull MaterialButton continueWithEnterpriseButton,
      @NonNull MaterialButton continueWithGoogleButton, @NonNull TextView description,
      @NonNull TextView dontHaveAccount, @NonNull Guideline dontHaveAccountGuideline,
      @NonNull Guideline endGuide, @NonNull AppCompatImageView image,
      @NonNull MaterialButton signUpChooserButton, @NonNull Guideline startGuide,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.buttonsFlow = buttonsFlow;
    this.contentGuide = contentGuide;
    this.contentLayout = contentLayout;
    this.contentScrollContainer = contentScrollContainer;
    this.continueWithAppleButton = continueWithAppleButton;
    this.continueWithEmailButton = continueWithEmailButton;
    this.continueWithEnterpriseButton = continueWithEnterpriseButton;
    this.continueWithGoogleButton = continueWithGoogleButton;
    this.description = description;
    this.dontHaveAccount = dontHaveAccount;
    this.dontHaveAccountGuideline = dontHaveAccountGuideline;
    this.endGuide = endGuide;
    this.image = image;
    this.signUpChooserButton = signUpChooserButton;
    this.startGuide = startGuide;
    this.title = title;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back directly; parent, when given, only
    // supplies layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.sign_in_chooser_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInChooserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Kept as an untyped View because it is handed to ActionBarBinding2.bind instead of being
      // stored.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining seventeen lookups, so a failure inside
      // ActionBarBinding2.bind surfaces even when later ids are also missing.
      ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

      id = R.id.bottom_guide;
      Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.buttons_flow;
      Flow buttonsFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlow == null) {
        break missingId;
      }

      // content_guide is distinct from bottom_guide, start_guide and end_guide; all five
      // guidelines are required.
      id = R.id.content_guide;
      Guideline contentGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (contentGuide == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll_container;
      NestedScrollView contentScrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScrollContainer == null) {
        break missingId;
      }

      // The four continue_with buttons are checked in alphabetical order of their suffix: apple,
      // email, enterprise, google.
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

      id = R.id.continue_with_enterprise_button;
      MaterialButton continueWithEnterpriseButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueWithEnterpriseButton == null) {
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

      // dont_have_account comes before dont_have_account_guideline; if both are missing only
      // dont_have_account is named, because the first break leaves id at its value.
      id = R.id.dont_have_account;
      TextView dontHaveAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dontHaveAccount == null) {
        break missingId;
      }

      id = R.id.dont_have_account_guideline;
      Guideline dontHaveAccountGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (dontHaveAccountGuideline == null) {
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

      id = R.id.sign_up_chooser_button;
      MaterialButton signUpChooserButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (signUpChooserButton == null) {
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

      // rootView is cast only here, after every lookup; a root that is not a ConstraintLayout
      // therefore fails with ClassCastException only when all eighteen children exist.
      return new SignInChooserBinding((ConstraintLayout) rootView, binding_actionBar, bottomGuide,
          buttonsFlow, contentGuide, contentLayout, contentScrollContainer,
          continueWithAppleButton, continueWithEmailButton, continueWithEnterpriseButton,
          continueWithGoogleButton, description, dontHaveAccount, dontHaveAccountGuideline,
          endGuide, image, signUpChooserButton, startGuide, title);
    }
    // For a missing title, id equals R.id.title at the break, and the message ends with the title
    // entry name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
