/*
 * Holds typed references to the views of a team member row, inflated from
 * team_presence_team_member_view_holder. Under a ConstraintLayout root, it covers title and
 * subtitle texts, an invitation status with its separator image, a profile avatar, a first-letter
 * text and two Barriers. inflate builds the row and passes its root to bind. bind resolves eight
 * children in a fixed order and either returns the holder or throws, naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

public final class TeamMemberViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Text view found under first_letter. bind requires it alongside profileAvatar, so both must be
   * present in the layout.
   */
  public final AppCompatTextView firstLetter;

  public final AppCompatTextView invitationStatus;

  public final AppCompatImageView invitationStatusSeparator;

  public final SimpleDraweeView profileAvatar;

  /**
   * Barriers only shape constraints between other views. bind still requires them, so removing
   * profile_avatar_barrier from the layout makes bind throw.
   */
  public final Barrier profileAvatarBarrier;

  public final AppCompatTextView subtitle;

  public final Barrier subtitleBarrier;

  public final AppCompatTextView title;

  /**
   * Private so every instance comes from bind with all eight references resolved.
   */
  private TeamMemberViewBinding(ConstraintLayout rootView,
      AppCompatTextView firstLetter, AppCompatTextView invitationStatus,
      AppCompatImageView invitationStatusSeparator,
      SimpleDraweeView profileAvatar, Barrier profileAvatarBarrier,
      AppCompatTextView subtitle, Barrier subtitleBarrier,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.firstLetter = firstLetter;
    this.invitationStatus = invitationStatus;
    this.invitationStatusSeparator = invitationStatusSeparator;
    this.profileAvatar = profileAvatar;
    this.profileAvatarBarrier = profileAvatarBarrier;
    this.subtitle = subtitle;
    this.subtitleBarrier = subtitleBarrier;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TeamMemberViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name. Attaching happens by hand after inflation so
    // root stays the row's root for bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.team_presence_team_member_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TeamMemberViewBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.first_letter;
      AppCompatTextView firstLetter = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      id = R.id.invitation_status;
      AppCompatTextView invitationStatus = ViewBindings.findChildViewById(rootView, id);
      if (invitationStatus == null) {
        break missingId;
      }

      id = R.id.invitation_status_separator;
      // Must be an AppCompatImageView or a subclass. Another view type under this id throws
      // ClassCastException at this assignment, not the missing-view exception.
      AppCompatImageView invitationStatusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (invitationStatusSeparator == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      SimpleDraweeView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_avatar_barrier;
      // Looked up like any other child, so a Barrier in the layout needs this exact id, not just a
      // position in the constraints.
      Barrier profileAvatarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarBarrier == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_barrier;
      Barrier subtitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBarrier == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a ConstraintLayout throws ClassCastException
      // only after all eight lookups passed.
      return new TeamMemberViewBinding((ConstraintLayout) rootView, firstLetter, invitationStatus,
          invitationStatusSeparator, profileAvatar, profileAvatarBarrier, subtitle, subtitleBarrier,
          title);
    }
    // For example, if subtitle and title are both missing, subtitle is reported because its lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
