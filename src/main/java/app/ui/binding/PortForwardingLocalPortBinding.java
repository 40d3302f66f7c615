/*
 * Collects typed references to the nine id-bearing views of the local or dynamic port-forwarding
 * rule layout, whose root is a CoordinatorLayout. inflate creates the tree from that layout and
 * optionally adds it to a parent, then defers to bind. bind resolves each child by id in a fixed
 * order, throws at the first absent one, and otherwise fills the final fields through the private
 * constructor.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

/**
 * An instance proves that all nine views were present when bind ran; the fields are never
 * reassigned afterwards.
 */
public final class PortForwardingLocalPortBinding {
  /**
   * Private and returned by getRoot; it is the CoordinatorLayout that contains every public
   * field's view.
   */
  private final CoordinatorLayout rootView;

  public final TextInputEditText bindAddressEditText;

  public final TextInputLayout bindAddressLayout;

  public final MaterialButton continueButton;

  public final TextInputEditText localPortEditText;

  public final TextInputLayout localPortLayout;

  public final AppCompatTextView localRuleDescription;

  public final AppCompatTextView localRuleSubtitle;

  public final AppCompatImageView ruleTypeAnimation;

  public final NestedScrollView scrollView;

  /**
   * Reachable only from bind, which guarantees that no argument is null.
   */
  private PortForwardingLocalPortBinding(CoordinatorLayout rootView,
      TextInputEditText bindAddressEditText, TextInputLayout bindAddressLayout,
      MaterialButton continueButton, TextInputEditText localPortEditText,
      TextInputLayout localPortLayout, AppCompatTextView localRuleDescription,
      AppCompatTextView localRuleSubtitle, AppCompatImageView ruleTypeAnimation,
      NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bindAddressEditText = bindAddressEditText;
    this.bindAddressLayout = bindAddressLayout;
    this.continueButton = continueButton;
    this.localPortEditText = localPortEditText;
    this.localPortLayout = localPortLayout;
    this.localRuleDescription = localRuleDescription;
    this.localRuleSubtitle = localRuleSubtitle;
    this.ruleTypeAnimation = ruleTypeAnimation;
    this.scrollView = scrollView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it without a
   * check.
   */
  public static PortForwardingLocalPortBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout's root as the return value,
    // and that root is what bind needs; attaching is a separate step below.
    View root = inflater.inflate(R.layout.port_forwarding_local_port_dynamic_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout containing all nine ids; a missing id leads to
   * NullPointerException, a wrong root type to ClassCastException.
   */
  public static PortForwardingLocalPortBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The labeled block turns every failed lookup into one exit path. Example: if
    // rule_type_animation is missing, the first seven lookups succeed, the eighth breaks with id
    // equal to R.id.rule_type_animation, and that name appears in the exception.
    missingId: {
      id = R.id.bind_address_edit_text;
      TextInputEditText bindAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (bindAddressEditText == null) {
        break missingId;
      }

      id = R.id.bind_address_layout;
      TextInputLayout bindAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindAddressLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.local_port_edit_text;
      TextInputEditText localPortEditText = ViewBindings.findChildViewById(rootView, id);
      if (localPortEditText == null) {
        break missingId;
      }

      id = R.id.local_port_layout;
      TextInputLayout localPortLayout = ViewBindings.findChildViewById(rootView, id);
      if (localPortLayout == null) {
        break missingId;
      }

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

      // The cast runs only after all nine lookups succeed, so a wrongly typed root that also lacks
      // a child reports the missing child first.
      return new PortForwardingLocalPortBinding((CoordinatorLayout) rootView, bindAddressEditText,
          bindAddressLayout, continueButton, localPortEditText, localPortLayout,
          localRuleDescription, localRuleSubtitle, ruleTypeAnimation, scrollView);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
