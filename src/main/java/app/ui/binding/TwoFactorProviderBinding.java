/*
 * Binds a single two-factor provider row layout, exposing its icon, name, description and chevron
 * as final fields. inflate builds the row and passes it to bind. bind checks the four required
 * children in order and throws a NullPointerException naming the first one it cannot find. A
 * successful bind yields an instance whose references never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class TwoFactorProviderBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView rightChevron;

  public final AppCompatTextView twoFactorProviderDescription;

  public final AppCompatImageView twoFactorProviderIcon;

  public final AppCompatTextView twoFactorProviderName;

  private TwoFactorProviderBinding(ConstraintLayout rootView, AppCompatImageView rightChevron,
      AppCompatTextView twoFactorProviderDescription, AppCompatImageView twoFactorProviderIcon,
      AppCompatTextView twoFactorProviderName) {
    this.rootView = rootView;
    this.rightChevron = rightChevron;
    this.twoFactorProviderDescription = twoFactorProviderDescription;
    this.twoFactorProviderIcon = twoFactorProviderIcon;
    this.twoFactorProviderName = twoFactorProviderName;
  }

  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static TwoFactorProviderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the row parent-derived layout params
    // without adding it. Attachment happens only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.two_factor_provider_recycler_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TwoFactorProviderBinding.bind(root);
  }

  /**
   * Lookups run in the declared order, so when several children are missing only the first, the
   * chevron, is reported.
   */
  public static TwoFactorProviderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.right_chevron;
      AppCompatImageView rightChevron =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightChevron == null) {
        break missingId;
      }

      id = R.id.two_factor_provider_description;
      AppCompatTextView twoFactorProviderDescription =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (twoFactorProviderDescription == null) {
        break missingId;
      }

      id = R.id.two_factor_provider_icon;
      AppCompatImageView twoFactorProviderIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (twoFactorProviderIcon == null) {
        break missingId;
      }

      id = R.id.two_factor_provider_name;
      AppCompatTextView twoFactorProviderName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (twoFactorProviderName == null) {
        break missingId;
      }

      // Two parameters are AppCompatImageViews and two are AppCompatTextViews. Swapping either
      // pair still compiles but puts the icon or text in the wrong field.
      return new TwoFactorProviderBinding((ConstraintLayout) rootView, rightChevron,
          twoFactorProviderDescription, twoFactorProviderIcon, twoFactorProviderName);
    }
    // Example: if the provider name is missing, every earlier check passes, id ends as
    // R.id.two_factor_provider_name, and the message ends with ":id/two_factor_provider_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
