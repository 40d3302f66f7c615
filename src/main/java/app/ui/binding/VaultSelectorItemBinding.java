/*
 * Binds the root and five required children of R.layout.vault_selector_item, among them
 * pendingAccessBadgeLayout and upgradeIcon, to typed fields. inflate creates the view, optionally
 * attaches it, and calls bind, which searches each id in a fixed order and throws on the first one
 * not found; otherwise it builds the object through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.server.auditor.ssh.client.R;

public final class VaultSelectorItemBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView icon;

  public final MaterialTextView name;

  public final LinearLayoutCompat pendingAccessBadgeLayout;

  public final AppCompatImageView selectedMark;

  public final AppCompatImageView upgradeIcon;

  private VaultSelectorItemBinding(ConstraintLayout root, AppCompatImageView icon,
      MaterialTextView name, LinearLayoutCompat pendingAccessBadgeLayout,
      AppCompatImageView selectedMark, AppCompatImageView upgradeIcon) {
    this.root = root;
    this.icon = icon;
    this.name = name;
    this.pendingAccessBadgeLayout = pendingAccessBadgeLayout;
    this.selectedMark = selectedMark;
    this.upgradeIcon = upgradeIcon;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each lookup is checked for null before the next, so only the first missing view is reported
   * even when several are absent. rootView itself is never searched and is cast to
   * ConstraintLayout in the return.
   */
  public static VaultSelectorItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pending_access_badge_layout;
      LinearLayoutCompat pendingAccessBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingAccessBadgeLayout == null) {
        break missingId;
      }

      id = R.id.selected_mark;
      AppCompatImageView selectedMark = ViewBindings.findChildViewById(rootView, id);
      if (selectedMark == null) {
        break missingId;
      }

      id = R.id.upgrade_icon;
      AppCompatImageView upgradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (upgradeIcon == null) {
        break missingId;
      }

      return new VaultSelectorItemBinding((ConstraintLayout) rootView, icon, name,
          pendingAccessBadgeLayout, selectedMark, upgradeIcon);
    }
    // getResourceName converts the int id to a readable resource name for the message, and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VaultSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view layout params from parent yet returns
    // the view itself; attaching happens through addView only when asked, and bind runs afterward.
    View root = inflater.inflate(R.layout.vault_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
