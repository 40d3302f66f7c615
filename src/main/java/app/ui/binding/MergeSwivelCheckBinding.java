/*
 * Binds the merge_swivel_check layout, whose children are added straight into an existing parent.
 * The parent itself therefore serves as the root, and one image view is resolved from it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class MergeSwivelCheckBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private MergeSwivelCheckBinding(@NonNull View rootView, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  // Merge layout: always inflated into the given parent.
  @NonNull
  public static MergeSwivelCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A merge layout has no root of its own to hand back, so a parent is required. A null parent
    // is rejected before inflating, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_swivel_check, parent);
    // Inflating with a parent attaches the merged children to it, so bind searches the parent for
    // the imageView id.
    return bind(parent);
  }

  @NonNull
  public static MergeSwivelCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView here is the parent passed in, not a view created by the layout.
      return new MergeSwivelCheckBinding(rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
