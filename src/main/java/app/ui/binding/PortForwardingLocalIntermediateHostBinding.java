/*
 * Exposes the five views of a local port-forwarding screen under a CoordinatorLayout root: two
 * text views, an image view, a nested scroll view and a select-host button. Callers either build
 * the layout through inflate, which then calls bind, or pass an existing root straight to bind.
 * bind looks the views up in a fixed order and either returns an instance with every field set or
 * throws naming the first missing id. getRoot returns the same root that was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class PortForwardingLocalIntermediateHostBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView localRuleDescription;

  @NonNull
  public final AppCompatTextView localRuleSubtitle;

  /**
   * Typed as AppCompatImageView; bind requires it like every other field here.
   */
  @NonNull
  public final AppCompatImageView ruleTypeAnimation;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton selectHostButton;

  /**
   * Private, so every argument reaching it has already passed bind's null check.
   */
  private PortForwardingLocalIntermediateHostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView localRuleDescription,
      @NonNull AppCompatTextView localRuleSubtitle, @NonNull AppCompatImageView ruleTypeAnimation,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton selectHostButton) {
    this.rootView = rootView;
    this.localRuleDescription = localRuleDescription;
    this.localRuleSubtitle = localRuleSubtitle;
    this.ruleTypeAnimation = ruleTypeAnimation;
    this.scrollView = scrollView;
    this.selectHostButton = selectHostButton;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortForwardingLocalIntermediateHostBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is not attached here.
    View root = inflater.inflate(R.layout.port_forwarding_local_intermediate_host, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortForwardingLocalIntermediateHostBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.local_rule_description;
      AppCompatTextView localRuleDescription = ViewBindings.findChildViewById(rootView, id);
      if (localRuleDescription == null) {
        break missingId;
      }

      id = R.id.local_rule_subtitle;
      AppCompatTextView localRuleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (localRuleSubtitle == null) {
        break missingId;
      }

      id = R.id.rule_type_animation;
      AppCompatImageView ruleTypeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ruleTypeAnimation == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_host_button;
      MaterialButton selectHostButton = ViewBindings.findChildViewById(rootView, id);
      if (selectHostButton == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException
      // here.
      return new PortForwardingLocalIntermediateHostBinding((CoordinatorLayout) rootView,
          localRuleDescription, localRuleSubtitle, ruleTypeAnimation, scrollView,
          selectHostButton);
    }
    // getResourceName converts the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
