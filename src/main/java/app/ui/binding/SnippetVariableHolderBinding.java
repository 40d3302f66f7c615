/*
 * Binds the snippet variable holder layout, whose root is a LinearLayoutCompat holding one
 * required TextView. inflate creates the layout and calls bind, which throws naming the ID when
 * that text view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class SnippetVariableHolderBinding {
      public final TextView snippetVariable;

  private final LinearLayoutCompat rootView;

  private SnippetVariableHolderBinding(LinearLayoutCompat rootView, TextView snippetVariable) {
    this.rootView = rootView;
    this.snippetVariable = snippetVariable;
  }

  public static SnippetVariableHolderBinding bind(View view) {
        int id;
      id = R.id.snippet_variable;
      TextView snippetVariable = ViewBindings.findChildViewById(view, id);
      // With only one required child, a single check with an early throw replaces nesting, so the
      // cast below runs only when the child is present.
      if (snippetVariable == null) {
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new SnippetVariableHolderBinding((LinearLayoutCompat) view, snippetVariable);
  }

  public static SnippetVariableHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.snippet_variable_recycler_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
