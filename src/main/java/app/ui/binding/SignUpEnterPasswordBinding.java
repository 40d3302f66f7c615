/*
 * Ties the sign-up password screen to typed fields, including two nested bindings. The action bar
 * and the password strength section are each found as a plain View and passed to their own binding
 * class's bind, while the other twelve children are stored directly. inflate builds the tree from
 * sign_up_enter_password_screen and hands its root to bind. bind walks fourteen ids in order and
 * throws a NullPointerException naming the first one missing; otherwise it casts the root to
 * ConstraintLayout and returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class SignUpEnterPasswordBinding {
  private final ConstraintLayout root;

  /**
   * Nested binding over the action_bar subtree, so its inner views are reached through this field
   * rather than directly.
   */
  public final ActionBarBinding2 actionBar;

  public final Guideline bottomGuide;

  /**
   * Looked up by its own id, unlike the root, which is the view passed to bind.
   */
  public final ConstraintLayout contentLayout;

  public final NestedScrollView contentScrollContainer;

  public final MaterialButton continueButton;

  public final Guideline endGuide;

  public final AppCompatImageView image;

  public final TextInputEditText passwordEditText;

  public final AppCompatTextView passwordEncryption;

  public final TextInputLayout passwordInputLayout;

  /**
   * Nested binding over the password_strength_section subtree, built inside bind only after that
   * view is found.
   */
  public final PasswordStrengthBinding passwordStrengthSection;

  public final LinearLayoutCompat resetPasswordHintContainer;

  public final Guideline startGuide;

  public final TextView title;

  private SignUpEnterPasswordBinding(ConstraintLayout root,
      ActionBarBinding2 actionBar, Guideline bottomGuide,
      ConstraintLayout contentLayout, NestedScrollView contentScrollContainer,
      MaterialButton continueButton, Guideline endGuide,
      AppCompatImageView image, TextInputEditText passwordEditText,
      AppCompatTextView passwordEncryption,
      TextInputLayout passwordInputLayout,
      PasswordStrengthBinding passwordStrengthSection,
      LinearLayoutCompat resetPasswordHintContainer, Guideline startGuide,
      TextView title) {
    this.root = root;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.contentLayout = contentLayout;
    this.contentScrollContainer = contentScrollContainer;
    this.continueButton = continueButton;
    this.endGuide = endGuide;
    this.image = image;
    this.passwordEditText = passwordEditText;
    this.passwordEncryption = passwordEncryption;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordStrengthSection = passwordStrengthSection;
    this.resetPasswordHintContainer = resetPasswordHintContainer;
    this.startGuide = startGuide;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The view is inflated unattached and then added by hand when attachToParent is true. A null
   * parent is allowed only when attachToParent is false.
   */
  public static SignUpEnterPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_enter_password_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignUpEnterPasswordBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Looked up as a plain View because ActionBarBinding2.bind wraps it next, instead of it
      // being stored as a widget.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // This call runs before the later lookups, so the nested binding is built even if a later id
      // turns out to be absent and the whole bind then throws.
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

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_encryption;
      AppCompatTextView passwordEncryption = ViewBindings.findChildViewById(rootView, id);
      if (passwordEncryption == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_strength_section;
      // Follows the same pattern as the action bar: it is found as a View and then wrapped by
      // PasswordStrengthBinding.bind on the next line.
      View passwordStrengthSection = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthSection == null) {
        break missingId;
      }
      PasswordStrengthBinding binding_passwordStrengthSection = PasswordStrengthBinding.bind(passwordStrengthSection);

      id = R.id.reset_password_hint_container;
      LinearLayoutCompat resetPasswordHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordHintContainer == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.title;
      // title is typed as a plain TextView, so callers get only TextView methods through this
      // field.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new SignUpEnterPasswordBinding((ConstraintLayout) rootView, binding_actionBar,
          bottomGuide, contentLayout, contentScrollContainer, continueButton, endGuide, image,
          passwordEditText, passwordEncryption, passwordInputLayout, binding_passwordStrengthSection,
          resetPasswordHintContainer, startGuide, title);
    }
    // id holds the constant of the lookup that failed, for example R.id.title when only the title
    // is absent. getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
