/*
 * Binds a copy-code screen layout to typed references. bind first finds the action bar view and
 * wraps it in its own nested binding. It then looks up three buttons and two text views that must
 * exist, and six views that may be absent. A missing required view ends the walk with a
 * NullPointerException naming it, while absent optional ones are stored as null. The root is held
 * as a plain View and never cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class Totp2faCopyCodeBinding {
  /**
   * Typed as a plain View rather than a specific layout class, so bind accepts a root of any view
   * type.
   */
  @NonNull
  private final View rootView;

  /**
   * Holds a nested binding rather than a view, so callers reach the action bar's children through
   * this object.
   */
  @NonNull
  public final ActionBarBinding2 actionBar;

  @Nullable
  public final Guideline bottomGuideline;

  @Nullable
  public final CardView contentCard;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton copyButton;

  @Nullable
  public final Guideline leftGuideline;

  @NonNull
  public final MaterialButton open2faProviderAppButton;

  @Nullable
  public final Guideline rightGuideline;

  @Nullable
  public final NestedScrollView scrollView;

  @Nullable
  public final Guideline topGuideline;

  @NonNull
  public final TextView totp2faCodeField;

  @NonNull
  public final TextView totp2faCopyCodeDescription;

  private Totp2faCopyCodeBinding(@NonNull View rootView, @NonNull ActionBarBinding2 actionBar,
      @Nullable Guideline bottomGuideline, @Nullable CardView contentCard,
      @NonNull MaterialButton continueButton, @NonNull MaterialButton copyButton,
      @Nullable Guideline leftGuideline, @NonNull MaterialButton open2faProviderAppButton,
      @Nullable Guideline rightGuideline, @Nullable NestedScrollView scrollView,
      @Nullable Guideline topGuideline, @NonNull TextView totp2faCodeField,
      @NonNull TextView totp2faCopyCodeDescription) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuideline = bottomGuideline;
    this.contentCard = contentCard;
    this.continueButton = continueButton;
    this.copyButton = copyButton;
    this.leftGuideline = leftGuideline;
    this.open2faProviderAppButton = open2faProviderAppButton;
    this.rightGuideline = rightGuideline;
    this.scrollView = scrollView;
    this.topGuideline = topGuideline;
    this.totp2faCodeField = totp2faCodeField;
    this.totp2faCopyCodeDescription = totp2faCopyCodeDescription;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Totp2faCopyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.totp_2fa_copy_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Totp2faCopyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The found action bar view is passed to the nested binding's bind before the remaining
      // lookups run, so anything that call throws stops this bind at this point.
      ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

      // Guidelines, card and scroll view are optional in some layout variants.
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.bottom_guideline);

      // Optional lookups pass the id directly and leave id unchanged, since they never break out
      // of the block; a null result is simply stored.
      CardView contentCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.content_card);

      // From here id again tracks only required lookups. For example, if contentCard is null and
      // continue_button is also absent, the error names continue_button and not the card.
      id = R.id.continue_button;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      MaterialButton copyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.left_guideline);

      id = R.id.open_2fa_provider_app_button;
      MaterialButton open2faProviderAppButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (open2faProviderAppButton == null) {
        break missingId;
      }

      Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.right_guideline);

      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);

      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.top_guideline);

      id = R.id.totp_2fa_code_field;
      TextView totp2faCodeField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totp2faCodeField == null) {
        break missingId;
      }

      id = R.id.totp_2fa_copy_code_description;
      TextView totp2faCopyCodeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totp2faCopyCodeDescription == null) {
        break missingId;
      }

      // rootView is passed uncast, so unlike the other bindings in this package, which cast their
      // root, a root of any view class is accepted.
      return new Totp2faCopyCodeBinding(rootView, binding_actionBar, bottomGuideline, contentCard,
          continueButton, copyButton, leftGuideline, open2faProviderAppButton, rightGuideline,
          scrollView, topGuideline, totp2faCodeField, totp2faCopyCodeDescription);
    }
    // Reached only through a break, so id always holds a required view's id: action_bar, one of
    // the three buttons, or one of the two text fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
