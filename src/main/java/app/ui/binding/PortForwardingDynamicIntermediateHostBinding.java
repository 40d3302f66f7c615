/*
 * Binds the port_forwarding_dynamic_intermediate_host layout, rooted in a CoordinatorLayout, to an
 * object holding its two rule texts, an image view, a NestedScrollView and a host-selection
 * button. inflate builds the tree without letting the inflater attach it, adds the root to the
 * parent on request, and delegates to bind. bind resolves five children by ID in order and throws
 * on the first missing one, so a returned binding has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class PortForwardingDynamicIntermediateHostBinding {
  private final CoordinatorLayout rootView;

  public final AppCompatTextView localRuleDescription;

  public final AppCompatTextView localRuleSubtitle;

  public final AppCompatImageView ruleTypeAnimation;

  public final NestedScrollView scrollView;

  public final MaterialButton selectHostButton;

  private PortForwardingDynamicIntermediateHostBinding(CoordinatorLayout rootView,
      AppCompatTextView localRuleDescription, AppCompatTextView localRuleSubtitle,
      AppCompatImageView ruleTypeAnimation, NestedScrollView scrollView,
      MaterialButton selectHostButton) {
    this.rootView = rootView;
    this.localRuleDescription = localRuleDescription;
    this.localRuleSubtitle = localRuleSubtitle;
    this.ruleTypeAnimation = ruleTypeAnimation;
    this.scrollView = scrollView;
    this.selectHostButton = selectHostButton;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Otherwise parent only informs inflation.
   */
  public static PortForwardingDynamicIntermediateHostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.port_forwarding_dynamic_intermediate_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PortForwardingDynamicIntermediateHostBinding bind(View rootView) {
    int id;
    // Before each lookup, id is set to the ID being sought. With scroll_view absent, for example,
    // the three earlier lookups succeed, the break leaves id at R.id.scroll_view, and that name
    // appears in the exception.
    missingId: {
      id = R.id.local_rule_description;
      AppCompatTextView localRuleDescription =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (localRuleDescription == null) {
        break missingId;
      }

      id = R.id.local_rule_subtitle;
      AppCompatTextView localRuleSubtitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (localRuleSubtitle == null) {
        break missingId;
      }

      id = R.id.rule_type_animation;
      // A view with this ID of a type other than AppCompatImageView throws ClassCastException here
      // rather than the missing-view error.
      AppCompatImageView ruleTypeAnimation =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ruleTypeAnimation == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_host_button;
      MaterialButton selectHostButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (selectHostButton == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new PortForwardingDynamicIntermediateHostBinding((CoordinatorLayout) rootView,
          localRuleDescription, localRuleSubtitle, ruleTypeAnimation, scrollView, selectHostButton);
    }
    // Reached only through a break, and every break follows an assignment to id, so id holds one
    // of the five IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
