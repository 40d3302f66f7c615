/*
 * Holds a backspace-type editor row: a label, a CheckBox for the value, and the row's own
 * ConstraintLayout. inflate builds the view tree and hands it to bind, which checks that each
 * child exists before creating the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class BackspaceTypeEditorItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView backspaceTypeLabel;

  @NonNull
  public final CheckBox backspaceTypeValue;

  /**
   * The same object as rootView, since bind sets both from the root view.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The parameter order differs from the field order, so callers must pass container third and
   * backspaceTypeValue fourth.
   */
  private BackspaceTypeEditorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView backspaceTypeLabel, @NonNull ConstraintLayout container,
      @NonNull CheckBox backspaceTypeValue) {
    this.rootView = rootView;
    this.backspaceTypeLabel = backspaceTypeLabel;
    this.container = container;
    this.backspaceTypeValue = backspaceTypeValue;
  }

  @NonNull
  public static BackspaceTypeEditorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, and it is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.backspace_type_editor_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackspaceTypeEditorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backspace_type_label;
      AppCompatTextView backspaceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (backspaceTypeLabel == null) {
        break missingId;
      }

      // No lookup is needed here, because the root itself serves as the container. If the root is
      // not a ConstraintLayout, this cast throws before the value lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.backspace_type_value;
      CheckBox backspaceTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (backspaceTypeValue == null) {
        break missingId;
      }

      return new BackspaceTypeEditorItemBinding((ConstraintLayout) rootView, backspaceTypeLabel,
          container, backspaceTypeValue);
    }
    // Reports whichever of the two ids failed first, with the label id checked before the value
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
