/*
 * Binds the team presence invites-sent screen to typed references: a divider, four guidelines, a
 * Flow helper, two cloud image views, a done button, a Fresco image view and a title. inflate
 * creates and optionally attaches the tree, then hands it to bind. bind checks eleven ids in
 * alphabetical order and throws NullPointerException with the resource name of the first one
 * missing. Otherwise it builds the binding, so each public field refers to a view that was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class TeamPresenceInvitesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so whatever class the layout uses for bottom_divider is accepted without a
   * cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Flow buttonsFlow;

  @NonNull
  public final AppCompatImageView cloudImageLarge;

  @NonNull
  public final AppCompatImageView cloudImageSmall;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  /**
   * SimpleDraweeView is the Fresco image view; bind requires it under success_image like the other
   * children.
   */
  @NonNull
  public final SimpleDraweeView successImage;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline topGuide;

  /**
   * Private; bind is the sole caller and passes twelve references, the root first, each already
   * known to be non-null.
   */
  private TeamPresenceInvitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull Guideline bottomGuide, @NonNull Flow buttonsFlow,
      @NonNull AppCompatImageView cloudImageLarge, @NonNull AppCompatImageView cloudImageSmall,
      @NonNull MaterialButton doneButton, @NonNull Guideline endGuide,
      @NonNull Guideline startGuide, @NonNull SimpleDraweeView successImage,
      @NonNull AppCompatTextView title, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomGuide = bottomGuide;
    this.buttonsFlow = buttonsFlow;
    this.cloudImageLarge = cloudImageLarge;
    this.cloudImageSmall = cloudImageSmall;
    this.doneButton = doneButton;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.successImage = successImage;
    this.title = title;
    this.topGuide = topGuide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamPresenceInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself; parent, if given, only provides layout
    // parameters before the explicit addView.
    View root = inflater.inflate(R.layout.team_presence_invites_sent_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamPresenceInvitesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      // There is no cast here, so this lookup can fail only by returning null, unlike the typed
      // lookups below, which can also throw ClassCastException.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.buttons_flow;
      Flow buttonsFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlow == null) {
        break missingId;
      }

      // cloud_image_large is looked up before cloud_image_small; if both are absent only
      // cloud_image_large appears in the message.
      id = R.id.cloud_image_large;
      AppCompatImageView cloudImageLarge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cloudImageLarge == null) {
        break missingId;
      }

      id = R.id.cloud_image_small;
      AppCompatImageView cloudImageSmall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cloudImageSmall == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.success_image;
      // A view of another class under success_image fails this cast with ClassCastException
      // instead of the missing-view exception.
      SimpleDraweeView successImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // top_guide is checked last in the alphabetical order, so it is reported only if every
      // earlier id resolved.
      id = R.id.top_guide;
      Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // rootView is cast only at this point, so a root of another type is detected after, not
      // before, all eleven lookups.
      return new TeamPresenceInvitesBinding((ConstraintLayout) rootView, bottomDivider, bottomGuide,
          buttonsFlow, cloudImageLarge, cloudImageSmall, doneButton, endGuide, startGuide,
          successImage, title, topGuide);
    }
    // For example, if done_button is missing, id equals R.id.done_button at the break, and
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
