/*
 * Holds typed references to the views of the new_crypto_forgot_password_fragment_layout resource:
 * two TextInputLayouts and two edit fields, status texts, two progress bars, a continue button and
 * a nested password-strength binding. inflate creates the tree and passes its root to bind. bind
 * checks seventeen child ids in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. Unlike the install-Authy binding, no lookup here is optional, so
 * every field is non-null once construction succeeds. The root must be a ConstraintLayout, because
 * bind casts it before calling the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class NewCryptoForgotPasswordBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind does the single cast
   * when it builds the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * The lookup for this field applies no cast, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView confirmationCodeStatus;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * The field and the layout are looked up under separate ids, so both must exist for bind to
   * succeed; the same applies to the verification code pair.
   */
  @NonNull
  public final TextInputEditText enterNewPasswordField;

  @NonNull
  public final TextInputLayout enterNewPasswordLayout;

  @NonNull
  public final TextInputEditText enterVerificationCodeField;

  @NonNull
  public final TextInputLayout enterVerificationCodeLayout;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ProgressBar newCryptoMigrationProgressBar;

  @NonNull
  public final LinearLayout newCryptoMigrationProgressLayout;

  @NonNull
  public final AppCompatTextView newCryptoMigrationProgressStatus;

  /**
   * Holds the nested binding, not the raw view: bind finds the view under
   * R.id.password_strength_section and passes it to PasswordStrengthBinding.bind.
   */
  @NonNull
  public final PasswordStrengthBinding passwordStrengthSection;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final ProgressBar sendingCodeProgress;

  @NonNull
  public final AppCompatTextView sendingCodeStatus;

  @NonNull
  public final AppCompatTextView title;

  private NewCryptoForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull View bottomDivider,
      @NonNull AppCompatTextView confirmationCodeStatus, @NonNull MaterialButton continueButton,
      @NonNull TextInputEditText enterNewPasswordField,
      @NonNull TextInputLayout enterNewPasswordLayout,
      @NonNull TextInputEditText enterVerificationCodeField,
      @NonNull TextInputLayout enterVerificationCodeLayout, @NonNull AppCompatTextView message,
      @NonNull ProgressBar newCryptoMigrationProgressBar,
      @NonNull LinearLayout newCryptoMigrationProgressLayout,
      @NonNull AppCompatTextView newCryptoMigrationProgressStatus,
      @NonNull PasswordStrengthBinding passwordStrengthSection,
      @NonNull ScrollView scrollContent, @NonNull ProgressBar sendingCodeProgress,
      @NonNull AppCompatTextView sendingCodeStatus, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomDivider = bottomDivider;
    this.confirmationCodeStatus = confirmationCodeStatus;
    this.continueButton = continueButton;
    this.enterNewPasswordField = enterNewPasswordField;
    this.enterNewPasswordLayout = enterNewPasswordLayout;
    this.enterVerificationCodeField = enterVerificationCodeField;
    this.enterVerificationCodeLayout = enterVerificationCodeLayout;
    this.message = message;
    this.newCryptoMigrationProgressBar = newCryptoMigrationProgressBar;
    this.newCryptoMigrationProgressLayout = newCryptoMigrationProgressLayout;
    this.newCryptoMigrationProgressStatus = newCryptoMigrationProgressStatus;
    this.passwordStrengthSection = passwordStrengthSection;
    this.scrollContent = scrollContent;
    this.sendingCodeProgress = sendingCodeProgress;
    this.sendingCodeStatus = sendingCodeStatus;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCryptoForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not parent; bind needs that
    // root, and attaching happens only through addView below.
    View root = inflater.inflate(R.layout.new_crypto_forgot_password_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCryptoForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null breaks out with id still set to it; if
      // both back_button and title were missing, only back_button would be reported.
      id = R.id.back_button;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.confirmation_code_status;
      AppCompatTextView confirmationCodeStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmationCodeStatus == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.enter_new_password_field;
      // A view found under this id with another class makes the cast throw ClassCastException
      // before the null check is reached.
      TextInputEditText enterNewPasswordField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (enterNewPasswordField == null) {
        break missingId;
      }

      id = R.id.enter_new_password_layout;
      TextInputLayout enterNewPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (enterNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.enter_verification_code_field;
      TextInputEditText enterVerificationCodeField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (enterVerificationCodeField == null) {
        break missingId;
      }

      id = R.id.enter_verification_code_layout;
      TextInputLayout enterVerificationCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (enterVerificationCodeLayout == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.new_crypto_migration_progress_bar;
      ProgressBar newCryptoMigrationProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (newCryptoMigrationProgressBar == null) {
        break missingId;
      }

      id = R.id.new_crypto_migration_progress_layout;
      LinearLayout newCryptoMigrationProgressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newCryptoMigrationProgressLayout == null) {
        break missingId;
      }

      id = R.id.new_crypto_migration_progress_status;
      AppCompatTextView newCryptoMigrationProgressStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (newCryptoMigrationProgressStatus == null) {
        break missingId;
      }

      id = R.id.password_strength_section;
      // Looked up as a plain View first, so the null check can report this id before
      // PasswordStrengthBinding.bind ever receives a null.
      View passwordStrengthSection = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthSection == null) {
        break missingId;
      }
      // Reached only after the section view is found; that view's own children are resolved inside
      // PasswordStrengthBinding.bind, not here.
      PasswordStrengthBinding binding_passwordStrengthSection = PasswordStrengthBinding.bind(passwordStrengthSection);

      id = R.id.scroll_content;
      ScrollView scrollContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.sending_code_progress;
      ProgressBar sendingCodeProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (sendingCodeProgress == null) {
        break missingId;
      }

      id = R.id.sending_code_status;
      AppCompatTextView sendingCodeStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendingCodeStatus == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seventeen lookups succeed, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new NewCryptoForgotPasswordBinding((ConstraintLayout) rootView, backButton,
          bottomDivider, confirmationCodeStatus, continueButton, enterNewPasswordField,
          enterNewPasswordLayout, enterVerificationCodeField, enterVerificationCodeLayout, message,
          newCryptoMigrationProgressBar, newCryptoMigrationProgressLayout,
          newCryptoMigrationProgressStatus, binding_passwordStrengthSection, scrollContent,
          sendingCodeProgress, sendingCodeStatus, title);
    }
    // The resource name has the package:type/entry form, so a missing message view gives a text
    // ending in id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
