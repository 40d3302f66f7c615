/*
 * Binds the local port forwarding destination screen to typed references: a coordinator root, a
 * scroll view, a continue button, address and port edit texts each with a TextInputLayout, two
 * text views and an image view. inflate inflates the layout, optionally attaches it, and delegates
 * to bind. bind resolves nine ids one after another, stops at the first that is absent and throws
 * NullPointerException with its resource name. Only when all nine resolve does it build the
 * binding, so every public field is non-null.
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

public final class PortForwardingLocalDestinationBinding {
  /**
   * The view bind received, cast to CoordinatorLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Address and port each have an edit text field and a TextInputLayout field; bind requires all
   * four, so none can be left out of the layout.
   */
  @NonNull
  public final TextInputEditText destinationAddressEditText;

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

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded; it stores the
   * references without further checks.
   */
  private PortForwardingLocalDestinationBinding(@NonNull CoordinatorLayout rootView,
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
  public static PortForwardingLocalDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and uses parent only for
    // layout parameters; attaching is done separately so the returned view is always what bind
    // receives.
    View root = inflater.inflate(R.layout.port_forwarding_local_destination_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortForwardingLocalDestinationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in alphabetical order of id name; for example if both destination_port_layout
    // and scroll_view are absent, id is destination_port_layout when the first break fires, so
    // only that name appears in the message.
    missingId: {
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
      // Cast to AppCompatImageView; a view of another class under this id fails with
      // ClassCastException rather than being reported missing.
      AppCompatImageView ruleTypeAnimation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ruleTypeAnimation == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view exception.
      return new PortForwardingLocalDestinationBinding((CoordinatorLayout) rootView, continueButton,
          destinationAddressEditText, destinationAddressLayout, destinationPortEditText,
          destinationPortLayout, localRuleDescription, localRuleSubtitle, ruleTypeAnimation,
          scrollView);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact id
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
