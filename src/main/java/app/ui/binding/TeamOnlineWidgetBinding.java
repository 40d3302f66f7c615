/*
 * Binds the team_online_widget layout's ConstraintLayout root to fields for an add-member text, a
 * counter, and three image and letter pairs. inflate inflates the layout, adds it to the parent
 * only when asked, and returns bind's result. bind looks up eight children by ID and throws naming
 * the first absent one, so a returned binding has every public field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class TeamOnlineWidgetBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView addMember;

  public final AppCompatTextView counter;

  /**
   * firstImage pairs with firstLetter, and the second and third pairs follow the same pattern.
   * Each view is looked up on its own, and all six are required.
   */
  public final SimpleDraweeView firstImage;

  public final AppCompatTextView firstLetter;

  public final SimpleDraweeView secondImage;

  public final AppCompatTextView secondLetter;

  public final SimpleDraweeView thirdImage;

  public final AppCompatTextView thirdLetter;

  private TeamOnlineWidgetBinding(ConstraintLayout rootView, AppCompatTextView addMember,
      AppCompatTextView counter, SimpleDraweeView firstImage, AppCompatTextView firstLetter,
      SimpleDraweeView secondImage, AppCompatTextView secondLetter, SimpleDraweeView thirdImage,
      AppCompatTextView thirdLetter) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.counter = counter;
    this.firstImage = firstImage;
    this.firstLetter = firstLetter;
    this.secondImage = secondImage;
    this.secondLetter = secondLetter;
    this.thirdImage = thirdImage;
    this.thirdLetter = thirdLetter;
  }

  /**
   * The inflater never attaches, so bind gets the widget's own root. parent must be non-null when
   * attachToParent is true.
   */
  public static TeamOnlineWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_online_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TeamOnlineWidgetBinding bind(View rootView) {
    int id;
    // id records the ID sought before each lookup. If second_image is missing, for example,
    // add_member, counter, first_image and first_letter are found first, and the break leaves id
    // at R.id.second_image.
    missingId: {
      id = R.id.add_member;
      AppCompatTextView addMember = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.counter;
      AppCompatTextView counter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.first_image;
      SimpleDraweeView firstImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.first_letter;
      AppCompatTextView firstLetter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      id = R.id.second_image;
      SimpleDraweeView secondImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.second_letter;
      AppCompatTextView secondLetter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLetter == null) {
        break missingId;
      }

      id = R.id.third_image;
      SimpleDraweeView thirdImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.third_letter;
      AppCompatTextView thirdLetter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLetter == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight lookups pass, so a wrong root type
      // surfaces as ClassCastException here.
      return new TeamOnlineWidgetBinding((ConstraintLayout) rootView, addMember, counter,
          firstImage, firstLetter, secondImage, secondLetter, thirdImage, thirdLetter);
    }
    // getResourceName expands the failing ID into its full resource name, so the message
    // identifies the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
