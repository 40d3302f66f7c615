/*
 * Gives typed access to the team-vault promotion screen, a ConstraintLayout holding four
 * guidelines, an image, two text views and two buttons. inflate creates the screen from its
 * layout, attaches it to a parent only when asked, and calls bind. bind looks up the nine children
 * in a fixed order, throws naming the first absent one, and otherwise returns an object whose
 * final fields hold the found views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * Only bind creates instances, so an object exists only if all nine children were found.
 */
public final class TeamVaultPromotionBinding {
  private final ConstraintLayout rootView;

  /**
   * The four guideline fields are ConstraintLayout positioning helpers that draw nothing, yet bind
   * treats each as required.
   */
  public final Guideline bottomGuide;

  public final TextView description;

  public final MaterialButton doItLaterButton;

  public final Guideline endGuide;

  public final AppCompatImageView image;

  public final MaterialButton selectDataToMove;

  public final Guideline startGuide;

  public final TextView title;

  public final Guideline topGuide;

  /**
   * Private so that only the checked path in bind can build an object; the arguments are stored
   * without checks.
   */
  private TeamVaultPromotionBinding(ConstraintLayout rootView,
      Guideline bottomGuide, TextView description,
      MaterialButton doItLaterButton, Guideline endGuide,
      AppCompatImageView image, MaterialButton selectDataToMove,
      Guideline startGuide, TextView title, Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.description = description;
    this.doItLaterButton = doItLaterButton;
    this.endGuide = endGuide;
    this.image = image;
    this.selectDataToMove = selectDataToMove;
    this.startGuide = startGuide;
    this.title = title;
    this.topGuide = topGuide;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since it is then used for addView without
   * a check.
   */
  public static TeamVaultPromotionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns the screen's own root for bind; the parent, if
    // given, still supplies the layout params.
    View root = inflater.inflate(R.layout.team_presence_setup_team_vault_promotion_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root with all nine ids; it throws NullPointerException for the
   * first missing id and ClassCastException for a root of another type.
   */
  public static TeamVaultPromotionBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block with id still set, so only the first missing view
    // is named. Example: without select_data_to_move, five lookups succeed, the sixth breaks, and
    // the message names select_data_to_move.
    missingId: {
      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.do_it_later_button;
      MaterialButton doItLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (doItLaterButton == null) {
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

      id = R.id.select_data_to_move;
      MaterialButton selectDataToMove = ViewBindings.findChildViewById(rootView, id);
      if (selectDataToMove == null) {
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

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // The cast comes after all nine lookups, so a missing child is reported before a wrong root
      // type.
      return new TeamVaultPromotionBinding((ConstraintLayout) rootView, bottomGuide, description,
          doItLaterButton, endGuide, image, selectDataToMove, startGuide, title, topGuide);
    }
    // Turns the failing numeric id into its resource name so the exception names the view that is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
