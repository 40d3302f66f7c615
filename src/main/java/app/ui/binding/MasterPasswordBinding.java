/*
 * Connects the master-password screen layout to typed fields, so callers reach its nineteen
 * required children and its root without repeated lookups. Callers either inflate the screen
 * layout through inflate, which hands the new root to bind, or call bind directly on a root that
 * already exists. bind looks up each required child by resource ID in a fixed order and builds the
 * object only when all of them are found. The first missing child ends the lookup with a
 * NullPointerException naming that ID. All fields are final, so after construction the binding
 * just holds references into one view tree.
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

public final class MasterPasswordBinding {
      /**
       * Holds the binding built for the included action bar rather than the bare view, so callers
       * reach that bar's own children through it.
       */
      public final ActionBarBinding actionBar;

  public final Guideline bottomGuide;

  public final ConstraintLayout contentContainer;

  public final NestedScrollView contentScrollContainer;

  public final AppCompatTextView emailError;

  public final Guideline endGuide;

  public final MaterialButton forgotPasswordButton;

  public final AppCompatImageView image;

  public final LinearLayoutCompat loginThrottledMessageContainer;

  public final TextInputEditText passwordEditText;

  public final TextInputLayout passwordInputLayout;

  public final AppCompatImageView profileIcon;

  public final Guideline startGuide;

  public final AppCompatImageView throttledIconView;

  public final AppCompatTextView throttledMessageView;

  public final TextView title;

  public final MaterialButton unlockButton;

  public final TextView usernameInfo;

  public final ConstraintLayout usernameInfoContainer;

  /**
   * The view passed to bind, cast to ConstraintLayout; it is private and exposed only through
   * getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null by the
   * time it gets here.
   */
  private MasterPasswordBinding(ConstraintLayout rootView, ActionBarBinding actionBar,
      Guideline bottomGuide, ConstraintLayout contentContainer,
      NestedScrollView contentScrollContainer, AppCompatTextView emailError, Guideline endGuide,
      MaterialButton forgotPasswordButton, AppCompatImageView image,
      LinearLayoutCompat loginThrottledMessageContainer, TextInputEditText passwordEditText,
      TextInputLayout passwordInputLayout, AppCompatImageView profileIcon, Guideline startGuide,
      AppCompatImageView throttledIconView, AppCompatTextView throttledMessageView, TextView title,
      MaterialButton unlockButton, TextView usernameInfo,
      ConstraintLayout usernameInfoContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.contentContainer = contentContainer;
    this.contentScrollContainer = contentScrollContainer;
    this.emailError = emailError;
    this.endGuide = endGuide;
    this.forgotPasswordButton = forgotPasswordButton;
    this.image = image;
    this.loginThrottledMessageContainer = loginThrottledMessageContainer;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.profileIcon = profileIcon;
    this.startGuide = startGuide;
    this.throttledIconView = throttledIconView;
    this.throttledMessageView = throttledMessageView;
    this.title = title;
    this.unlockButton = unlockButton;
    this.usernameInfo = usernameInfo;
    this.usernameInfoContainer = usernameInfoContainer;
  }

  /**
   * Each lookup sits inside the previous one's null check, so lookups stop at the first missing
   * child and the remaining IDs are never searched. The returned object always has all nineteen
   * fields non-null. A missing child, or a root that is not a ConstraintLayout, makes this method
   * throw instead of returning.
   */
  public static MasterPasswordBinding bind(View view) {
        // Holds the ID tried last. When a lookup fails, control falls out of the nesting with id
        // still set to the missing child, and the error message then names it. For example, if
        // email_error is absent, id is R.id.email_error when the fall-through reaches the throw.
        int id;
      id = R.id.action_bar;
      // findChildViewById searches the children of view and their subtrees, so view itself is
      // never matched and a null result means no descendant carries that ID.
      View actionBar = ViewBindings.findChildViewById(view, id);
      if (actionBar != null) {
        // Bound as soon as the action bar is found and before any later check, so this call runs
        // even when a later child turns out to be missing and the whole bind fails.
        ActionBarBinding actionBar_binding = ActionBarBinding.bind(actionBar);
        id = R.id.bottom_guide;
        Guideline bottomGuide = ViewBindings.findChildViewById(view, id);
        if (bottomGuide != null) {
          id = R.id.content_container;
          ConstraintLayout contentContainer = ViewBindings.findChildViewById(view, id);
          if (contentContainer != null) {
            id = R.id.content_scroll_container;
            NestedScrollView contentScrollContainer = ViewBindings.findChildViewById(view, id);
            if (contentScrollContainer != null) {
              id = R.id.email_error;
              AppCompatTextView emailError = ViewBindings.findChildViewById(view, id);
              if (emailError != null) {
                id = R.id.end_guide;
                Guideline endGuide = ViewBindings.findChildViewById(view, id);
                if (endGuide != null) {
                  id = R.id.forgot_password_button;
                  MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(view, id);
                  if (forgotPasswordButton != null) {
                    id = R.id.image;
                    AppCompatImageView image = ViewBindings.findChildViewById(view, id);
                    if (image != null) {
                      id = R.id.login_throttled_message_container;
                      LinearLayoutCompat loginThrottledMessageContainer = ViewBindings.findChildViewById(view, id);
                      if (loginThrottledMessageContainer != null) {
                        id = R.id.password_edit_text;
                        TextInputEditText passwordEditText = ViewBindings.findChildViewById(view, id);
                        if (passwordEditText != null) {
                          id = R.id.password_input_layout;
                          TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(view, id);
                          if (passwordInputLayout != null) {
                            id = R.id.profile_icon;
                            AppCompatImageView profileIcon = ViewBindings.findChildViewById(view, id);
                            if (profileIcon != null) {
                              id = R.id.start_guide;
                              Guideline startGuide = ViewBindings.findChildViewById(view, id);
                              if (startGuide != null) {
                                id = R.id.throttled_icon_view;
                                AppCompatImageView throttledIconView = ViewBindings.findChildViewById(view, id);
                                if (throttledIconView != null) {
                                  id = R.id.throttled_message_view;
                                  AppCompatTextView throttledMessageView = ViewBindings.findChildViewById(view, id);
                                  if (throttledMessageView != null) {
                                    id = R.id.title;
                                    TextView title = ViewBindings.findChildViewById(view, id);
                                    if (title != null) {
                                      id = R.id.unlock_button;
                                      MaterialButton unlockButton = ViewBindings.findChildViewById(view, id);
                                      if (unlockButton != null) {
                                        id = R.id.username_info;
                                        TextView usernameInfo = ViewBindings.findChildViewById(view, id);
                                        if (usernameInfo != null) {
                                          id = R.id.username_info_container;
                                          ConstraintLayout usernameInfoContainer = ViewBindings.findChildViewById(view, id);
                                          if (usernameInfoContainer != null) {
                                            // The root cast happens only after every child is
                                            // found, so a root that is not a ConstraintLayout
                                            // fails here with ClassCastException rather than with
                                            // the missing-ID message.
                                            return new MasterPasswordBinding((ConstraintLayout) view, actionBar_binding, bottomGuide, contentContainer, contentScrollContainer, emailError, endGuide, forgotPasswordButton, image, loginThrottledMessageContainer, passwordEditText, passwordInputLayout, profileIcon, startGuide, throttledIconView, throttledMessageView, title, unlockButton, usernameInfo, usernameInfoContainer);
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
          }
        }
      }
    // getResourceName gives the full package:type/entry form of the failed ID, so the message
    // identifies which child the layout lacks.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires a non-null parent when attachToParent is true, since the root is then added to it
   * directly.
   */
  public static MasterPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new root itself rather than the
    // parent, which is what bind needs; a non-null parent still supplies the layout parameters for
    // that root.
    View root = inflater.inflate(R.layout.master_password_enter_password_screen, parent, false);
    // Attaching by hand after inflation keeps the returned root as the bound view, whichever flag
    // is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same view that bind received, whether it came from inflate or from a caller's
   * tree.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
