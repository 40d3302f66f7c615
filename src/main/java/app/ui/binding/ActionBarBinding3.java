/*
 * Binds an already-inflated action bar view tree to typed references. bind looks up a back button,
 * an icon and a title below the given root and returns a holder with all three only when each
 * lookup succeeds; callers inflate the layout themselves and pass its root in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ToolbarImageButtonWithOvalRipple;

import androidx.viewbinding.ViewBindings;

public final class ActionBarBinding3 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarImageButtonWithOvalRipple actionBarBackButton;

  @NonNull
  public final AppCompatImageView actionBarIcon;

  @NonNull
  public final AppCompatTextView actionBarTitle;

  private ActionBarBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarImageButtonWithOvalRipple actionBarBackButton,
      @NonNull AppCompatImageView actionBarIcon, @NonNull AppCompatTextView actionBarTitle) {
    this.rootView = rootView;
    this.actionBarBackButton = actionBarBackButton;
    this.actionBarIcon = actionBarIcon;
    this.actionBarTitle = actionBarTitle;
  }

  @NonNull
  public static ActionBarBinding3 bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception
    // below; e.g. if the back button is found but the icon lookup returns null, id is
    // action_bar_icon's id when the message is built.
    missingId: {
      id = R.id.action_bar_back_button;
      ToolbarImageButtonWithOvalRipple actionBarBackButton =
          (ToolbarImageButtonWithOvalRipple) ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackButton == null) {
        break missingId;
      }

      id = R.id.action_bar_icon;
      AppCompatImageView actionBarIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionBarIcon == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      AppCompatTextView actionBarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new ActionBarBinding3((ConstraintLayout) rootView, actionBarBackButton, actionBarIcon,
          actionBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
