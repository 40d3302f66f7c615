/*
 * Binds the four required children of R.layout.fragment_multikey_promotion, including a
 * ToolbarImageButtonWithOvalRipple back button, to typed fields. inflate produces the root,
 * attaches it if asked, and calls bind, which checks each id in turn and throws on the first one
 * absent before the private constructor stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ToolbarImageButtonWithOvalRipple;

public final class MultikeyPromotionBinding {
  private final ConstraintLayout root;

  public final ToolbarImageButtonWithOvalRipple actionBarBackButton;

  public final MaterialButton learnMoreButton;

  public final AppCompatTextView multikeyDescription;

  public final AppCompatTextView multikeyTitle;

  private MultikeyPromotionBinding(ConstraintLayout root,
      ToolbarImageButtonWithOvalRipple actionBarBackButton, MaterialButton learnMoreButton,
      AppCompatTextView multikeyDescription, AppCompatTextView multikeyTitle) {
    this.root = root;
    this.actionBarBackButton = actionBarBackButton;
    this.learnMoreButton = learnMoreButton;
    this.multikeyDescription = multikeyDescription;
    this.multikeyTitle = multikeyTitle;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only children are looked up; the root is taken by casting rootView in the return, so a root
   * that is not a ConstraintLayout throws ClassCastException only after all four children were
   * found.
   */
  public static MultikeyPromotionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar_back_button;
      ToolbarImageButtonWithOvalRipple actionBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackButton == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      MaterialButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.multikey_description;
      AppCompatTextView multikeyDescription = ViewBindings.findChildViewById(rootView, id);
      if (multikeyDescription == null) {
        break missingId;
      }

      id = R.id.multikey_title;
      AppCompatTextView multikeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (multikeyTitle == null) {
        break missingId;
      }

      return new MultikeyPromotionBinding((ConstraintLayout) rootView, actionBarBackButton,
          learnMoreButton, multikeyDescription, multikeyTitle);
    }
    // id still holds the id whose lookup returned null, so the message names exactly that view and
    // no later one, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MultikeyPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the new root; addView
    // then attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multikey_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
