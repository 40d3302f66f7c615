/*
 * Wraps the add_attached_host_item layout: inflate builds the view tree and hands its top view to
 * bind, which checks that each required child exists and stores the typed references in final
 * fields. The root ConstraintLayout is exposed both through getRoot and, as the same object,
 * through the container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class AddAttachedHostItemBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final AppCompatImageView plusIconView;

  public final AppCompatTextView title;

  private AddAttachedHostItemBinding(ConstraintLayout rootView, ConstraintLayout container,
      AppCompatImageView plusIconView, AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.plusIconView = plusIconView;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddAttachedHostItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view, where true would make
    // the inflater return parent. parent still supplies layout params, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.add_attached_host_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddAttachedHostItemBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing-child error can be raised.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.plus_icon_view;
      AppCompatImageView plusIconView = ViewBindings.findChildViewById(rootView, id);
      if (plusIconView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AddAttachedHostItemBinding((ConstraintLayout) rootView, container, plusIconView,
          title);
    }
    // Only the first missing view in lookup order is reported; for example, a missing title gives
    // a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
