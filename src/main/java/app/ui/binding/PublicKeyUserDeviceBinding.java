/*
 * Binds the device-name and status text views of one user-device entry to typed fields; inflate
 * builds the entry layout and passes its root to bind, which resolves both children or throws
 * naming the absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class PublicKeyUserDeviceBinding {
  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatTextView statusText;

  private PublicKeyUserDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceName, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.statusText = statusText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static PublicKeyUserDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // Reached only when device_name was found, so if both are absent only device_name is
      // reported.
      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other view type throws a
      // ClassCastException here.
      return new PublicKeyUserDeviceBinding((ConstraintLayout) rootView, deviceName, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicKeyUserDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; addView attaches it
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.public_key_list_user_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
