/*
 * Binds the sign-in enter-password screen, giving typed access to its twenty id-bearing children,
 * including a nested action-bar binding. inflate creates the screen's view tree, optionally adds
 * it to a parent, and passes the root to bind. bind first resolves the action-bar view and wraps
 * it through ActionBarBinding2.bind, then looks up the remaining children one by one and throws at
 * the first missing id. When all are found, the private constructor stores them in final fields,
 * so the object and its nested binding stay tied to one inflated tree.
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

/**
 * Created only by bind; every field, including the nested actionBar binding, is non-null in any
 * instance.
 */
public final class SignInEnterPasswordBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object for the included action bar rather than a view, so its children are
   * reached through this field's own members.
   */
  public final ActionBarBinding2 actionBar;

  public final Guideline bottomGuide;

  /**
   * A ConstraintLayout nested inside the screen, separate from the private root that getRoot
   * returns.
   */
  public final ConstraintLayout contentLayout;

  public final NestedScrollView contentScrollContainer;

  public final Guideline endGuide;

  public final MaterialButton forgotPasswordButton;

  public final AppCompatImageView image;

  /**
   * Container for the throttled-login icon and message; bind requires it and both of its children
   * to exist whether or not it is shown.
   */
  public final LinearLayoutCompat loginThrottledMessageContainer;

  public final MaterialButton logoutButton;

  public final TextInputEditText passwordEditText;

  public final AppCompatTextView passwordError;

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
   * Private so that bind's checks cannot be bypassed; it only assigns the twenty-one arguments.
   */
  private SignInEnterPasswordBinding(ConstraintLayout rootView,
      ActionBarBinding2 actionBar, Guideline bottomGuide,
      ConstraintLayout contentLayout, NestedScrollView contentScrollContainer,
      Guideline endGuide, MaterialButton forgotPasswordButton,
      AppCompatImageView image,
      LinearLayoutCompat loginThrottledMessageContainer,
      MaterialButton logoutButton, TextInputEditText passwordEditText,
      AppCompatTextView passwordError, TextInputLayout passwordInputLayout,
      AppCompatImageView profileIcon, Guideline startGuide,
      AppCompatImageView throttledIconView,
      AppCompatTextView throttledMessageView, TextView title,
      MaterialButton unlockButton, TextView usernameInfo,
      ConstraintLayout usernameInfoContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.contentLayout = contentLayout;
    this.contentScrollContainer = contentScrollContainer;
    this.endGuide = endGuide;
    this.forgotPasswordButton = forgotPasswordButton;
    this.image = image;
    this.loginThrottledMessageContainer = loginThrottledMessageContainer;
    this.logoutButton = logoutButton;
    this.passwordEditText = passwordEditText;
    this.passwordError = passwordError;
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
   * Returns the ConstraintLayout root of the screen; every public view field lies inside it.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent works only with attachToParent false, because the true branch calls
   * parent.addView.
   */
  public static SignInEnterPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the screen's own root, the view bind expects; attaching
    // is done afterwards when requested.
    View root = inflater.inflate(R.layout.sign_in_enter_password_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every id below, or the method throws
   * NullPointerException for a missing child or ClassCastException at the final cast.
   */
  public static SignInEnterPasswordBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so the throw sees id set
    // to the first view not found. Example: if only the logout button is missing, nine earlier
    // lookups (action bar through the throttled container) succeed, the tenth breaks with id equal
    // to R.id.logout_button, and the message names it.
    missingId: {
      id = R.id.action_bar;
      // Looked up as a plain View because it is handed on to ActionBarBinding2.bind instead of
      // being stored directly.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs before any other lookup, so an exception from the nested bind propagates as is rather
      // than as this method's missing-id message.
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

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.login_throttled_message_container;
      LinearLayoutCompat loginThrottledMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginThrottledMessageContainer == null) {
        break missingId;
      }

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_error;
      AppCompatTextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      AppCompatImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.throttled_icon_view;
      AppCompatImageView throttledIconView = ViewBindings.findChildViewById(rootView, id);
      if (throttledIconView == null) {
        break missingId;
      }

      id = R.id.throttled_message_view;
      AppCompatTextView throttledMessageView = ViewBindings.findChildViewById(rootView, id);
      if (throttledMessageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unlock_button;
      MaterialButton unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.username_info;
      TextView usernameInfo = ViewBindings.findChildViewById(rootView, id);
      if (usernameInfo == null) {
        break missingId;
      }

      id = R.id.username_info_container;
      ConstraintLayout usernameInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameInfoContainer == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a missing child is reported ahead of a
      // wrong root type.
      return new SignInEnterPasswordBinding((ConstraintLayout) rootView, binding_actionBar,
          bottomGuide, contentLayout, contentScrollContainer, endGuide, forgotPasswordButton, image,
          loginThrottledMessageContainer, logoutButton, passwordEditText, passwordError,
          passwordInputLayout, profileIcon, startGuide, throttledIconView, throttledMessageView,
          title, unlockButton, usernameInfo, usernameInfoContainer);
    }
    // getResourceName gives the failing id's readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
