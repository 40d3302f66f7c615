/*
 * Inflates and binds one team-owner row from R.layout.team_presence_team_owner_view_holder.
 * inflate builds the view and optionally attaches it, then bind resolves six descendants by id:
 * the letter text, avatar image, a barrier, subtitle, owner icon and title. It packs them with the
 * root into an immutable holder, and getRoot returns the row's ConstraintLayout. A missing id
 * stops binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

public final class TeamOwnerViewHolderBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView firstLetter;

  @NonNull
  public final SimpleDraweeView profileAvatar;

  @NonNull
  public final Barrier profileAvatarBarrier;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatImageView teamOwnerIcon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so that only bind creates instances, after every lookup has produced a non-null view.
   */
  private TeamOwnerViewHolderBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView firstLetter, @NonNull SimpleDraweeView profileAvatar,
      @NonNull Barrier profileAvatarBarrier, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatImageView teamOwnerIcon, @NonNull AppCompatTextView title) {
    this.root = root;
    this.firstLetter = firstLetter;
    this.profileAvatar = profileAvatar;
    this.profileAvatarBarrier = profileAvatarBarrier;
    this.subtitle = subtitle;
    this.teamOwnerIcon = teamOwnerIcon;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates against the parent for layout params without attaching. addView runs only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static TeamOwnerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_presence_team_owner_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks for each id only beneath rootView and in the order written. The first null result skips
   * straight to the error path, so later ids are not searched.
   */
  @NonNull
  public static TeamOwnerViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.first_letter;
      AppCompatTextView firstLetter = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      SimpleDraweeView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_avatar_barrier;
      Barrier profileAvatarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarBarrier == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.team_owner_icon;
      AppCompatImageView teamOwnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamOwnerIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root is the last step, so a root of another type raises ClassCastException
      // instead of the missing-view error.
      return new TeamOwnerViewHolderBinding((ConstraintLayout) rootView, firstLetter, profileAvatar,
          profileAvatarBarrier, subtitle, teamOwnerIcon, title);
    }
    // For example, a missing profile_avatar_barrier leaves id at R.id.profile_avatar_barrier, and
    // the message ends in id/profile_avatar_barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
