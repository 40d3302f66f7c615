/*
 * Binds the views of one active-device row to typed fields so callers reach them without repeated
 * ID lookups. A binding comes from inflate, which builds the row layout and passes its root to
 * bind, or from bind called directly on a view that already holds that layout. bind resolves each
 * required child by ID in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class ActiveDeviceItemBinding {
  /**
   * Same object as the one getRoot returns, because bind casts the root itself instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView signOutButton;

  @NonNull
  public final AppCompatTextView title;

  private ActiveDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView description,
      @NonNull AppCompatImageView errorIcon, @NonNull AppCompatImageView icon,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView signOutButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.errorIcon = errorIcon;
    this.icon = icon;
    this.progressBar = progressBar;
    this.signOutButton = signOutButton;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static ActiveDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the ID that failed, which is why id is set before each lookup.
    missingId: {
      // A root that is not a ConstraintLayout fails here with a ClassCastException before any
      // child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_icon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      AppCompatTextView signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActiveDeviceItemBinding((ConstraintLayout) rootView, container, description,
          errorIcon, icon, progressBar, signOutButton, title);
    }
    // Reached only through a break, and the lookups stop at the first absent view, so with both
    // icon and title absent only icon is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root the parent's layout params;
    // the attach, when asked for, is done by addView afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.active_device_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
