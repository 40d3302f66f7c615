/*
 * Wraps one inflated access-confirmation notification layout and holds typed references to its
 * eleven child views, so callers reach them without repeated lookups. inflate creates the view
 * tree and passes it to bind. bind resolves each child by id, in declaration order, and only
 * builds the binding once every lookup has succeeded. A failed lookup ends bind with an exception
 * that names the missing id. The root is kept privately and returned by getRoot, and every view
 * field is final once set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

/**
 * Instances exist only through bind, so every field is guaranteed non-null for the life of the
 * object.
 */
public final class AccessConfirmationNotificationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView additionalInfo;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView firstLetter;

  @NonNull
  public final ProgressButton grantAccessToTeamDataButton;

  @NonNull
  public final SimpleDraweeView memberIcon;

  @NonNull
  public final AppCompatImageView notificationNewIndicator;

  @NonNull
  public final AppCompatTextView notificationTime;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private AccessConfirmationNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView additionalInfo, @NonNull Guideline endGuideline,
      @NonNull AppCompatTextView firstLetter, @NonNull ProgressButton grantAccessToTeamDataButton,
      @NonNull SimpleDraweeView memberIcon, @NonNull AppCompatImageView notificationNewIndicator,
      @NonNull AppCompatTextView notificationTime, @NonNull AppCompatTextView notificationTitle,
      @NonNull Guideline startGuideline, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.endGuideline = endGuideline;
    this.firstLetter = firstLetter;
    this.grantAccessToTeamDataButton = grantAccessToTeamDataButton;
    this.memberIcon = memberIcon;
    this.notificationNewIndicator = notificationNewIndicator;
    this.notificationTime = notificationTime;
    this.notificationTitle = notificationTitle;
    this.startGuideline = startGuideline;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which callers attach or use as the item
   * view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessConfirmationNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use the parent's layout params, but leaves attaching
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.access_confirmation_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessConfirmationNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and the block's last
    // statement returns, so the throw is reached only after a break.
    missingId: {
      id = R.id.additional_info;
      AppCompatTextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.first_letter;
      AppCompatTextView firstLetter = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      id = R.id.grant_access_to_team_data_button;
      ProgressButton grantAccessToTeamDataButton = ViewBindings.findChildViewById(rootView, id);
      if (grantAccessToTeamDataButton == null) {
        break missingId;
      }

      id = R.id.member_icon;
      SimpleDraweeView memberIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.notification_new_indicator;
      AppCompatImageView notificationNewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationNewIndicator == null) {
        break missingId;
      }

      id = R.id.notification_time;
      AppCompatTextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.notification_title;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and any other root type
      // fails here with a ClassCastException.
      return new AccessConfirmationNotificationBinding((ConstraintLayout) rootView, additionalInfo,
          endGuideline, firstLetter, grantAccessToTeamDataButton, memberIcon,
          notificationNewIndicator, notificationTime, notificationTitle, startGuideline, subtitle,
          title);
    }
    // id still holds the first id that failed, because lookups stop at the first null; for
    // example, if subtitle and title are both absent, the subtitle id is the one reported.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
