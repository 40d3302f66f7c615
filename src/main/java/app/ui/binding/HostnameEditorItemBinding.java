/*
 * Binds one host-name editor row rooted at a LinearLayout: a text input layout, its edit text and
 * a search button. inflate builds the row from its layout and passes the root to bind, which
 * requires all three views and throws naming the first absent one. rootView is private and has no
 * getter, so callers keep their own reference to the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class HostnameEditorItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout hostEditLayout;

  @NonNull
  public final TextInputEditText hostEditText;

  @NonNull
  public final AppCompatImageButton searchLocalHostsButton;

  private HostnameEditorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout hostEditLayout, @NonNull TextInputEditText hostEditText,
      @NonNull AppCompatImageButton searchLocalHostsButton) {
    this.rootView = rootView;
    this.hostEditLayout = hostEditLayout;
    this.hostEditText = hostEditText;
    this.searchLocalHostsButton = searchLocalHostsButton;
  }

  @NonNull
  public static HostnameEditorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment, if wanted, happens in the next
    // step.
    View root = inflater.inflate(R.layout.hostname_editor_item_layout, parent, false);
    // attachToParent true with a null parent fails on addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostnameEditorItemBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.host_edit_layout;
      TextInputLayout hostEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostEditLayout == null) {
        break missingId;
      }

      id = R.id.host_edit_text;
      TextInputEditText hostEditText = ViewBindings.findChildViewById(rootView, id);
      if (hostEditText == null) {
        break missingId;
      }

      id = R.id.search_local_hosts_image_button;
      AppCompatImageButton searchLocalHostsButton = ViewBindings.findChildViewById(rootView, id);
      if (searchLocalHostsButton == null) {
        break missingId;
      }

      // Cast succeeds only for a LinearLayout root; any other type throws ClassCastException after
      // all three lookups passed.
      return new HostnameEditorItemBinding((LinearLayout) rootView, hostEditLayout, hostEditText,
          searchLocalHostsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
