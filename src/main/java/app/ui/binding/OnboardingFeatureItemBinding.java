/*
 * Binds a guideline, an image view, a title and a description of one onboarding feature item to
 * typed fields. inflate builds the item layout and passes its root to bind, which resolves the
 * four children in order and either returns the binding or throws a NullPointerException naming
 * the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

public final class OnboardingFeatureItemBinding {
  /**
   * Filled from the guideline1 ID, while the other fields come from IDs prefixed with onboarding_,
   * so field names and IDs do not match one to one.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView description;

  /**
   * Typed as SimpleDraweeView, so callers set its image through that class's API rather than
   * through a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView title;

  private OnboardingFeatureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView description,
      @NonNull SimpleDraweeView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static OnboardingFeatureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.onboarding_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root cast throws a
      // ClassCastException if the item root is not a ConstraintLayout.
      return new OnboardingFeatureItemBinding((ConstraintLayout) rootView, guideline, description,
          image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OnboardingFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; addView attaches it
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_dark_fragment_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
