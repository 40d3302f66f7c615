/*
 * Binds the account action bar layout. bind takes a root view that has already been inflated and
 * looks up nine child views by resource id in a fixed order. It then hands them to the private
 * constructor, so every field is assigned once and is never null. Callers reach the widgets
 * through the public final fields. A missing child stops the lookups at the first gap and surfaces
 * as a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ToolbarImageButtonWithOvalRipple;

public final class AccountActionBarBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View accountActionBarBottomLine;

  @NonNull
  public final ToolbarImageButtonWithOvalRipple actionBarBackButton;

  @NonNull
  public final Guideline actionBarBottomLine;

  @NonNull
  public final ConstraintLayout actionBarContentLayout;

  @NonNull
  public final ToolbarImageButtonWithOvalRipple actionBarCustomRightButton;

  @NonNull
  public final AppCompatTextView actionBarSubtitle;

  @NonNull
  public final AppCompatTextView actionBarTitle;

  @NonNull
  public final AppCompatTextView firstLetter;

  @NonNull
  public final SimpleDraweeView userAvatarIcon;

  /**
   * Private so that instances come only from bind, which ensures every argument was found before
   * any field is assigned.
   */
  private AccountActionBarBinding(@NonNull ConstraintLayout root,
      @NonNull View accountActionBarBottomLine,
      @NonNull ToolbarImageButtonWithOvalRipple actionBarBackButton,
      @NonNull Guideline actionBarBottomLine, @NonNull ConstraintLayout actionBarContentLayout,
      @NonNull ToolbarImageButtonWithOvalRipple actionBarCustomRightButton,
      @NonNull AppCompatTextView actionBarSubtitle, @NonNull AppCompatTextView actionBarTitle,
      @NonNull AppCompatTextView firstLetter, @NonNull SimpleDraweeView userAvatarIcon) {
    this.root = root;
    this.accountActionBarBottomLine = accountActionBarBottomLine;
    this.actionBarBackButton = actionBarBackButton;
    this.actionBarBottomLine = actionBarBottomLine;
    this.actionBarContentLayout = actionBarContentLayout;
    this.actionBarCustomRightButton = actionBarCustomRightButton;
    this.actionBarSubtitle = actionBarSubtitle;
    this.actionBarTitle = actionBarTitle;
    this.firstLetter = firstLetter;
    this.userAvatarIcon = userAvatarIcon;
  }

  /**
   * Resolves each child with ViewBindings.findChildViewById, which searches beneath rootView but
   * not rootView itself, and returns null when nothing matches.
   */
  @NonNull
  public static AccountActionBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit: any break jumps past the return to the error path
    // below, with id still holding the last id tried. Ids are checked in the order written, so if
    // both the title and the avatar are missing, only the title's id is reported.
    missingId: {
      id = R.id.account_action_bar_bottom_line;
      View accountActionBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (accountActionBarBottomLine == null) {
        break missingId;
      }

      id = R.id.action_bar_back_button;
      ToolbarImageButtonWithOvalRipple actionBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackButton == null) {
        break missingId;
      }

      id = R.id.action_bar_bottom_line;
      Guideline actionBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBottomLine == null) {
        break missingId;
      }

      id = R.id.action_bar_content_layout;
      ConstraintLayout actionBarContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarContentLayout == null) {
        break missingId;
      }

      id = R.id.action_bar_custom_right_button;
      ToolbarImageButtonWithOvalRipple actionBarCustomRightButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarCustomRightButton == null) {
        break missingId;
      }

      id = R.id.action_bar_subtitle;
      AppCompatTextView actionBarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSubtitle == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      AppCompatTextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.first_letter;
      AppCompatTextView firstLetter = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      id = R.id.user_avatar_icon;
      SimpleDraweeView userAvatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIcon == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new AccountActionBarBinding((ConstraintLayout) rootView, accountActionBarBottomLine,
          actionBarBackButton, actionBarBottomLine, actionBarContentLayout,
          actionBarCustomRightButton, actionBarSubtitle, actionBarTitle, firstLetter, userAvatarIcon);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so a
    // missing subtitle is reported as ending in id/action_bar_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
