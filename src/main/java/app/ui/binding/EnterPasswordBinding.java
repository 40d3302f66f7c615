/*
 * Holds typed references to the views of the enter-password fragment layout so callers can reach
 * them without repeated findViewById calls. inflate builds the view tree from that layout, adds it
 * to a parent if asked, and passes the root to bind. bind looks up each required child by id in a
 * fixed order and throws at the first one it cannot find. If every child is found, bind builds the
 * object through the private constructor, and the final fields then point at the views of that one
 * tree for the object's whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

/**
 * Instances come only from bind, so an existing object means all twelve child views were found
 * under a ConstraintLayout root.
 */
public final class EnterPasswordBinding {
  /**
   * Kept private and exposed only through getRoot; the public fields below are all descendants of
   * this view.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView backButton;

  public final View bottomDivider;

  public final MaterialButton continueButton;

  public final TextInputEditText enterPasswordField;

  public final TextInputLayout enterPasswordLayout;

  public final AppCompatTextView errorText;

  public final MaterialButton forgotPasswordButton;

  public final AppCompatTextView message;

  public final AppCompatTextView progressStatus;

  public final ProgressBar progressView;

  public final ScrollView scrollContent;

  public final AppCompatTextView title;

  /**
   * Private so that callers cannot skip the all-found check in bind; it stores the arguments as
   * given and checks none of them.
   */
  private EnterPasswordBinding(ConstraintLayout rootView,
      AppCompatImageView backButton, View bottomDivider,
      MaterialButton continueButton, TextInputEditText enterPasswordField,
      TextInputLayout enterPasswordLayout, AppCompatTextView errorText,
      MaterialButton forgotPasswordButton, AppCompatTextView message,
      AppCompatTextView progressStatus, ProgressBar progressView,
      ScrollView scrollContent, AppCompatTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomDivider = bottomDivider;
    this.continueButton = continueButton;
    this.enterPasswordField = enterPasswordField;
    this.enterPasswordLayout = enterPasswordLayout;
    this.errorText = errorText;
    this.forgotPasswordButton = forgotPasswordButton;
    this.message = message;
    this.progressStatus = progressStatus;
    this.progressView = progressView;
    this.scrollContent = scrollContent;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because with true the code calls
   * parent.addView on it directly.
   */
  public static EnterPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater size the root from the
    // parent's layout params while returning the layout's own root rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.new_crypto_enter_password_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds every id below; otherwise the method
   * throws NullPointerException for a missing child, or ClassCastException at the cast in the
   * return.
   */
  public static EnterPasswordBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A failed null check breaks out of this labeled block and skips the return, so control
    // reaches the throw with id still naming the view that failed. Only the first missing view is
    // reported. Example: if error_text is absent, the first five lookups succeed, id holds
    // R.id.error_text at the break, and the message ends in that resource's name.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.enter_password_field;
      TextInputEditText enterPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordField == null) {
        break missingId;
      }

      id = R.id.enter_password_layout;
      TextInputLayout enterPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_status;
      AppCompatTextView progressStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressStatus == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EnterPasswordBinding((ConstraintLayout) rootView, backButton, bottomDivider,
          continueButton, enterPasswordField, enterPasswordLayout, errorText, forgotPasswordButton,
          message, progressStatus, progressView, scrollContent, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is far easier
    // to match against the layout than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
