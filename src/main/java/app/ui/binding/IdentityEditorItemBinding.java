/*
 * Holds typed references to the child views of one identity editor item layout, a LinearLayout
 * root with username, password, identity, key and credentials-mode sections. Callers either call
 * inflate, which inflates the layout resource and may add it to a parent, or call bind on a view
 * they already have. Both paths end in bind, which looks up each child by resource id in a fixed
 * order and passes them all to the private constructor. The resulting object keeps no state beyond
 * those final references, so it stays tied to the view tree it was built from. If any required
 * child is absent, bind throws instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.widget.sharingmodeselector.CredentialsModeSelectorView;

import androidx.viewbinding.ViewBindings;

/**
 * Final with a private constructor, so instances come only from bind, either directly or through
 * inflate. Each public field is final and set once. None of them is null, because bind refuses to
 * construct the object while any lookup has failed.
 */
public final class IdentityEditorItemBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRootView. It is the same view that
   * was passed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Looked up by the anchor id with no cast, so only the plain View API is available on it. The
   * two credentials-mode line fields are handled the same way.
   */
  public final View anchor;

  public final AppCompatImageButton attachIdentityButton;

  public final AppCompatTextView attachIdentityHint;

  public final AppCompatImageButton attachKeyButton;

  public final AppCompatTextView attachedIdentityInfo;

  public final AppCompatTextView attachedKeyInfo;

  public final TextView attachedSshKeyHint;

  public final View credentialsModeBottomLine;

  /**
   * Custom selector view from the app's widget package. bind casts the looked-up view to this
   * type, so the layout must declare this class or a subclass under credentials_mode_selector.
   */
  public final CredentialsModeSelectorView credentialsModeSelector;

  public final View credentialsModeTopLine;

  public final AppCompatTextView credentialsTitle;

  public final AppCompatImageButton detachIdentityButton;

  public final AppCompatImageButton detachKeyButton;

  /**
   * Bound from the detach_ssh_id_button id, not from an id that matches the field name, so search
   * for that id when tracing this button in the layout.
   */
  public final AppCompatImageButton detachMelsaLiaButton;

  public final AppCompatTextView firstMultikeyFooterText;

  public final AppCompatTextView firstMultikeyHeaderText;

  public final AppCompatImageView firstMultikeyIcon;

  public final RelativeLayout flipAnimationIdentityLayout;

  public final RelativeLayout flipAnimationKeyLayout;

  public final ConstraintLayout identityContainer;

  /**
   * Typed as FrameLayout rather than a plain View, and bind casts to it. Changing the element type
   * of this divider in the layout therefore requires changing this field type as well; the same
   * applies to keyDivider.
   */
  public final FrameLayout identityDivider;

  public final LinearLayout identityInheritanceInfoContainer;

  public final AppCompatTextView identityInheritanceName;

  public final ConstraintLayout identitySectionContainer;

  public final FrameLayout keyDivider;

  public final LinearLayout keyInheritanceInfoContainer;

  public final AppCompatTextView keyInheritanceName;

  public final ConstraintLayout keySectionContainer;

  public final ConstraintLayout multikeyItem;

  public final TextInputEditText passwordEditText;

  public final LinearLayout passwordInheritanceInfoContainer;

  public final AppCompatTextView passwordInheritanceName;

  public final TextInputLayout passwordInputLayout;

  public final ConstraintLayout passwordSectionContainer;

  /**
   * A Space widget; bind casts to Space, so the layout must keep a Space under password_spacer.
   */
  public final Space passwordSpacer;

  public final ToggleButton revealPasswordButton;

  /**
   * The melsalia-prefixed fields map one to one onto ids with the same snake-case spelling. Their
   * lookups run after reveal_password_button and before the username fields.
   */
  public final AppCompatImageView melsaliaViewPasswordIcon;

  public final ConstraintLayout melsaliaViewPasswordLayout;

  public final AppCompatImageView melsaliaViewUsernameIcon;

  public final ConstraintLayout melsaliaViewUsernameLayout;

  public final AppCompatTextView melsaliaViewUsernameText;

  public final ConstraintLayout usernameContainer;

  public final TextInputEditText usernameEditText;

  public final LinearLayout usernameInheritanceInfoContainer;

  public final AppCompatTextView usernameInheritanceName;

  public final TextInputLayout usernameInputLayout;

  /**
   * Only reachable from bind, which passes non-null views in the same order as these parameters.
   * Many adjacent parameters share a type, so a reordered argument would still compile and
   * silently swap two views; keep the call in bind aligned with this list.
   */
  private IdentityEditorItemBinding(
      LinearLayout rootView,
      View anchor,
      AppCompatImageButton attachIdentityButton,
      AppCompatTextView attachIdentityHint,
      AppCompatImageButton attachKeyButton,
      AppCompatTextView attachedIdentityInfo,
      AppCompatTextView attachedKeyInfo,
      TextView attachedSshKeyHint,
      View credentialsModeBottomLine,
      CredentialsModeSelectorView credentialsModeSelector,
      View credentialsModeTopLine,
      AppCompatTextView credentialsTitle,
      AppCompatImageButton detachIdentityButton,
      AppCompatImageButton detachKeyButton,
      AppCompatImageButton detachMelsaLiaButton,
      AppCompatTextView firstMultikeyFooterText,
      AppCompatTextView firstMultikeyHeaderText,
      AppCompatImageView firstMultikeyIcon,
      RelativeLayout flipAnimationIdentityLayout,
      RelativeLayout flipAnimationKeyLayout,
      ConstraintLayout identityContainer,
      FrameLayout identityDivider,
      LinearLayout identityInheritanceInfoContainer,
      AppCompatTextView identityInheritanceName,
      ConstraintLayout identitySectionContainer,
      FrameLayout keyDivider,
      LinearLayout keyInheritanceInfoContainer,
      AppCompatTextView keyInheritanceName,
      ConstraintLayout keySectionContainer,
      ConstraintLayout multikeyItem,
      TextInputEditText passwordEditText,
      LinearLayout passwordInheritanceInfoContainer,
      AppCompatTextView passwordInheritanceName,
      TextInputLayout passwordInputLayout,
      ConstraintLayout passwordSectionContainer,
      Space passwordSpacer,
      ToggleButton revealPasswordButton,
      AppCompatImageView melsaliaViewPasswordIcon,
      ConstraintLayout melsaliaViewPasswordLayout,
      AppCompatImageView melsaliaViewUsernameIcon,
      ConstraintLayout melsaliaViewUsernameLayout,
      AppCompatTextView melsaliaViewUsernameText,
      ConstraintLayout usernameContainer,
      TextInputEditText usernameEditText,
      LinearLayout usernameInheritanceInfoContainer,
      AppCompatTextView usernameInheritanceName,
      TextInputLayout usernameInputLayout) {
    // Plain assignments: no view is copied, changed or checked here, since bind has already
    // rejected nulls.
    this.rootView = rootView;
    this.anchor = anchor;
    this.attachIdentityButton = attachIdentityButton;
    this.attachIdentityHint = attachIdentityHint;
    this.attachKeyButton = attachKeyButton;
    this.attachedIdentityInfo = attachedIdentityInfo;
    this.attachedKeyInfo = attachedKeyInfo;
    this.attachedSshKeyHint = attachedSshKeyHint;
    this.credentialsModeBottomLine = credentialsModeBottomLine;
    this.credentialsModeSelector = credentialsModeSelector;
    this.credentialsModeTopLine = credentialsModeTopLine;
    this.credentialsTitle = credentialsTitle;
    this.detachIdentityButton = detachIdentityButton;
    this.detachKeyButton = detachKeyButton;
    this.detachMelsaLiaButton = detachMelsaLiaButton;
    this.firstMultikeyFooterText = firstMultikeyFooterText;
    this.firstMultikeyHeaderText = firstMultikeyHeaderText;
    this.firstMultikeyIcon = firstMultikeyIcon;
    this.flipAnimationIdentityLayout = flipAnimationIdentityLayout;
    this.flipAnimationKeyLayout = flipAnimationKeyLayout;
    this.identityContainer = identityContainer;
    this.identityDivider = identityDivider;
    this.identityInheritanceInfoContainer = identityInheritanceInfoContainer;
    this.identityInheritanceName = identityInheritanceName;
    this.identitySectionContainer = identitySectionContainer;
    this.keyDivider = keyDivider;
    this.keyInheritanceInfoContainer = keyInheritanceInfoContainer;
    this.keyInheritanceName = keyInheritanceName;
    this.keySectionContainer = keySectionContainer;
    this.multikeyItem = multikeyItem;
    this.passwordEditText = passwordEditText;
    this.passwordInheritanceInfoContainer = passwordInheritanceInfoContainer;
    this.passwordInheritanceName = passwordInheritanceName;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordSectionContainer = passwordSectionContainer;
    this.passwordSpacer = passwordSpacer;
    this.revealPasswordButton = revealPasswordButton;
    this.melsaliaViewPasswordIcon = melsaliaViewPasswordIcon;
    this.melsaliaViewPasswordLayout = melsaliaViewPasswordLayout;
    this.melsaliaViewUsernameIcon = melsaliaViewUsernameIcon;
    this.melsaliaViewUsernameLayout = melsaliaViewUsernameLayout;
    this.melsaliaViewUsernameText = melsaliaViewUsernameText;
    this.usernameContainer = usernameContainer;
    this.usernameEditText = usernameEditText;
    this.usernameInheritanceInfoContainer = usernameInheritanceInfoContainer;
    this.usernameInheritanceName = usernameInheritanceName;
    this.usernameInputLayout = usernameInputLayout;
  }

  /**
   * Returns the same LinearLayout given to bind or produced by inflate. When inflate was called
   * with attachToParent false, this is the view the caller still has to place in a hierarchy.
   */
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Resolves the identity_editor_item_layout resource. parent may be null only when attachToParent
   * is false, because attaching calls parent.addView.
   */
  public static IdentityEditorItemBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root rather than the parent, while passing parent still lets the inflater build layout
    // params from it. For example, with true here the inflater would return parent, and bind would
    // then search the parent and cast it to LinearLayout.
    View root = inflater.inflate(com.server.auditor.ssh.client.R.layout.identity_editor_item_layout, parent, false);
    if (attachToParent) {
      // Adding after inflation places the item in parent just as attaching during inflation would,
      // but keeps root pointing at the inflated item.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child is missing, the exception is thrown with the
    // item already inside parent.
    return bind(root);
  }

  /**
   * Expects view to be the inflated root of this layout, because it is cast to LinearLayout at the
   * end and its descendants are searched by id. Any tree that lacks one of the required ids makes
   * bind throw a NullPointerException naming that id.
   */
  public static IdentityEditorItemBinding bind(
      View view) {
    // Assigned before each lookup, so when a lookup fails and the labelled block is left, it still
    // holds the id that failed.
    int id;
    // Leaves the block with the id of the first child view that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first null. With two ids absent, say
      // attach_key_button and username_edit_text, only attach_key_button is reported, because the
      // search never reaches the later one.
      id = com.server.auditor.ssh.client.R.id.anchor;
      // ViewBindings.findChildViewById searches under view for the id and returns null when it is
      // absent. That null is what triggers the exit from the block.
      View anchor = ViewBindings.findChildViewById(view, id);
      if (anchor == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.attach_identity_button;
      // The cast runs before the null check. A null casts without error, but a view of another
      // class under this id throws ClassCastException here instead of the missing-view exception.
      AppCompatImageButton attachIdentityButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
      if (attachIdentityButton == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.attach_identity_hint;
      AppCompatTextView attachIdentityHint = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (attachIdentityHint == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.attach_key_button;
      AppCompatImageButton attachKeyButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
      if (attachKeyButton == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.attached_identity_info;
      AppCompatTextView attachedIdentityInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (attachedIdentityInfo == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.attached_key_info;
      AppCompatTextView attachedKeyInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (attachedKeyInfo == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.attached_ssh_key_hint;
      TextView attachedSshKeyHint = (TextView) ViewBindings.findChildViewById(view, id);
      if (attachedSshKeyHint == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.credentials_mode_bottom_line;
      // Kept as a plain View with no cast, so any widget type declared under this id is accepted.
      View credentialsModeBottomLine = ViewBindings.findChildViewById(view, id);
      if (credentialsModeBottomLine == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.credentials_mode_selector;
      CredentialsModeSelectorView credentialsModeSelector = (CredentialsModeSelectorView) ViewBindings.findChildViewById(view, id);
      if (credentialsModeSelector == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.credentials_mode_top_line;
      View credentialsModeTopLine = ViewBindings.findChildViewById(view, id);
      if (credentialsModeTopLine == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.credentials_title;
      AppCompatTextView credentialsTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (credentialsTitle == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.detach_identity_button;
      AppCompatImageButton detachIdentityButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
      if (detachIdentityButton == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.detach_key_button;
      AppCompatImageButton detachKeyButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
      if (detachKeyButton == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.detach_ssh_id_button;
      AppCompatImageButton detachMelsaLiaButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
      if (detachMelsaLiaButton == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.first_multikey_footer_text;
      AppCompatTextView firstMultikeyFooterText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (firstMultikeyFooterText == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.first_multikey_header_text;
      AppCompatTextView firstMultikeyHeaderText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (firstMultikeyHeaderText == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.first_multikey_icon;
      AppCompatImageView firstMultikeyIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (firstMultikeyIcon == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.flip_animation_identity_layout;
      RelativeLayout flipAnimationIdentityLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (flipAnimationIdentityLayout == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.flip_animation_key_layout;
      RelativeLayout flipAnimationKeyLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (flipAnimationKeyLayout == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.identity_container;
      ConstraintLayout identityContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (identityContainer == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.identity_divider;
      FrameLayout identityDivider = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (identityDivider == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.identity_inheritance_info_container;
      LinearLayout identityInheritanceInfoContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (identityInheritanceInfoContainer == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.identity_inheritance_name;
      AppCompatTextView identityInheritanceName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (identityInheritanceName == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.identity_section_container;
      ConstraintLayout identitySectionContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (identitySectionContainer == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.key_divider;
      FrameLayout keyDivider = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (keyDivider == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.key_inheritance_info_container;
      LinearLayout keyInheritanceInfoContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (keyInheritanceInfoContainer == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.key_inheritance_name;
      AppCompatTextView keyInheritanceName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (keyInheritanceName == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.key_section_container;
      ConstraintLayout keySectionContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (keySectionContainer == null) {
        break missingId;
      }
      // Looked up like the others. Nothing in bind checks how the views nest, only that each id
      // exists somewhere under view.
      id = com.server.auditor.ssh.client.R.id.multikey_item;
      ConstraintLayout multikeyItem = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (multikeyItem == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.password_edit_text;
      TextInputEditText passwordEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (passwordEditText == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.password_inheritance_info_container;
      LinearLayout passwordInheritanceInfoContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (passwordInheritanceInfoContainer == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.password_inheritance_name;
      AppCompatTextView passwordInheritanceName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (passwordInheritanceName == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.password_input_layout;
      // The TextInputLayout and its edit text are found separately by their own ids, so both must
      // carry ids in the layout; the username pair works the same way.
      TextInputLayout passwordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (passwordInputLayout == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.password_section_container;
      ConstraintLayout passwordSectionContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (passwordSectionContainer == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.password_spacer;
      Space passwordSpacer = (Space) ViewBindings.findChildViewById(view, id);
      if (passwordSpacer == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.reveal_password_button;
      // Cast to the framework ToggleButton, not an AppCompat type, so the element under
      // reveal_password_button must be a ToggleButton or a subclass.
      ToggleButton revealPasswordButton = (ToggleButton) ViewBindings.findChildViewById(view, id);
      if (revealPasswordButton == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.melsalia_view_password_icon;
      AppCompatImageView melsaliaViewPasswordIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (melsaliaViewPasswordIcon == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.melsalia_view_password_layout;
      ConstraintLayout melsaliaViewPasswordLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (melsaliaViewPasswordLayout == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.melsalia_view_username_icon;
      AppCompatImageView melsaliaViewUsernameIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (melsaliaViewUsernameIcon == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.melsalia_view_username_layout;
      ConstraintLayout melsaliaViewUsernameLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (melsaliaViewUsernameLayout == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.melsalia_view_username_text;
      AppCompatTextView melsaliaViewUsernameText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (melsaliaViewUsernameText == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.username_container;
      ConstraintLayout usernameContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (usernameContainer == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.username_edit_text;
      TextInputEditText usernameEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (usernameEditText == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.username_inheritance_info_container;
      LinearLayout usernameInheritanceInfoContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (usernameInheritanceInfoContainer == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.username_inheritance_name;
      AppCompatTextView usernameInheritanceName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (usernameInheritanceName == null) {
        break missingId;
      }
      id = com.server.auditor.ssh.client.R.id.username_input_layout;
      // Last lookup: once it passes, every local above is non-null and the constructor call can
      // run.
      TextInputLayout usernameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root cast happens last, so a root that
      // is not a LinearLayout fails here with ClassCastException, even though all its children
      // were found.
      return new IdentityEditorItemBinding((LinearLayout) view, anchor, attachIdentityButton,
          attachIdentityHint, attachKeyButton, attachedIdentityInfo, attachedKeyInfo,
          attachedSshKeyHint, credentialsModeBottomLine, credentialsModeSelector,
          credentialsModeTopLine, credentialsTitle, detachIdentityButton, detachKeyButton,
          detachMelsaLiaButton, firstMultikeyFooterText, firstMultikeyHeaderText, firstMultikeyIcon,
          flipAnimationIdentityLayout, flipAnimationKeyLayout, identityContainer, identityDivider,
          identityInheritanceInfoContainer, identityInheritanceName, identitySectionContainer,
          keyDivider, keyInheritanceInfoContainer, keyInheritanceName, keySectionContainer,
          multikeyItem, passwordEditText, passwordInheritanceInfoContainer, passwordInheritanceName,
          passwordInputLayout, passwordSectionContainer, passwordSpacer, revealPasswordButton,
          melsaliaViewPasswordIcon, melsaliaViewPasswordLayout, melsaliaViewUsernameIcon,
          melsaliaViewUsernameLayout, melsaliaViewUsernameText, usernameContainer, usernameEditText,
          usernameInheritanceInfoContainer, usernameInheritanceName, usernameInputLayout);
    }
    // Only reached through break missingId, so id is the id whose lookup returned null.
    // getResourceName turns it into the full package:type/entry form used in the message.
    String missingId = view.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException whose message has the resource name
    // appended. For example, if username_input_layout is absent, the message ends in that id's
    // full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
