/*
 * Binds the alias editor item layout to typed references for its text input field and the input
 * layout that wraps it. inflate creates the tree, optionally adds it to parent, and calls bind.
 * bind resolves both ids in turn and constructs the binding only once both are found; otherwise it
 * throws NullPointerException naming the first absent one. No accessor for the root view is
 * declared here, so callers reach only the two public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class HostAliasEditorItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText aliasEditText;

  @NonNull
  public final TextInputLayout aliasInputLayout;

  private HostAliasEditorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText aliasEditText, @NonNull TextInputLayout aliasInputLayout) {
    this.rootView = rootView;
    this.aliasEditText = aliasEditText;
    this.aliasInputLayout = aliasInputLayout;
  }

  @NonNull
  public static HostAliasEditorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.host_alias_editor_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostAliasEditorItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.alias_edit_text;
      TextInputEditText aliasEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (aliasEditText == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the throw below reports this one: if
      // alias_edit_text resolves but alias_inout_layout does not, the message carries the
      // alias_inout_layout resource name.
      id = R.id.alias_inout_layout;
      TextInputLayout aliasInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (aliasInputLayout == null) {
        break missingId;
      }

      return new HostAliasEditorItemBinding((LinearLayout) rootView, aliasEditText,
          aliasInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
