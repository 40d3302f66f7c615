/*
 * Holds typed references to the views of the change_email layout, so screen code uses fields
 * instead of repeated id lookups. inflate builds the layout and passes its root to bind; bind can
 * also be called on its own for a tree that was inflated elsewhere. bind looks up sixteen child
 * views in a fixed order and builds the object only when every one is found. The first view that
 * is missing stops the search and raises a NullPointerException naming that id. The root must be a
 * ConstraintLayout, because bind casts it before storing it.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class ChangeEmailBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and exposed only through getRoot; it is not
   * the result of any lookup.
   */
  private final ConstraintLayout root;

  /**
   * Holds the binding that ActionBarBinding2.bind builds from the view with id action_bar, not
   * that raw view. The action bar's own children are reached through this object.
   */
  public final ActionBarBinding2 actionBar;

  /**
   * Guidelines are invisible ConstraintLayout positioning anchors; holding them lets code move
   * those anchors at run time.
   */
  public final Guideline bottomGuide;

  public final MaterialButton confirmButton;

  public final Guideline contentGuide;

  public final ConstraintLayout contentLayout;

  public final TextView description;

  public final TextInputEditText emailEditText;

  /**
   * Standalone error label, separate from emailInputLayout; code that reports an email error must
   * choose which of the two views shows it.
   */
  public final AppCompatTextView emailError;

  public final TextInputLayout emailInputLayout;

  public final Guideline endGuide;

  public final AppCompatImageView image;

  public final TextInputEditText passwordEditText;

  /**
   * Like emailError, this is a separate view from passwordInputLayout, so the layout's own error
   * display and this label are updated independently.
   */
  public final AppCompatTextView passwordError;

  public final TextInputLayout passwordInputLayout;

  public final Guideline startGuide;

  public final TextView title;

  /**
   * Private so instances come only from bind, which passes an argument only after its lookup
   * returned non-null. All fields are final, so they stay non-null for the life of the binding.
   */
  private ChangeEmailBinding(ConstraintLayout root, ActionBarBinding2 actionBar,
      Guideline bottomGuide, MaterialButton confirmButton, Guideline contentGuide,
      ConstraintLayout contentLayout, TextView description, TextInputEditText emailEditText,
      AppCompatTextView emailError, TextInputLayout emailInputLayout, Guideline endGuide,
      AppCompatImageView image, TextInputEditText passwordEditText, AppCompatTextView passwordError,
      TextInputLayout passwordInputLayout, Guideline startGuide, TextView title) {
    this.root = root;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.confirmButton = confirmButton;
    this.contentGuide = contentGuide;
    this.contentLayout = contentLayout;
    this.description = description;
    this.emailEditText = emailEditText;
    this.emailError = emailError;
    this.emailInputLayout = emailInputLayout;
    this.endGuide = endGuide;
    this.image = image;
    this.passwordEditText = passwordEditText;
    this.passwordError = passwordError;
    this.passwordInputLayout = passwordInputLayout;
    this.startGuide = startGuide;
    this.title = title;
  }

  /**
   * Returns the root to hand to setContentView or to return from a fragment's onCreateView; it is
   * the same view that bind received.
   */
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   * If attachToParent is false, parent may be null; when given, it still supplies the layout
   * parameters for the root.
   */
  public static ChangeEmailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout's own root rather than parent.
    // Attaching is then done by hand below, which keeps bind's argument the layout root.
    View root = inflater.inflate(R.layout.change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the inflated root is already attached
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. ViewBindings.findChildViewById searches only the
   * descendants of rootView, so the root itself never matches an id here.
   */
  public static ChangeEmailBinding bind(View rootView) {
    // Holds the id being searched at each step, so that on failure it names the first view that
    // was not found.
    int id;
    // Labeled block: the success path returns from its innermost level, and every failed null
    // check falls out to the break, which leads to the error code below.
    missingId: {
      // Each step sets id before its lookup. The order of the steps decides which view is reported
      // when several are absent.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, R.id.action_bar);
      if (actionBar != null) {
        // Any exception from ActionBarBinding2.bind leaves this method unchanged, because nothing
        // here catches it.
        ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);
        id = R.id.bottom_guide;
        Guideline bottomGuide = ViewBindings.findChildViewById(rootView, R.id.bottom_guide);
        if (bottomGuide != null) {
          id = R.id.confirm_button;
          MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
          if (confirmButton != null) {
            id = R.id.content_guide;
            Guideline contentGuide = ViewBindings.findChildViewById(rootView, R.id.content_guide);
            if (contentGuide != null) {
              id = R.id.content_layout;
              ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
              if (contentLayout != null) {
                id = R.id.description;
                TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
                if (description != null) {
                  id = R.id.email_edit_text;
                  TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, R.id.email_edit_text);
                  if (emailEditText != null) {
                    id = R.id.email_error;
                    AppCompatTextView emailError = ViewBindings.findChildViewById(rootView, R.id.email_error);
                    if (emailError != null) {
                      id = R.id.email_input_layout;
                      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, R.id.email_input_layout);
                      if (emailInputLayout != null) {
                        id = R.id.end_guide;
                        Guideline endGuide = ViewBindings.findChildViewById(rootView, R.id.end_guide);
                        if (endGuide != null) {
                          id = R.id.image;
                          AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
                          if (image != null) {
                            id = R.id.password_edit_text;
                            TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, R.id.password_edit_text);
                            if (passwordEditText != null) {
                              id = R.id.password_error;
                              AppCompatTextView passwordError = ViewBindings.findChildViewById(rootView, R.id.password_error);
                              if (passwordError != null) {
                                id = R.id.password_input_layout;
                                TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, R.id.password_input_layout);
                                if (passwordInputLayout != null) {
                                  id = R.id.start_guide;
                                  Guideline startGuide = ViewBindings.findChildViewById(rootView, R.id.start_guide);
                                  if (startGuide != null) {
                                    id = R.id.title;
                                    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                                    if (title != null) {
                                      // The cast of rootView throws ClassCastException if the
                                      // layout root is not a ConstraintLayout, even when all
                                      // sixteen lookups succeeded.
                                      return new ChangeEmailBinding((ConstraintLayout) rootView, binding_actionBar, bottomGuide, confirmButton, contentGuide, contentLayout, description, emailEditText, emailError, emailInputLayout, endGuide, image, passwordEditText, passwordError, passwordInputLayout, startGuide, title);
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
        }
      }
      // Reached only when a lookup returned null; id still holds the id of that lookup.
      break missingId;
    }
    // getResourceName gives the full package:id/entry name. For example, if action_bar and
    // bottom_guide exist but confirm_button does not, id still holds R.id.confirm_button and the
    // message ends in id/confirm_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers that want to
    // handle a bad layout must catch that type themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
