/*
 * Binds the views of a logout confirmation screen, including a nested action bar binding, to typed
 * fields. inflate builds the screen layout and passes its root to bind. bind resolves each
 * required child by ID in a fixed order, wraps the action bar view in its own binding, and either
 * returns a binding holding all nine fields or throws a NullPointerException naming the first
 * absent ID.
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

public final class LogoutConfirmationBinding {
  /**
   * Holds a binding object rather than a raw view, so the action bar's own children are reached
   * through it.
   */
  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline contentGuide;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView title;

  private LogoutConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding actionBar, @NonNull Guideline bottomGuide,
      @NonNull Guideline contentGuide, @NonNull TextView description,
      @NonNull Guideline endGuide, @NonNull AppCompatImageView image,
      @NonNull MaterialButton logoutButton, @NonNull Guideline startGuide,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.contentGuide = contentGuide;
    this.description = description;
    this.endGuide = endGuide;
    this.image = image;
    this.logoutButton = logoutButton;
    this.startGuide = startGuide;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static LogoutConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      // Found as a plain View because it is only handed on to ActionBarBinding.bind, not stored
      // directly.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Called before the remaining lookups, so whatever it does with the action bar view happens
      // even when a later view of this screen turns out to be absent.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.content_guide;
      Guideline contentGuide = ViewBindings.findChildViewById(rootView, id);
      if (contentGuide == null) {
        break missingId;
      }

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

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with a ClassCastException only once every child has been found.
      return new LogoutConfirmationBinding((ConstraintLayout) rootView, binding_actionBar,
          bottomGuide, contentGuide, description, endGuide, image, logoutButton, startGuide,
          title);
    }
    // For example, a layout without logout_button ends here with the message "Missing required
    // view with ID: " followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; addView then attaches
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.logout_confirmation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
