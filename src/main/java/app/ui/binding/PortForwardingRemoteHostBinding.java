/*
 * Provides typed references to the port_forwarding_remote_host layout: two text views, an image
 * view, a NestedScrollView and a button under a CoordinatorLayout root. inflate builds the layout
 * and passes its root to bind. bind resolves the five children in a fixed order and either returns
 * the completed holder or throws, naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class PortForwardingRemoteHostBinding {
  /**
   * Private and returned by getRoot as a CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final AppCompatTextView localRuleDescription;

  public final AppCompatTextView localRuleSubtitle;

  public final AppCompatImageView ruleTypeAnimation;

  public final NestedScrollView scrollView;

  public final MaterialButton selectHostButton;

  /**
   * Private so instances are created only by bind once all five views are found.
   */
  private PortForwardingRemoteHostBinding(CoordinatorLayout rootView,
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

  public static PortForwardingRemoteHostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so root is the layout's root that bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.port_forwarding_remote_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PortForwardingRemoteHostBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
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

      // The lookup searches only under this root, so a scroll_view id in another layout is never
      // matched. Here the view must be a NestedScrollView, or the assignment throws
      // ClassCastException.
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

      // The cast of the root to CoordinatorLayout runs after all lookups and throws
      // ClassCastException for any other root type.
      return new PortForwardingRemoteHostBinding((CoordinatorLayout) rootView,
          localRuleDescription, localRuleSubtitle, ruleTypeAnimation, scrollView, selectHostButton);
    }
    // For example, if only select_host_button is absent, the four earlier lookups pass and the
    // message ends with id/select_host_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
