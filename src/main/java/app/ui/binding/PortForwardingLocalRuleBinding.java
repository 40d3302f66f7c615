/*
 * Binds the local port-forwarding rule screen: an address field and a port field, each with its
 * input layout, a continue button, two text views, an image and the scroll container, all under a
 * CoordinatorLayout root. inflate builds the layout unattached and passes its root to bind. bind
 * checks each of the nine ids in turn and throws on the first one missing, so callers receive
 * either a fully populated object or an exception naming the absent view.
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

public final class PortForwardingLocalRuleBinding {
  /**
   * The root cast to CoordinatorLayout in bind. A different root type causes a ClassCastException,
   * not the missing-view exception.
   */
  private final CoordinatorLayout rootView;

  /**
   * The edit text and its TextInputLayout are separate fields. Text is read from the edit text,
   * while the layout is the view that carries hint and error decoration.
   */
  public final TextInputEditText bindAddressEditText;

  public final TextInputLayout bindingAddressLayout;

  public final MaterialButton continueButton;

  public final AppCompatTextView localRuleDescription;

  public final AppCompatTextView localRuleSubtitle;

  /**
   * Port input is exposed as raw text only. This class does no parsing or range checking of the
   * port number.
   */
  public final TextInputEditText portNumberEditText;

  public final TextInputLayout portNumberLayout;

  /**
   * Typed as AppCompatImageView, so any animation is driven by whatever drawable callers set.
   * Nothing here starts one.
   */
  public final AppCompatImageView ruleTypeAnimation;

  public final NestedScrollView scrollView;

  /**
   * Private, so instances exist only through bind with every reference already checked as
   * non-null.
   */
  private PortForwardingLocalRuleBinding(CoordinatorLayout rootView,
      TextInputEditText bindAddressEditText, TextInputLayout bindingAddressLayout,
      MaterialButton continueButton, AppCompatTextView localRuleDescription,
      AppCompatTextView localRuleSubtitle, TextInputEditText portNumberEditText,
      TextInputLayout portNumberLayout, AppCompatImageView ruleTypeAnimation,
      NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bindAddressEditText = bindAddressEditText;
    this.bindingAddressLayout = bindingAddressLayout;
    this.continueButton = continueButton;
    this.localRuleDescription = localRuleDescription;
    this.localRuleSubtitle = localRuleSubtitle;
    this.portNumberEditText = portNumberEditText;
    this.portNumberLayout = portNumberLayout;
    this.ruleTypeAnimation = ruleTypeAnimation;
    this.scrollView = scrollView;
  }

  /**
   * Nine lookups in declaration order, each setting id first so that the throw below can name the
   * view that stopped the process. For example, when port_number_layout is absent, the earlier
   * views are found, the break leaves that id in place, and the message ends in
   * id/port_number_layout.
   */
  public static PortForwardingLocalRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bind_address_edit_text;
      // The lookup searches the descendants of rootView, so the text field may sit at any depth,
      // for example inside its TextInputLayout.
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

      // Arguments follow constructor order. Both edit texts share a type, as do both layouts and
      // both text views, so swapping a pair would compile and silently mix up the fields.
      return new PortForwardingLocalRuleBinding((CoordinatorLayout) rootView, bindAddressEditText,
          bindingAddressLayout, continueButton, localRuleDescription, localRuleSubtitle,
          portNumberEditText, portNumberLayout, ruleTypeAnimation, scrollView);
    }
    // getResourceName turns the numeric id into package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortForwardingLocalRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. That keeps the
    // cast in bind valid even when parent is a different kind of ViewGroup.
    View root = inflater.inflate(R.layout.port_forwarding_data_local_rule, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
