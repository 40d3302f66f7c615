/*
 * Binds the two-factor code entry screen to typed fields for its action bar, guidelines, scroll
 * and content layouts, image, title, description, code input, confirm button and error text.
 * inflate creates the screen layout without attaching it, optionally adds it to the parent, and
 * passes the root to bind. bind looks up fourteen required children in a fixed order and builds
 * the binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class TwoFactorVerifyCodeBinding {
      /**
       * The binding of the included action bar layout, built inside bind, rather than the bare
       * view.
       */
      public final ActionBarBinding actionBar;

  public final Guideline bottomGuide;

  public final MaterialButton confirmButton;

  public final Guideline contentGuide;

  public final ConstraintLayout contentLayout;

  public final NestedScrollView contentScrollContainer;

  public final TextView description;

  public final Guideline endGuide;

  public final AppCompatImageView image;

  public final Guideline startGuide;

  public final TextView title;

  public final TextInputEditText totp2faCodeInputField;

  public final TextInputLayout totp2faCodeInputLayout;

  public final AppCompatTextView twoFaError;

  /**
   * The root passed to bind, cast to ConstraintLayout and exposed through getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Private so that bind is the only way in, which ensures all fourteen child arguments are
   * non-null.
   */
  private TwoFactorVerifyCodeBinding(ConstraintLayout rootView, ActionBarBinding actionBar,
      Guideline bottomGuide, MaterialButton confirmButton, Guideline contentGuide,
      ConstraintLayout contentLayout, NestedScrollView contentScrollContainer,
      TextView description, Guideline endGuide, AppCompatImageView image, Guideline startGuide,
      TextView title, TextInputEditText totp2faCodeInputField,
      TextInputLayout totp2faCodeInputLayout, AppCompatTextView twoFaError) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.confirmButton = confirmButton;
    this.contentGuide = contentGuide;
    this.contentLayout = contentLayout;
    this.contentScrollContainer = contentScrollContainer;
    this.description = description;
    this.endGuide = endGuide;
    this.image = image;
    this.startGuide = startGuide;
    this.title = title;
    this.totp2faCodeInputField = totp2faCodeInputField;
    this.totp2faCodeInputLayout = totp2faCodeInputLayout;
    this.twoFaError = twoFaError;
  }

  /**
   * The checks are nested, so lookups stop at the first null and later IDs are not searched; the
   * returned binding always has every field set.
   */
  public static TwoFactorVerifyCodeBinding bind(View view) {
        // Records the last ID tried so the fall-through after the nesting can name it; with
        // two_fa_error missing, id is R.id.two_fa_error when the throw runs.
        int id;
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(view, id);
      if (actionBar != null) {
        // Bound as soon as the action bar is found and before the other thirteen checks, so this
        // call has already run even if a later child is missing and bind throws.
        ActionBarBinding actionBar_binding = ActionBarBinding.bind(actionBar);
        id = R.id.bottom_guide;
        Guideline bottomGuide = ViewBindings.findChildViewById(view, id);
        if (bottomGuide != null) {
          id = R.id.confirm_button;
          MaterialButton confirmButton = ViewBindings.findChildViewById(view, id);
          if (confirmButton != null) {
            id = R.id.content_guide;
            Guideline contentGuide = ViewBindings.findChildViewById(view, id);
            if (contentGuide != null) {
              id = R.id.content_layout;
              ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
              if (contentLayout != null) {
                id = R.id.content_scroll_container;
                NestedScrollView contentScrollContainer = ViewBindings.findChildViewById(view, id);
                if (contentScrollContainer != null) {
                  id = R.id.description;
                  TextView description = ViewBindings.findChildViewById(view, id);
                  if (description != null) {
                    id = R.id.end_guide;
                    Guideline endGuide = ViewBindings.findChildViewById(view, id);
                    if (endGuide != null) {
                      id = R.id.image;
                      AppCompatImageView image = ViewBindings.findChildViewById(view, id);
                      if (image != null) {
                        id = R.id.start_guide;
                        Guideline startGuide = ViewBindings.findChildViewById(view, id);
                        if (startGuide != null) {
                          id = R.id.title;
                          TextView title = ViewBindings.findChildViewById(view, id);
                          if (title != null) {
                            id = R.id.totp_2fa_code_input_field;
                            TextInputEditText totp2faCodeInputField = ViewBindings.findChildViewById(view, id);
                            if (totp2faCodeInputField != null) {
                              id = R.id.totp_2fa_code_input_layout;
                              TextInputLayout totp2faCodeInputLayout = ViewBindings.findChildViewById(view, id);
                              if (totp2faCodeInputLayout != null) {
                                id = R.id.two_fa_error;
                                AppCompatTextView twoFaError = ViewBindings.findChildViewById(view, id);
                                if (twoFaError != null) {
                                  // The root cast comes last, so a root of the wrong type throws
                                  // ClassCastException only after every child has been found.
                                  return new TwoFactorVerifyCodeBinding((ConstraintLayout) view, actionBar_binding, bottomGuide, confirmButton, contentGuide, contentLayout, contentScrollContainer, description, endGuide, image, startGuide, title, totp2faCodeInputField, totp2faCodeInputLayout, twoFaError);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    // getResourceName gives the package:type/entry name of the failed ID for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added to it
   * directly.
   */
  public static TwoFactorVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.two_factor_verify_code_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same view that bind received.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
