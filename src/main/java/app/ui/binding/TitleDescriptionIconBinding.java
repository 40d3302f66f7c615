/*
 * Binds an existing title, description and icon layout. bind finds the description text, icon and
 * title under the given root and builds the holder. It casts the root itself to ConstraintLayout
 * to fill both the private root and the public container field. The first missing id ends binding
 * with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class TitleDescriptionIconBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Same object as root, obtained by casting the view passed to bind, since the lookup helper does
   * not return the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView title;

  private TitleDescriptionIconBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView title) {
    this.root = root;
    this.description = description;
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  @NonNull
  public static TitleDescriptionIconBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after description
      // and icon are found but before title is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TitleDescriptionIconBinding((ConstraintLayout) rootView, description, icon,
          container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
