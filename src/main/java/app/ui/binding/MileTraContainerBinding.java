/*
 * Binds the quick-import container layout, giving typed access to two guidelines, a header text
 * and an icon, plus the root itself as container. inflate builds the layout and passes its root to
 * bind, which checks the four children in order and throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class MileTraContainerBinding {
      public final Guideline beginGuide;

  public final ConstraintLayout container;

  public final Guideline endGuide;

  public final AppCompatTextView headerText;

  public final AppCompatImageView icon;

  private final ConstraintLayout rootView;

  private MileTraContainerBinding(ConstraintLayout rootView, Guideline beginGuide,
      ConstraintLayout container, Guideline endGuide, AppCompatTextView headerText,
      AppCompatImageView icon) {
    this.rootView = rootView;
    this.beginGuide = beginGuide;
    this.container = container;
    this.endGuide = endGuide;
    this.headerText = headerText;
    this.icon = icon;
  }

  public static MileTraContainerBinding bind(View view) {
        int id;
      id = R.id.begin_guideline;
      Guideline beginGuide = ViewBindings.findChildViewById(view, id);
      if (beginGuide != null) {
        // container is the root view cast, not a looked-up child, so it is the same object as
        // rootView and needs no null check. A root of another type fails this cast with
        // ClassCastException before any further lookup.
        ConstraintLayout container = (ConstraintLayout) view;

        id = R.id.end_guideline;
        Guideline endGuide = ViewBindings.findChildViewById(view, id);
        if (endGuide != null) {
          id = R.id.header_text;
          AppCompatTextView headerText = ViewBindings.findChildViewById(view, id);
          if (headerText != null) {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon != null) {
              return new MileTraContainerBinding((ConstraintLayout) view, beginGuide, container,
                  endGuide, headerText, icon);
            }
          }
        }
      }
    // id still holds the last ID tried, so the message names the first missing child; for example,
    // it names header_text when only that view is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MileTraContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_import_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
