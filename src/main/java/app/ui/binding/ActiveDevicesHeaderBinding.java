/*
 * Wraps an inflated header layout and exposes its required child views as final fields, so callers
 * reach them without repeated lookups. inflate builds the view tree and hands it to bind. bind
 * checks every required child in a fixed order, then either returns a filled instance or throws
 * naming the first missing ID. Each field points at a view owned by that hierarchy, and none is
 * reassigned after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class ActiveDevicesHeaderBinding {
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root. bind casts the root itself instead of looking it up,
   * because findChildViewById only searches beneath the root.
   */
  public final ConstraintLayout contentLayout;

  public final TextView description;

  public final AppCompatImageView desktopAndMobileImage;

  public final MaterialButton allDevicesButton;

  public final CardView topCard;

  private ActiveDevicesHeaderBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      TextView description, AppCompatImageView desktopAndMobileImage,
      MaterialButton allDevicesButton, CardView topCard) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.description = description;
    this.desktopAndMobileImage = desktopAndMobileImage;
    this.allDevicesButton = allDevicesButton;
    this.topCard = topCard;
  }

  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static ActiveDevicesHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attachment is then done explicitly, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.active_devices_header_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActiveDevicesHeaderBinding.bind(root);
  }

  public static ActiveDevicesHeaderBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, a layout without the description ends with id equal to
    // R.id.description.
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.desktop_and_mobile_image;
      AppCompatImageView desktopAndMobileImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (desktopAndMobileImage == null) {
        break missingId;
      }

      // The field name differs from this resource ID, so search for the ID, not the field, when
      // editing the layout.
      id = R.id.get_termius_on_all_devices_button;
      MaterialButton allDevicesButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (allDevicesButton == null) {
        break missingId;
      }

      id = R.id.top_card;
      CardView topCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      return new ActiveDevicesHeaderBinding((ConstraintLayout) rootView, contentLayout, description,
          desktopAndMobileImage, allDevicesButton, topCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
