/*
 * Binds the root and three children of R.layout.multikey_recycler_item to typed fields. inflate
 * creates and optionally attaches the view, then calls bind, which casts the root first, looks up
 * item_icon, subtitle and title in that order, and throws naming the first one missing.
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

public final class MultikeyRecyclerItemBinding {
  private final ConstraintLayout root;

  /**
   * Same object as root: bind casts rootView once for this field and again for root.
   */
  public final ConstraintLayout containerRoot;

  public final AppCompatImageView itemIcon;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView title;

  private MultikeyRecyclerItemBinding(ConstraintLayout root, ConstraintLayout containerRoot,
      AppCompatImageView itemIcon, AppCompatTextView subtitle, AppCompatTextView title) {
    this.root = root;
    this.containerRoot = containerRoot;
    this.itemIcon = itemIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static MultikeyRecyclerItemBinding bind(View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException before any
    // child is searched; findChildViewById would not return the root itself.
    ConstraintLayout containerRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.item_icon;
      AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MultikeyRecyclerItemBinding((ConstraintLayout) rootView, containerRoot, itemIcon,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MultikeyRecyclerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false; bind runs after addView, so a missing
    // child throws with the view already attached.
    View root = inflater.inflate(R.layout.multikey_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
