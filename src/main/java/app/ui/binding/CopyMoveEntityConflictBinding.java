/*
 * Wraps an inflated conflict-row layout and exposes five required child views as fields, so
 * callers don't repeat lookups. Callers either pass an existing root to bind or let inflate create
 * one. Both paths end in bind, which checks every child before the object is built, so an instance
 * never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class CopyMoveEntityConflictBinding {
  /**
   * Kept private and returned only through getRoot. It is typed ConstraintLayout because bind
   * casts the root to that class.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView conflictIcon;

  public final AppCompatTextView conflictTitle;

  public final ConstraintLayout kindItem;

  public final LinearLayoutCompat listLayout;

  public final AppCompatImageView pogonIcon;

  private CopyMoveEntityConflictBinding(ConstraintLayout rootView, AppCompatImageView conflictIcon,
      AppCompatTextView conflictTitle, ConstraintLayout kindItem, LinearLayoutCompat listLayout,
      AppCompatImageView pogonIcon) {
    this.rootView = rootView;
    this.conflictIcon = conflictIcon;
    this.conflictTitle = conflictTitle;
    this.kindItem = kindItem;
    this.listLayout = listLayout;
    this.pogonIcon = pogonIcon;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CopyMoveEntityConflictBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first, so the first missing view leaves id naming that view. For
    // example, if kind_item is absent, the icon and title are found, id holds R.id.kind_item, and
    // the break carries that value out of the block.
    missingId: {
      id = R.id.kind_conflict_icon;
      AppCompatImageView conflictIcon = ViewBindings.findChildViewById(rootView, id);
      if (conflictIcon == null) {
        break missingId;
      }

      id = R.id.kind_conflict_title;
      AppCompatTextView conflictTitle = ViewBindings.findChildViewById(rootView, id);
      if (conflictTitle == null) {
        break missingId;
      }

      id = R.id.kind_item;
      ConstraintLayout kindItem = ViewBindings.findChildViewById(rootView, id);
      if (kindItem == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayoutCompat listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.pogon_icon;
      AppCompatImageView pogonIcon = ViewBindings.findChildViewById(rootView, id);
      if (pogonIcon == null) {
        break missingId;
      }

      return new CopyMoveEntityConflictBinding((ConstraintLayout) rootView, conflictIcon, conflictTitle, kindItem, listLayout, pogonIcon);
    }
    // Turns the failing id into its package-qualified resource name for the message, so a missing
    // view ends bind with NullPointerException and bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CopyMoveEntityConflictBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding afterwards lets parent supply layout parameters while the
    // returned root is the row itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.copy_move_entity_conflict_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
