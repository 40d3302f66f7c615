/*
 * Wraps the port forwarding type selector screen, whose root is a CoordinatorLayout, in an object
 * with one public final field per required child. These are three guidelines, three animation
 * views, a tab layout, a description text, a scroll view, continue and skip buttons and a vault
 * selector. inflate builds the tree from the port_forwarding_type_selector layout and passes its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind checks the twelve
 * children one by one and either returns a binding whose child fields were all found non-null, or
 * throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

public final class PortForwardingTypeSelectorBinding {
  /**
   * Kept private and handed out only by getRoot, typed as the CoordinatorLayout that the layout's
   * root must be.
   */
  private final CoordinatorLayout root;

  public final Guideline bottomGuideline;

  public final MaterialButton continueButton;

  public final LottieAnimationView dynamicRuleAnimation;

  public final Guideline leftGuideline;

  public final LottieAnimationView localRuleAnimation;

  public final LottieAnimationView remoteRuleAnimation;

  public final Guideline rightGuideline;

  public final AppCompatTextView ruleTypeDescription;

  public final ScrollView scrollableContent;

  public final MaterialButton skipButton;

  public final TabLayout typeTabLayout;

  public final VaultSelectorView vaultSelector;

  private PortForwardingTypeSelectorBinding(CoordinatorLayout root,
      Guideline bottomGuideline, MaterialButton continueButton,
      LottieAnimationView dynamicRuleAnimation, Guideline leftGuideline,
      LottieAnimationView localRuleAnimation,
      LottieAnimationView remoteRuleAnimation, Guideline rightGuideline,
      AppCompatTextView ruleTypeDescription, ScrollView scrollableContent,
      MaterialButton skipButton, TabLayout typeTabLayout,
      VaultSelectorView vaultSelector) {
    this.root = root;
    this.bottomGuideline = bottomGuideline;
    this.continueButton = continueButton;
    this.dynamicRuleAnimation = dynamicRuleAnimation;
    this.leftGuideline = leftGuideline;
    this.localRuleAnimation = localRuleAnimation;
    this.remoteRuleAnimation = remoteRuleAnimation;
    this.rightGuideline = rightGuideline;
    this.ruleTypeDescription = ruleTypeDescription;
    this.scrollableContent = scrollableContent;
    this.skipButton = skipButton;
    this.typeTabLayout = typeTabLayout;
    this.vaultSelector = vaultSelector;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * attachToParent decides whether the new root is added to parent. The inflater itself is always
   * told not to attach, so the view is added at most once.
   */
  public static PortForwardingTypeSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that parent even though
    // the view is not attached yet. parent may be null only when attachToParent is false, since
    // addView is then skipped.
    View root = inflater.inflate(R.layout.port_forwarding_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical field order, and that order decides which one the error
   * reports. If both left_guideline and vault_selector are absent, the search stops at
   * left_guideline and the message names it.
   */
  public static PortForwardingTypeSelectorBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dynamic_rule_animation;
      LottieAnimationView dynamicRuleAnimation = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRuleAnimation == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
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

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.rule_type_description;
      AppCompatTextView ruleTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (ruleTypeDescription == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      ScrollView scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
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

      // The cast comes after every lookup, so a root of another type first passes all twelve null
      // checks and then fails with ClassCastException.
      return new PortForwardingTypeSelectorBinding((CoordinatorLayout) rootView, bottomGuideline,
          continueButton, dynamicRuleAnimation, leftGuideline, localRuleAnimation,
          remoteRuleAnimation, rightGuideline, ruleTypeDescription, scrollableContent, skipButton,
          typeTabLayout, vaultSelector);
    }
    // Only the id of the first failed lookup reaches the message, because the block is left at
    // that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
