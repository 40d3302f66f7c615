/*
 * Binds an existing password strength tree whose root is a ConstraintLayout. Only bind is offered,
 * so the caller must already have the view. bind resolves twelve children by id and throws on the
 * first missing one: a strength bar and its layout, a Flow helper, a label, a warning, two
 * suggestions, and breach-check views with a progress bar, label and layout. The root is stored
 * both privately and as contentLayout, and with no getRoot accessor that public field is the way
 * to reach it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.PasswordStrengthBar;

public final class PasswordStrengthBinding {
  /**
   * Private and not read anywhere in this class after the constructor; the same view is public as
   * contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView checkPasswordBreach;

  /**
   * Same object as rootView, since bind casts the root itself rather than looking up a child for
   * this field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView firstSuggestion;

  @NonNull
  public final AppCompatTextView passwordBreachFaq;

  @NonNull
  public final ProgressBar passwordBreachProgressBar;

  @NonNull
  public final AppCompatTextView passwordBreachProgressLabel;

  @NonNull
  public final LinearLayout passwordBreachProgressLayout;

  @NonNull
  public final PasswordStrengthBar passwordStrengthBar;

  @NonNull
  public final LinearLayoutCompat passwordStrengthBarsLayout;

  /**
   * Flow is a ConstraintLayout helper that positions other views of the layout, and it is bound
   * here like any other child.
   */
  @NonNull
  public final Flow passwordStrengthFlow;

  @NonNull
  public final AppCompatTextView secondSuggestion;

  @NonNull
  public final AppCompatTextView strengthBarLabel;

  @NonNull
  public final AppCompatTextView warning;

  private PasswordStrengthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView checkPasswordBreach,
      @NonNull AppCompatTextView firstSuggestion,
      @NonNull AppCompatTextView passwordBreachFaq,
      @NonNull ProgressBar passwordBreachProgressBar,
      @NonNull AppCompatTextView passwordBreachProgressLabel,
      @NonNull LinearLayout passwordBreachProgressLayout,
      @NonNull PasswordStrengthBar passwordStrengthBar,
      @NonNull LinearLayoutCompat passwordStrengthBarsLayout,
      @NonNull Flow passwordStrengthFlow, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView secondSuggestion, @NonNull AppCompatTextView strengthBarLabel,
      @NonNull AppCompatTextView warning) {
    this.rootView = rootView;
    this.checkPasswordBreach = checkPasswordBreach;
    this.firstSuggestion = firstSuggestion;
    this.passwordBreachFaq = passwordBreachFaq;
    this.passwordBreachProgressBar = passwordBreachProgressBar;
    this.passwordBreachProgressLabel = passwordBreachProgressLabel;
    this.passwordBreachProgressLayout = passwordBreachProgressLayout;
    this.passwordStrengthBar = passwordStrengthBar;
    this.passwordStrengthBarsLayout = passwordStrengthBarsLayout;
    this.passwordStrengthFlow = passwordStrengthFlow;
    this.contentLayout = contentLayout;
    this.secondSuggestion = secondSuggestion;
    this.strengthBarLabel = strengthBarLabel;
    this.warning = warning;
  }

  @NonNull
  public static PasswordStrengthBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the id that was not found. The
    // order below therefore decides which view is reported when several are missing, starting with
    // check_password_breach.
    missingId: {
      id = R.id.check_password_breach;
      AppCompatTextView checkPasswordBreach = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordBreach == null) {
        break missingId;
      }

      id = R.id.first_suggestion;
      AppCompatTextView firstSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (firstSuggestion == null) {
        break missingId;
      }

      id = R.id.password_breach_faq;
      AppCompatTextView passwordBreachFaq = ViewBindings.findChildViewById(rootView, id);
      if (passwordBreachFaq == null) {
        break missingId;
      }

      id = R.id.password_breach_progress_bar;
      ProgressBar passwordBreachProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (passwordBreachProgressBar == null) {
        break missingId;
      }

      id = R.id.password_breach_progress_label;
      AppCompatTextView passwordBreachProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordBreachProgressLabel == null) {
        break missingId;
      }

      id = R.id.password_breach_progress_layout;
      LinearLayout passwordBreachProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordBreachProgressLayout == null) {
        break missingId;
      }

      id = R.id.password_strength_bar;
      // The lookup's generic result is cast at this assignment, so a view with this id that is not
      // a PasswordStrengthBar throws ClassCastException instead of reaching the null check.
      PasswordStrengthBar passwordStrengthBar = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthBar == null) {
        break missingId;
      }

      id = R.id.password_strength_bars_layout;
      LinearLayoutCompat passwordStrengthBarsLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthBarsLayout == null) {
        break missingId;
      }

      id = R.id.password_strength_flow;
      Flow passwordStrengthFlow = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthFlow == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here once the nine views above are found, before second_suggestion,
      // strength_bar_label and warning are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.second_suggestion;
      AppCompatTextView secondSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (secondSuggestion == null) {
        break missingId;
      }

      id = R.id.strength_bar_label;
      AppCompatTextView strengthBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (strengthBarLabel == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatTextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // rootView is cast again for the private root, so rootView and contentLayout end up as the
      // same object.
      return new PasswordStrengthBinding((ConstraintLayout) rootView, checkPasswordBreach,
          firstSuggestion, passwordBreachFaq, passwordBreachProgressBar,
          passwordBreachProgressLabel, passwordBreachProgressLayout, passwordStrengthBar,
          passwordStrengthBarsLayout, passwordStrengthFlow, contentLayout, secondSuggestion,
          strengthBarLabel, warning);
    }
    // Names the failed id in the message. For example, a tree with no warning view yields a
    // message ending in warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
