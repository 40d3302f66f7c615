/*
 * Binds a confirmation screen layout to typed fields, by the same flow as the other binding
 * classes: inflate inflates the layout and optionally attaches it, then defers to bind. bind
 * resolves each child by id, stopping at the first one that is missing. None of these views is
 * optional, so every field is non-null once construction succeeds. The root must be a
 * ConstraintLayout, because bind casts it before storing it.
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

public final class ResetMasterPasswordInstructionsSentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding2 actionBar;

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

  /**
   * Reachable only through bind, which has already verified every reference. The constructor
   * copies them without checking anything.
   */
  private ResetMasterPasswordInstructionsSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding2 actionBar, @NonNull Guideline bottomGuide,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton continueButton1,
      @NonNull TextView description, @NonNull Guideline endGuide,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView profileIcon,
      @NonNull Guideline startGuide, @NonNull TextView title, @NonNull TextView usernameInfo,
      @NonNull ConstraintLayout usernameInfoContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton1;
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
  public static ResetMasterPasswordInstructionsSentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params. Attaching, if
    // requested, happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.reset_master_password_instructions_sent_screen, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a layout missing a required view is already in parent when
    // the exception is raised.
    return bind(root);
  }

  @NonNull
  public static ResetMasterPasswordInstructionsSentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id tracks the last required id that was queried. Breaking out of the block leaves that id
    // for the failure message.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

      // Checks run in alphabetical order of resource name. For example, if both image and title
      // are missing, image is reported because it is checked first.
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

      id = R.id.username_info_container;
      ConstraintLayout usernameInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameInfoContainer == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded. A missing child is therefore
      // reported before a wrong root type would raise ClassCastException.
      return new ResetMasterPasswordInstructionsSentBinding((ConstraintLayout) rootView,
          binding_actionBar, bottomGuide, contentLayout, continueButton, description, endGuide,
          image, profileIcon, startGuide, title, usernameInfo, usernameInfoContainer);
    }
    // Turns the numeric id into its package:type/entry name, so the message names the view, for
    // example one ending in id/username_info.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; bind never returns a binding with absent required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
