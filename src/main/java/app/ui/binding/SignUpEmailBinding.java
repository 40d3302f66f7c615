/*
 * Inflates and binds the sign-up email screen from R.layout.sign_up_enter_email_screen. inflate
 * builds the view tree and hands it to bind, which resolves fourteen descendants by id in a fixed
 * order and passes them to the private constructor. One of them, the included action bar, is
 * itself wrapped by ActionBarBinding2.bind, so callers reach its widgets through a nested binding.
 * Fields are final and set once, and getRoot returns the root ConstraintLayout. The first missing
 * id aborts binding with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class SignUpEmailBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ActionBarBinding2 actionBar;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScrollContainer;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final AppCompatTextView emailError;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView title;

  private SignUpEmailBinding(@NonNull ConstraintLayout root, @NonNull ActionBarBinding2 actionBar,
      @NonNull Guideline bottomGuide, @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView contentScrollContainer, @NonNull MaterialButton continueButton,
      @NonNull TextView description, @NonNull TextInputEditText emailEditText,
      @NonNull AppCompatTextView emailError, @NonNull TextInputLayout emailInputLayout,
      @NonNull Guideline endGuide, @NonNull AppCompatImageView image,
      @NonNull MaterialButton signInButton, @NonNull Guideline startGuide,
      @NonNull TextView title) {
    this.root = root;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.contentLayout = contentLayout;
    this.contentScrollContainer = contentScrollContainer;
    this.continueButton = continueButton;
    this.description = description;
    this.emailEditText = emailEditText;
    this.emailError = emailError;
    this.emailInputLayout = emailInputLayout;
    this.endGuide = endGuide;
    this.image = image;
    this.signInButton = signInButton;
    this.startGuide = startGuide;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The parent is passed with attach set to false so that layout params come from it. The view is
   * added by hand afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_enter_email_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when several are missing: the action bar is checked
   * first, then the rest in the order written.
   */
  @NonNull
  public static SignUpEmailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Fetched as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested bind below.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs only after the null check, so ActionBarBinding2.bind always receives a real view.
      // Anything it throws propagates from this call, before bottom_guide is looked up.
      ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll_container;
      NestedScrollView contentScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollContainer == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_error;
      AppCompatTextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the nested action bar binding, not
      // the raw view, is passed second. The root cast comes last, so a wrong root type fails with
      // ClassCastException only after all lookups pass.
      return new SignUpEmailBinding((ConstraintLayout) rootView, binding_actionBar, bottomGuide,
          contentLayout, contentScrollContainer, continueButton, description, emailEditText,
          emailError, emailInputLayout, endGuide, image, signInButton, startGuide, title);
    }
    // id was set just before the lookup that failed. For example, if email_error is absent, the
    // message ends in id/email_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
