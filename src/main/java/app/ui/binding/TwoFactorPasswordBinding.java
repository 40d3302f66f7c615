/*
 * Binds the two-factor password screen: an action bar sub-binding, an animation view and a plain
 * image, title and description texts, a password field with its layout and error text, a confirm
 * button and layout guides. bind mixes required and optional children. content_card,
 * content_guide, scroll_view and top_guide are fetched without a check, so those fields may be
 * null. Every other child aborts bind when absent. The root is kept as a plain View with no cast,
 * and inflate builds the layout before handing it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class TwoFactorPasswordBinding {
  /**
   * Typed View rather than a layout class, so bind accepts any root type and has no cast that can
   * fail.
   */
  private final View rootView;

  /**
   * Holds the result of ActionBarBinding2.bind on the action_bar child, not the child view itself.
   */
  public final ActionBarBinding2 actionBar;

  public final LottieAnimationView animatedImage;

  public final AppCompatImageView animatedImageGhost;

  public final Guideline bottomGuide;

  public final MaterialButton confirmButton;

  /**
   * contentCard, contentGuide, scrollView and topGuide may be null on an instance, so callers must
   * check them before use.
   */
  public final CardView contentCard;

  public final Guideline contentGuide;

  public final TextView description;

  public final Guideline endGuide;

  public final TextInputEditText passwordEditText;

  public final AppCompatTextView passwordError;

  public final TextInputLayout passwordInputLayout;

  public final NestedScrollView scrollView;

  public final Guideline startGuide;

  public final TextView title;

  public final Guideline topGuide;

  private TwoFactorPasswordBinding(View rootView, ActionBarBinding2 actionBar,
      LottieAnimationView animatedImage, AppCompatImageView animatedImageGhost,
      Guideline bottomGuide, MaterialButton confirmButton, CardView contentCard,
      Guideline contentGuide, TextView description, Guideline endGuide,
      TextInputEditText passwordEditText, AppCompatTextView passwordError,
      TextInputLayout passwordInputLayout, NestedScrollView scrollView, Guideline startGuide,
      TextView title, Guideline topGuide) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.animatedImage = animatedImage;
    this.animatedImageGhost = animatedImageGhost;
    this.bottomGuide = bottomGuide;
    this.confirmButton = confirmButton;
    this.contentCard = contentCard;
    this.contentGuide = contentGuide;
    this.description = description;
    this.endGuide = endGuide;
    this.passwordEditText = passwordEditText;
    this.passwordError = passwordError;
    this.passwordInputLayout = passwordInputLayout;
    this.scrollView = scrollView;
    this.startGuide = startGuide;
    this.title = title;
    this.topGuide = topGuide;
  }

  public View getRoot() {
    return rootView;
  }

  public static TwoFactorPasswordBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      // The action bar container is checked like any other required child, then passed to
      // ActionBarBinding2.bind. Any exception from that call is not caught here and leaves this
      // bind.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding2 actionBarBinding = ActionBarBinding2.bind(actionBar);

      id = R.id.animated_image;
      LottieAnimationView animatedImage = ViewBindings.findChildViewById(rootView, id);
      if (animatedImage == null) {
        break missingId;
      }

      id = R.id.animated_image_ghost;
      AppCompatImageView animatedImageGhost = ViewBindings.findChildViewById(rootView, id);
      if (animatedImageGhost == null) {
        break missingId;
      }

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

      // Optional views: these may be null.
      CardView contentCard = ViewBindings.findChildViewById(rootView, R.id.content_card);

      // Optional lookups pass their id directly and never update id, so a later failure still
      // reports its own view. For example, with description missing, the message names description
      // whether or not content_guide exists.
      Guideline contentGuide = ViewBindings.findChildViewById(rootView, R.id.content_guide);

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

      // Optional view: may be null.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);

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

      // Optional view: may be null.
      Guideline topGuide = ViewBindings.findChildViewById(rootView, R.id.top_guide);

      // Passes rootView without a cast. The optional arguments can be null here, while every other
      // argument has passed its null check.
      return new TwoFactorPasswordBinding(rootView, actionBarBinding, animatedImage, animatedImageGhost, bottomGuide, confirmButton, contentCard, contentGuide, description, endGuide, passwordEditText, passwordError, passwordInputLayout, scrollView, startGuide, title, topGuide);
    }
    // Only a missing required view reaches this line; an absent optional view never does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TwoFactorPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, attaches when asked, then binds. With attachToParent true, parent must be
    // non-null, and a failed bind leaves the root already in parent.
    View root = inflater.inflate(R.layout.require_two_factor_auth_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
