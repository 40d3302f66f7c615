/*
 * Gives typed access to the views of the port forwarding rule creation form. These are address and
 * port fields with their input layouts, a label field, an intermediate host field, a type tab row,
 * three rule animations and a vault selector. inflate loads port_forwarding_create_rule and passes
 * its root to bind, which can also wrap a hierarchy inflated elsewhere. bind looks up twenty
 * children by id in a fixed order and aborts on the first missing one with a NullPointerException
 * naming it. The root must be a CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

public final class PortForwardingCreateRuleBinding {
  /**
   * Private root returned by getRoot; it is the view given to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText bindAddressEditText;

  @NonNull
  public final TextInputLayout bindAddressLayout;

  /**
   * A ConstraintLayout container; bind requires it even though only its own reference, not its
   * children, is exposed here.
   */
  @NonNull
  public final ConstraintLayout descriptionImages;

  @NonNull
  public final TextInputEditText destinationAddressEditText;

  @NonNull
  public final TextInputLayout destinationAddressLayout;

  @NonNull
  public final TextInputEditText destinationPortEditText;

  @NonNull
  public final TextInputLayout destinationPortLayout;

  /**
   * One of three LottieAnimationView fields, along with localRuleAnimation and
   * remoteRuleAnimation; all three must exist in the layout for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView dynamicRuleAnimation;

  /**
   * Plain text view, not an input; bind still treats it as required.
   */
  @NonNull
  public final AppCompatTextView hostHint;

  /**
   * Unlike the other input fields this is an AppCompatEditText, and its matching
   * intermediateHostLayout is a ConstraintLayout, not a TextInputLayout, so TextInputLayout calls
   * cannot be made on it.
   */
  @NonNull
  public final AppCompatEditText intermediateHostEditText;

  @NonNull
  public final ConstraintLayout intermediateHostLayout;

  @NonNull
  public final TextInputLayout labelEditLayout;

  @NonNull
  public final TextInputEditText labelEditText;

  @NonNull
  public final TextInputEditText localPortEditText;

  @NonNull
  public final TextInputLayout localPortLayout;

  @NonNull
  public final LottieAnimationView localRuleAnimation;

  @NonNull
  public final LottieAnimationView remoteRuleAnimation;

  @NonNull
  public final NestedScrollView scrollableContent;

  /**
   * Tab row looked up by type_tab_layout; the binding only holds it and attaches no listeners.
   */
  @NonNull
  public final TabLayout typeTabLayout;

  /**
   * A custom view from the app's widget package; bind requires it like any other child, so a
   * layout variant without it fails to bind.
   */
  @NonNull
  public final VaultSelectorView vaultSelector;

  /**
   * Private so instances come only from bind, which ensures every argument was found; it stores
   * the references without further checks.
   */
  private PortForwardingCreateRuleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText bindAddressEditText,
      @NonNull TextInputLayout bindAddressLayout, @NonNull ConstraintLayout descriptionImages,
      @NonNull TextInputEditText destinationAddressEditText,
      @NonNull TextInputLayout destinationAddressLayout,
      @NonNull TextInputEditText destinationPortEditText,
      @NonNull TextInputLayout destinationPortLayout,
      @NonNull LottieAnimationView dynamicRuleAnimation, @NonNull AppCompatTextView hostHint,
      @NonNull AppCompatEditText intermediateHostEditText,
      @NonNull ConstraintLayout intermediateHostLayout,
      @NonNull TextInputLayout labelEditLayout, @NonNull TextInputEditText labelEditText,
      @NonNull TextInputEditText localPortEditText, @NonNull TextInputLayout localPortLayout,
      @NonNull LottieAnimationView localRuleAnimation,
      @NonNull LottieAnimationView remoteRuleAnimation, @NonNull NestedScrollView scrollableContent,
      @NonNull TabLayout typeTabLayout, @NonNull VaultSelectorView vaultSelector) {
    this.rootView = rootView;
    this.bindAddressEditText = bindAddressEditText;
    this.bindAddressLayout = bindAddressLayout;
    this.descriptionImages = descriptionImages;
    this.destinationAddressEditText = destinationAddressEditText;
    this.destinationAddressLayout = destinationAddressLayout;
    this.destinationPortEditText = destinationPortEditText;
    this.destinationPortLayout = destinationPortLayout;
    this.dynamicRuleAnimation = dynamicRuleAnimation;
    this.hostHint = hostHint;
    this.intermediateHostEditText = intermediateHostEditText;
    this.intermediateHostLayout = intermediateHostLayout;
    this.labelEditLayout = labelEditLayout;
    this.labelEditText = labelEditText;
    this.localPortEditText = localPortEditText;
    this.localPortLayout = localPortLayout;
    this.localRuleAnimation = localRuleAnimation;
    this.remoteRuleAnimation = remoteRuleAnimation;
    this.scrollableContent = scrollableContent;
    this.typeTabLayout = typeTabLayout;
    this.vaultSelector = vaultSelector;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the inflater returns the layout root, not parent, and bind must
   * receive that root; parent, if non-null, still provides layout params. With attachToParent true
   * the root is added by hand, so parent must then be non-null.
   */
  @NonNull
  public static PortForwardingCreateRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.port_forwarding_create_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not inflate, enforces that each required child exists; a layout missing one fails here
    // right after inflation.
    return bind(root);
  }

  @NonNull
  public static PortForwardingCreateRuleBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the view that was missing.
    int id;
    // Each null check breaks out of this labelled block and skips the return; the binding is built
    // only when all twenty lookups succeed.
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

      id = R.id.description_images;
      ConstraintLayout descriptionImages = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImages == null) {
        break missingId;
      }

      id = R.id.destination_address_edit_text;
      TextInputEditText destinationAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressEditText == null) {
        break missingId;
      }

      id = R.id.destination_address_layout;
      TextInputLayout destinationAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressLayout == null) {
        break missingId;
      }

      id = R.id.destination_port_edit_text;
      TextInputEditText destinationPortEditText = ViewBindings.findChildViewById(rootView, id);
      if (destinationPortEditText == null) {
        break missingId;
      }

      id = R.id.destination_port_layout;
      TextInputLayout destinationPortLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationPortLayout == null) {
        break missingId;
      }

      id = R.id.dynamic_rule_animation;
      LottieAnimationView dynamicRuleAnimation = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRuleAnimation == null) {
        break missingId;
      }

      id = R.id.host_hint;
      AppCompatTextView hostHint = ViewBindings.findChildViewById(rootView, id);
      if (hostHint == null) {
        break missingId;
      }

      id = R.id.intermediate_host_edit_text;
      AppCompatEditText intermediateHostEditText = ViewBindings.findChildViewById(rootView, id);
      if (intermediateHostEditText == null) {
        break missingId;
      }

      id = R.id.intermediate_host_layout;
      ConstraintLayout intermediateHostLayout = ViewBindings.findChildViewById(rootView, id);
      if (intermediateHostLayout == null) {
        break missingId;
      }

      id = R.id.label_edit_layout;
      TextInputLayout labelEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelEditLayout == null) {
        break missingId;
      }

      id = R.id.label_edit_text;
      TextInputEditText labelEditText = ViewBindings.findChildViewById(rootView, id);
      if (labelEditText == null) {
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

      id = R.id.local_rule_animation;
      LottieAnimationView localRuleAnimation = ViewBindings.findChildViewById(rootView, id);
      if (localRuleAnimation == null) {
        break missingId;
      }

      id = R.id.remote_rule_animation;
      LottieAnimationView remoteRuleAnimation = ViewBindings.findChildViewById(rootView, id);
      if (remoteRuleAnimation == null) {
        break missingId;
      }

      // Looked up by the camel-case id scrollableContent, unlike the snake_case ids used for every
      // other view here, so renaming that id in the layout means changing this lookup.
      id = R.id.scrollableContent;
      NestedScrollView scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.type_tab_layout;
      TabLayout typeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTabLayout == null) {
        break missingId;
      }

      id = R.id.vault_selector;
      VaultSelectorView vaultSelector = ViewBindings.findChildViewById(rootView, id);
      if (vaultSelector == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs last, after every lookup, so a root of another type throws
      // ClassCastException only when all children were found.
      return new PortForwardingCreateRuleBinding((CoordinatorLayout) rootView, bindAddressEditText,
          bindAddressLayout, descriptionImages, destinationAddressEditText,
          destinationAddressLayout, destinationPortEditText, destinationPortLayout,
          dynamicRuleAnimation, hostHint, intermediateHostEditText, intermediateHostLayout,
          labelEditLayout, labelEditText, localPortEditText, localPortLayout, localRuleAnimation,
          remoteRuleAnimation, scrollableContent, typeTabLayout, vaultSelector);
    }
    // Example: with vault_selector absent, the first nineteen lookups pass, the twentieth breaks
    // out, and the message reads Missing required view with ID: followed by the
    // package:id/vault_selector name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
