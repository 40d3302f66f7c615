/*
 * Binds the views of a code entry screen, including a nested action bar binding, to typed fields.
 * inflate builds the screen layout and passes its root to bind. bind resolves the required
 * children in a fixed order and throws naming the first absent one, while five lookups are left
 * unchecked, so those fields may be null. The root is kept as a plain View with no cast, so
 * binding never fails on the root's type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class TotpEnterCodeBinding {
  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * May be null when the inflated layout has no content_card; callers must check before use, and
   * the same holds for contentGuide, contentLayout, scrollView and topGuide.
   */
  @Nullable
  public final CardView contentCard;

  @Nullable
  public final Guideline contentGuide;

  @Nullable
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuide;

  @Nullable
  public final NestedScrollView scrollView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView title;

  @Nullable
  public final Guideline topGuide;

  @NonNull
  public final TextInputEditText totpCodeInput;

  @NonNull
  public final TextInputLayout totpCodeInputLayout;

  private TotpEnterCodeBinding(@NonNull View rootView, @NonNull ActionBarBinding actionBar,
      @NonNull Guideline bottomGuide, @NonNull MaterialButton confirmButton,
      @Nullable CardView contentCard, @Nullable Guideline contentGuide,
      @Nullable ConstraintLayout contentLayout, @NonNull TextView description,
      @NonNull Guideline endGuide, @Nullable NestedScrollView scrollView,
      @NonNull Guideline startGuide, @NonNull TextView title, @Nullable Guideline topGuide,
      @NonNull TextInputEditText totpCodeInput,
      @NonNull TextInputLayout totpCodeInputLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.confirmButton = confirmButton;
    this.contentCard = contentCard;
    this.contentGuide = contentGuide;
    this.contentLayout = contentLayout;
    this.description = description;
    this.endGuide = endGuide;
    this.scrollView = scrollView;
    this.startGuide = startGuide;
    this.title = title;
    this.topGuide = topGuide;
    this.totpCodeInput = totpCodeInput;
    this.totpCodeInputLayout = totpCodeInputLayout;
  }

  /**
   * Returns a plain View because bind stores the root without casting, so callers who need a
   * specific root type must cast it themselves.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  private final View rootView;

  @NonNull
  public static TotpEnterCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      // Found as a plain View and wrapped by ActionBarBinding.bind before any other lookup runs.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Content card, content guide, content layout, scroll view and top guide may be
      // absent, so they are not checked.
      id = R.id.content_card;
      // id is still reassigned here but never tested, so it only matters until the next required
      // lookup overwrites it before any break.
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content_guide;
      Guideline contentGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      // Unchecked like the other optional views; a null here does not stop the lookups that
      // follow.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);

      // If only this field is absent, the message names totp_2fa_code_input_field even when
      // top_guide, looked up just before, was also null.
      id = R.id.totp_2fa_code_input_field;
      TextInputEditText totpCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (totpCodeInput == null) {
        break missingId;
      }

      id = R.id.totp_2fa_code_input_layout;
      TextInputLayout totpCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (totpCodeInputLayout == null) {
        break missingId;
      }

      // rootView is passed uncast, so this step cannot fail on the root's type; the five optional
      // arguments carry whatever their lookups returned, null included.
      return new TotpEnterCodeBinding(rootView, binding_actionBar, bottomGuide, confirmButton,
          contentCard, contentGuide, contentLayout, description, endGuide, scrollView, startGuide,
          title, topGuide, totpCodeInput, totpCodeInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TotpEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; addView attaches
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.totp_2fa_enter_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
