/*
 * Binds the reset-password instructions screen: a constraint layout root, a nested action bar
 * binding, three guidelines, a content layout, a continue button, title and description text, two
 * images, and a username info text with its container. inflate builds and optionally attaches the
 * tree, then calls bind. bind resolves twelve ids in a fixed order, turns the action bar view into
 * its own binding at once, and throws NullPointerException naming the first absent id. The binding
 * is built only when all of them succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class ResetPasswordInstructionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of ActionBarBinding2.bind on the view found under action_bar, not the view
   * itself.
   */
  @NonNull
  public final ActionBarBinding2 actionBar;

  /**
   * Guideline fields are ConstraintLayout positioning helpers; bind looks them up and requires
   * them just like visible views.
   */
  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView usernameInfo;

  @NonNull
  public final ConstraintLayout usernameInfoContainer;

  private ResetPasswordInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding2 actionBar, @NonNull Guideline bottomGuide,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton continueButton,
      @NonNull TextView description, @NonNull Guideline endGuide,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView profileIcon,
      @NonNull Guideline startGuide, @NonNull TextView title, @NonNull TextView usernameInfo,
      @NonNull ConstraintLayout usernameInfoContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.description = description;
    this.endGuide = endGuide;
    this.image = image;
    this.profileIcon = profileIcon;
    this.startGuide = startGuide;
    this.title = title;
    this.usernameInfo = usernameInfo;
    this.usernameInfoContainer = usernameInfoContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_password_instructions_sent_screen, parent, false);
    // addView runs before bind, so the binding is created over a view that is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordInstructionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Kept as a plain View without a cast, since it is passed on to ActionBarBinding2.bind
      // rather than stored directly.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // This runs before any later lookup, so anything ActionBarBinding2.bind throws surfaces
      // ahead of a missing bottom_guide or other id.
      ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

      id = R.id.bottom_guide;
      Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description;
      // Declared as TextView, so any TextView subclass under this id passes the cast.
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      AppCompatImageView profileIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.username_info;
      TextView usernameInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameInfo == null) {
        break missingId;
      }

      // username_info and its container are both looked up from rootView, not from each other, and
      // both must resolve before the binding is built.
      id = R.id.username_info_container;
      ConstraintLayout usernameInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameInfoContainer == null) {
        break missingId;
      }

      // The root is cast here, after all twelve lookups, so a root that is not a ConstraintLayout
      // reaches ClassCastException only when every child exists.
      return new ResetPasswordInstructionsBinding((ConstraintLayout) rootView, binding_actionBar,
          bottomGuide, contentLayout, continueButton, description, endGuide, image, profileIcon,
          startGuide, title, usernameInfo, usernameInfoContainer);
    }
    // id still holds the value set just before the failed lookup; for example, if only
    // continue_button is absent, the message ends in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
