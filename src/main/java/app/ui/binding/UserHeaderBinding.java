/*
 * Binds a user header layout, exposing a device count label, a username label, a progress wheel
 * and a success image as final fields. inflate creates the tree and bind verifies the four
 * required children in order. bind throws a NullPointerException naming the first missing one,
 * otherwise returning an instance whose fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class UserHeaderBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView deviceCount;

  public final AppCompatImageView statusSuccess;

  public final ProgressWheel statusWheel;

  public final AppCompatTextView username;

  private UserHeaderBinding(ConstraintLayout rootView, AppCompatTextView deviceCount,
      AppCompatImageView statusSuccess, ProgressWheel statusWheel, AppCompatTextView username) {
    this.rootView = rootView;
    this.deviceCount = deviceCount;
    this.statusSuccess = statusSuccess;
    this.statusWheel = statusWheel;
    this.username = username;
  }

  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static UserHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Adding to it happens afterwards and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_key_list_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UserHeaderBinding.bind(root);
  }

  public static UserHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.device_count;
      AppCompatTextView deviceCount =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceCount == null) {
        break missingId;
      }

      id = R.id.status_success;
      AppCompatImageView statusSuccess =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusSuccess == null) {
        break missingId;
      }

      id = R.id.status_wheel;
      // The cast ties the layout to ProgressWheel. Any other view type with this ID throws
      // ClassCastException instead of the missing-ID error.
      ProgressWheel statusWheel = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (statusWheel == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because the cast here is unchecked and runs only
      // after all four lookups succeed.
      return new UserHeaderBinding((ConstraintLayout) rootView, deviceCount, statusSuccess,
          statusWheel, username);
    }
    // If the username view is missing, id is R.id.username and the message ends with
    // ":id/username".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
