/*
 * Binds the config_port_editor_layout tree: a ConstraintLayout root holding an anchor view, a
 * title row with its text, and a Material text input for the port. inflate creates the tree and
 * forwards it to bind, which resolves all five children by id and throws on the first missing one.
 * The root reference is stored privately alongside the five public child fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class ConfigPortEditorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final AppCompatTextView portTitle;

  @NonNull
  public final LinearLayout portTitleLayout;

  @NonNull
  public final TextInputEditText portEditText;

  @NonNull
  public final TextInputLayout portInputLayout;

  private ConfigPortEditorBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull AppCompatTextView portTitle, @NonNull LinearLayout portTitleLayout,
      @NonNull TextInputEditText portEditText, @NonNull TextInputLayout portInputLayout) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.portTitle = portTitle;
    this.portTitleLayout = portTitleLayout;
    this.portEditText = portEditText;
    this.portInputLayout = portInputLayout;
  }

  @NonNull
  public static ConfigPortEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout params. Attaching happens below only on
    // request, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.config_port_editor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigPortEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id set to the lookup that failed. The order
    // here therefore decides which id is reported when several are absent, with anchor checked
    // first.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.inherited_port_title;
      AppCompatTextView portTitle = ViewBindings.findChildViewById(rootView, id);
      if (portTitle == null) {
        break missingId;
      }

      id = R.id.inherited_title_port_layout;
      LinearLayout portTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (portTitleLayout == null) {
        break missingId;
      }

      id = R.id.port_edit_text;
      TextInputEditText portEditText = ViewBindings.findChildViewById(rootView, id);
      if (portEditText == null) {
        break missingId;
      }

      id = R.id.port_input_layout;
      TextInputLayout portInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (portInputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass, so any other root
      // type throws ClassCastException at this point.
      return new ConfigPortEditorBinding((ConstraintLayout) rootView, anchor, portTitle,
          portTitleLayout, portEditText, portInputLayout);
    }
    // Converts the failed id to its resource name for the message. For example, a tree with no
    // port_edit_text view reports port_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
