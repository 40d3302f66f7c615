/*
 * Holds typed references to the views of the port_forwarding_remote_destination_host resource:
 * destination address and port inputs, two rule text views, an image view, a scroll view and a
 * continue button. inflate creates the tree and passes the root to bind. bind resolves nine
 * required child ids in order and throws a NullPointerException naming the first one it cannot
 * find. The root must be a CoordinatorLayout, because bind casts it when building the instance,
 * and getRoot returns it with that type.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class PortForwardingDestinationBinding {
  /**
   * Stored with its CoordinatorLayout type so callers of getRoot need no cast of their own.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextInputEditText destinationAddressEditText;

  /**
   * Address and port each have an edit text and a TextInputLayout under separate ids, and all four
   * are required by bind.
   */
  @NonNull
  public final TextInputLayout destinationAddressLayout;

  @NonNull
  public final TextInputEditText destinationPortEditText;

  @NonNull
  public final TextInputLayout destinationPortLayout;

  @NonNull
  public final AppCompatTextView localRuleDescription;

  @NonNull
  public final AppCompatTextView localRuleSubtitle;

  @NonNull
  public final AppCompatImageView ruleTypeAnimation;

  /**
   * Unlike the nullable scrollView in the install-Authy binding, this one is required and is the
   * last view bind checks.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private PortForwardingDestinationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton continueButton,
      @NonNull TextInputEditText destinationAddressEditText,
      @NonNull TextInputLayout destinationAddressLayout,
      @NonNull TextInputEditText destinationPortEditText,
      @NonNull TextInputLayout destinationPortLayout,
      @NonNull AppCompatTextView localRuleDescription,
      @NonNull AppCompatTextView localRuleSubtitle, @NonNull AppCompatImageView ruleTypeAnimation,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.destinationAddressEditText = destinationAddressEditText;
    this.destinationAddressLayout = destinationAddressLayout;
    this.destinationPortEditText = destinationPortEditText;
    this.destinationPortLayout = destinationPortLayout;
    this.localRuleDescription = localRuleDescription;
    this.localRuleSubtitle = localRuleSubtitle;
    this.ruleTypeAnimation = ruleTypeAnimation;
    this.scrollView = scrollView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortForwardingDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind then casts;
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.port_forwarding_remote_destination_host, parent, false);
    // A true attachToParent with a null parent cannot reach addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortForwardingDestinationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup; if the continue button is missing, the message names
      // R.id.continue_button and no later view is checked.
      id = R.id.continue_button;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.destination_address_edit_text;
      TextInputEditText destinationAddressEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressEditText == null) {
        break missingId;
      }

      id = R.id.destination_address_layout;
      TextInputLayout destinationAddressLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressLayout == null) {
        break missingId;
      }

      id = R.id.destination_port_edit_text;
      TextInputEditText destinationPortEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (destinationPortEditText == null) {
        break missingId;
      }

      id = R.id.destination_port_layout;
      TextInputLayout destinationPortLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (destinationPortLayout == null) {
        break missingId;
      }

      id = R.id.local_rule_description;
      AppCompatTextView localRuleDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (localRuleDescription == null) {
        break missingId;
      }

      id = R.id.local_rule_subtitle;
      AppCompatTextView localRuleSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (localRuleSubtitle == null) {
        break missingId;
      }

      id = R.id.rule_type_animation;
      // If the view under this id is not an AppCompatImageView, the cast throws ClassCastException
      // instead of the missing-view error.
      AppCompatImageView ruleTypeAnimation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ruleTypeAnimation == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found, so a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      return new PortForwardingDestinationBinding((CoordinatorLayout) rootView, continueButton,
          destinationAddressEditText, destinationAddressLayout, destinationPortEditText,
          destinationPortLayout, localRuleDescription, localRuleSubtitle, ruleTypeAnimation,
          scrollView);
    }
    // Turns the failing id into its package:type/entry name, for example ending in
    // id/destination_port_layout when that layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
