/*
 * Binds the single text view of a charset list row to a typed field; inflate builds the row and
 * hands its root to bind, which finds the charset_name child or throws with that ID's resource
 * name.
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

public final class CharsetListItemBinding {
  @NonNull
  public final AppCompatTextView charsetName;

  private CharsetListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView charsetName) {
    this.rootView = rootView;
    this.charsetName = charsetName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static CharsetListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.charset_name;
      AppCompatTextView charsetName = ViewBindings.findChildViewById(rootView, id);
      if (charsetName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new CharsetListItemBinding((ConstraintLayout) rootView, charsetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CharsetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with addView only when it
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.charset_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
