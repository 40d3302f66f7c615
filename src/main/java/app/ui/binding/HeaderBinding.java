/*
 * Binds the header layout's ConstraintLayout root and two children, a text view and a
 * TeamOnlineWidget, to fields. inflate inflates the layout and delegates to bind. bind throws
 * naming the first child it cannot find, so a returned instance has both fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.TeamOnlineWidget;

import androidx.viewbinding.ViewBindings;

public final class HeaderBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView headerText;

  public final TeamOnlineWidget teamOnlineWidget;

  private HeaderBinding(ConstraintLayout rootView, AppCompatTextView headerText,
      TeamOnlineWidget teamOnlineWidget) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.teamOnlineWidget = teamOnlineWidget;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater itself never attaches, so
   * bind always gets the header's own root.
   */
  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderBinding bind(View rootView) {
    int id;
    // header_text is checked before team_online_widget, so if both are absent only header_text is
    // named.
    missingId: {
      id = R.id.header_text;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.team_online_widget;
      TeamOnlineWidget teamOnlineWidget =
          (TeamOnlineWidget) ViewBindings.findChildViewById(rootView, id);
      if (teamOnlineWidget == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported ahead
      // of a wrong root type.
      return new HeaderBinding((ConstraintLayout) rootView, headerText, teamOnlineWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
