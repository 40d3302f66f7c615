/*
 * Holds typed references to the views of the install_authy_layout resource, so callers avoid
 * repeated id lookups. inflate builds the view tree and hands its root to bind. bind looks up each
 * child by id, stops with a NullPointerException naming the first missing required view, and
 * otherwise passes every reference to the private constructor. Four guidelines, the card and the
 * scroll view may come back null and are stored as they are. The action bar is wrapped in its own
 * ActionBarBinding2 rather than kept as a raw view, and every field is final once built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class InstallAuthyBinding {
  /**
   * Kept as a plain View, unlike the other bindings here, because bind never casts the root to a
   * layout type.
   */
  @NonNull
  private final View rootView;

  /**
   * Wraps the action bar child; bind builds it with ActionBarBinding2.bind on the view found under
   * R.id.action_bar.
   */
  @NonNull
  public final ActionBarBinding2 actionBar;

  @NonNull
  public final MaterialButton approveButton;

  @NonNull
  public final AppCompatImageView authyIcon;

  @NonNull
  public final AppCompatTextView authyInstructionLink;

  /**
   * Null whenever the inflated tree has no view with this id; the same holds for each Nullable
   * field below, so every read needs a null check.
   */
  @Nullable
  public final Guideline bottomGuideline;

  @Nullable
  public final CardView contentCard;

  @Nullable
  public final Guideline leftGuideline;

  @Nullable
  public final Guideline rightGuideline;

  @Nullable
  public final NestedScrollView scrollView;

  @Nullable
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatTextView twoAuthInfoNote;

  private InstallAuthyBinding(@NonNull View rootView, @NonNull ActionBarBinding2 actionBar,
      @NonNull MaterialButton approveButton, @NonNull AppCompatImageView authyIcon,
      @NonNull AppCompatTextView authyInstructionLink, @Nullable Guideline bottomGuideline,
      @Nullable CardView contentCard, @Nullable Guideline leftGuideline,
      @Nullable Guideline rightGuideline, @Nullable NestedScrollView scrollView,
      @Nullable Guideline topGuideline, @NonNull AppCompatTextView twoAuthInfoNote) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.approveButton = approveButton;
    this.authyIcon = authyIcon;
    this.authyInstructionLink = authyInstructionLink;
    this.bottomGuideline = bottomGuideline;
    this.contentCard = contentCard;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.scrollView = scrollView;
    this.topGuideline = topGuideline;
    this.twoAuthInfoNote = twoAuthInfoNote;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallAuthyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root instead of parent,
    // which bind needs; parent is still passed so the root gets layout params from it, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.install_authy_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallAuthyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each required lookup so that, on a break, it still holds the id that
      // failed; for example, a missing approve button leaves id at R.id.approve_button and the
      // checks after it are skipped.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs before the remaining checks, so the nested bind happens even if a later required view
      // turns out to be missing.
      ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

      id = R.id.approve_button;
      // If a view with this id exists but is not a MaterialButton, the cast throws
      // ClassCastException before the null check, not the missing-view error.
      MaterialButton approveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.authy_icon;
      AppCompatImageView authyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (authyIcon == null) {
        break missingId;
      }

      id = R.id.authy_instruction_link;
      AppCompatTextView authyInstructionLink = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (authyInstructionLink == null) {
        break missingId;
      }

      // These views are optional and may be absent in some layout variants.
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.bottom_guideline);

      CardView contentCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.content_card);

      Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.left_guideline);

      Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.right_guideline);

      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);

      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.top_guideline);

      // The optional lookups above never touch id, so a failure here reports two_auth_info_note
      // rather than one of the optional views.
      id = R.id.two_auth_info_note;
      AppCompatTextView twoAuthInfoNote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (twoAuthInfoNote == null) {
        break missingId;
      }

      return new InstallAuthyBinding(rootView, binding_actionBar, approveButton, authyIcon,
          authyInstructionLink, bottomGuideline, contentCard, leftGuideline, rightGuideline,
          scrollView, topGuideline, twoAuthInfoNote);
    }
    // getResourceName yields the package:type/entry form, so the message ends in id/approve_button
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
