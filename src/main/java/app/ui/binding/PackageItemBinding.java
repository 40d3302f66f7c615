/*
 * Gives typed access to the package list item: the root constraint layout, two header text views
 * and an icon. inflate builds the tree without attaching it, optionally adds it to parent, then
 * calls bind. bind resolves the three child ids in order and constructs the binding only when all
 * are present. The root is stored twice, as rootView and as layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class PackageItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than by id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView immutableHeaderText;

  @NonNull
  public final AppCompatImageView packageIcon;

  private PackageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView immutableHeaderText,
      @NonNull AppCompatImageView packageIcon) {
    this.rootView = rootView;
    this.layout = layout;
    this.headerText = headerText;
    this.immutableHeaderText = immutableHeaderText;
    this.packageIcon = packageIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_package_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child is present.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.header_text;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.immutable_header_text;
      AppCompatTextView immutableHeaderText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (immutableHeaderText == null) {
        break missingId;
      }

      // Checked last of the three; only the first absent id in this order is reported, since the
      // first break skips the remaining checks.
      id = R.id.package_icon;
      AppCompatImageView packageIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      return new PackageItemBinding((ConstraintLayout) rootView, layout, headerText,
          immutableHeaderText, packageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
