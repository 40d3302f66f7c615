/*
 * Binds the remote port-forwarding rule form under a CoordinatorLayout root: bind address and port
 * number inputs with their layouts, a continue button, subtitle and description texts, an image
 * view and a scroll container. inflate creates the port_forwarding_data_remote_rule layout and
 * passes it to bind. bind finds nine children in turn and throws on the first absent one. An
 * instance exists only when all nine are present, so callers can use every field without null
 * checks.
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

public final class PortForwardingRuleBinding {
  /**
   * Typed CoordinatorLayout because bind casts the root to that class. getRoot returns it
   * unchanged.
   */
  private final CoordinatorLayout rootView;

  /**
   * Field names do not mirror the ids exactly. bind_address_edit_text feeds bindAddressEditText,
   * while its wrapper's id is binding_address_layout.
   */
  public final TextInputEditText bindAddressEditText;

  public final TextInputLayout bindingAddressLayout;

  public final MaterialButton continueButton;

  public final TextInputEditText portNumberEditText;

  public final TextInputLayout portNumberLayout;

  public final AppCompatTextView remoteRuleDataDescription;

  public final AppCompatTextView remoteRuleDataSubtitle;

  public final AppCompatImageView ruleTypeAnimation;

  public final NestedScrollView scrollView;

  /**
   * Called only from bind, once every argument has passed its null check.
   */
  private PortForwardingRuleBinding(CoordinatorLayout rootView, TextInputEditText bindAddressEditText,
      TextInputLayout bindingAddressLayout, MaterialButton continueButton,
      TextInputEditText portNumberEditText, TextInputLayout portNumberLayout,
      AppCompatTextView remoteRuleDataDescription, AppCompatTextView remoteRuleDataSubtitle,
      AppCompatImageView ruleTypeAnimation, NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bindAddressEditText = bindAddressEditText;
    this.bindingAddressLayout = bindingAddressLayout;
    this.continueButton = continueButton;
    this.portNumberEditText = portNumberEditText;
    this.portNumberLayout = portNumberLayout;
    this.remoteRuleDataDescription = remoteRuleDataDescription;
    this.remoteRuleDataSubtitle = remoteRuleDataSubtitle;
    this.ruleTypeAnimation = ruleTypeAnimation;
    this.scrollView = scrollView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static PortForwardingRuleBinding bind(View rootView) {
    int id;
    // Each step records id before the search, so the exception always names the first view not
    // found. For example, with continue_button missing, the two address views are found, id
    // becomes R.id.continue_button, and the block is left with that value.
    missingId: {
      id = R.id.bind_address_edit_text;
      TextInputEditText bindAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (bindAddressEditText == null) {
        break missingId;
      }

      id = R.id.binding_address_layout;
      TextInputLayout bindingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindingAddressLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.port_number_edit_text;
      TextInputEditText portNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (portNumberEditText == null) {
        break missingId;
      }

      id = R.id.port_number_layout;
      TextInputLayout portNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (portNumberLayout == null) {
        break missingId;
      }

      id = R.id.remote_rule_data_description;
      AppCompatTextView remoteRuleDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (remoteRuleDataDescription == null) {
        break missingId;
      }

      id = R.id.remote_rule_data_subtitle;
      AppCompatTextView remoteRuleDataSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (remoteRuleDataSubtitle == null) {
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

      // Reached only when all nine lookups returned non-null. A root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new PortForwardingRuleBinding((CoordinatorLayout) rootView, bindAddressEditText, bindingAddressLayout, continueButton, portNumberEditText, portNumberLayout, remoteRuleDataDescription, remoteRuleDataSubtitle, ruleTypeAnimation, scrollView);
    }
    // Names the missing id through the root's resources and throws NullPointerException, so bind
    // never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PortForwardingRuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached from parent, attaches explicitly when asked, then binds. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.port_forwarding_data_remote_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
