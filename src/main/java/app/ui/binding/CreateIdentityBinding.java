/*
 * Wraps an inflated create_identity layout, whose root is a ScrollView, in an object exposing
 * typed references to its text inputs and their layouts, its key buttons and labels, a toggle, a
 * vault selector and its containers. inflate builds the view tree and passes the root to bind, and
 * bind can also be called on a root the caller already owns. bind looks up eighteen children by ID
 * in a fixed order and takes the root itself as scrollView. It stops at the first child it cannot
 * find and throws with that child's resource name, so every field of a returned binding is set.
 * Apart from these references the object holds no state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

import androidx.viewbinding.ViewBindings;

public final class CreateIdentityBinding {
  /**
   * The root ScrollView. bind stores the same object in scrollView, so getRoot() and scrollView
   * return one view.
   */
  private final ScrollView rootView;

  public final AppCompatImageButton attachKeyButton;

  public final AppCompatImageButton detachKeyButton;

  public final RelativeLayout flipAnimationKeyLayout;

  /**
   * Filled from the view with ID identity_editor_layout2.
   */
  public final LinearLayoutCompat identityEditorLayout;

  /**
   * Not looked up by ID: bind assigns the root view itself to this field.
   */
  public final ScrollView scrollView;

  public final LinearLayout identityPanel;

  public final ConstraintLayout keyLayout;

  public final AppCompatTextView keyTextView;

  public final RelativeLayout lockIdentityLayout;

  public final ToggleButton passLockButton;

  public final LinearLayout passwordAndKeyLayout;

  public final TextInputEditText passwordEditText;

  public final TextView sshKeyLabel;

  public final TextInputLayout textInputLayoutPass;

  public final TextInputLayout textInputLayoutUsername;

  public final TextInputLayout titleEditLayout;

  public final TextInputEditText titleEditText;

  public final TextInputEditText usernameEditText;

  public final VaultSelectorView vaultSelector;

  private CreateIdentityBinding(ScrollView rootView, AppCompatImageButton attachKeyButton,
      AppCompatImageButton detachKeyButton, RelativeLayout flipAnimationKeyLayout,
      LinearLayoutCompat identityEditorLayout, ScrollView scrollView, LinearLayout identityPanel,
      ConstraintLayout keyLayout, AppCompatTextView keyTextView, RelativeLayout lockIdentityLayout,
      ToggleButton passLockButton, LinearLayout passwordAndKeyLayout,
      TextInputEditText passwordEditText, TextView sshKeyLabel, TextInputLayout textInputLayoutPass,
      TextInputLayout textInputLayoutUsername, TextInputLayout titleEditLayout,
      TextInputEditText titleEditText, TextInputEditText usernameEditText,
      VaultSelectorView vaultSelector) {
    this.rootView = rootView;
    this.attachKeyButton = attachKeyButton;
    this.detachKeyButton = detachKeyButton;
    this.flipAnimationKeyLayout = flipAnimationKeyLayout;
    this.identityEditorLayout = identityEditorLayout;
    this.scrollView = scrollView;
    this.identityPanel = identityPanel;
    this.keyLayout = keyLayout;
    this.keyTextView = keyTextView;
    this.lockIdentityLayout = lockIdentityLayout;
    this.passLockButton = passLockButton;
    this.passwordAndKeyLayout = passwordAndKeyLayout;
    this.passwordEditText = passwordEditText;
    this.sshKeyLabel = sshKeyLabel;
    this.textInputLayoutPass = textInputLayoutPass;
    this.textInputLayoutUsername = textInputLayoutUsername;
    this.titleEditLayout = titleEditLayout;
    this.titleEditText = titleEditText;
    this.usernameEditText = usernameEditText;
    this.vaultSelector = vaultSelector;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The inflater receives false and the root is attached by hand, so bind always gets the
   * ScrollView root even when attaching. A null parent is acceptable only when attachToParent is
   * false, because otherwise addView is called on it.
   */
  public static CreateIdentityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateIdentityBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that failed. The
    // order of the lookups below decides which view is reported when several are absent.
    missingId: {
      id = R.id.attach_key_button;
      // findChildViewById returns null when no view with this ID is found under the root. If a
      // view with the ID exists but is of another type, the cast throws ClassCastException
      // instead, and that exception is not turned into the missing-view error.
      AppCompatImageButton attachKeyButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (attachKeyButton == null) {
        break missingId;
      }

      id = R.id.detach_key_button;
      AppCompatImageButton detachKeyButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (detachKeyButton == null) {
        break missingId;
      }

      id = R.id.flip_animation_key_layout;
      RelativeLayout flipAnimationKeyLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flipAnimationKeyLayout == null) {
        break missingId;
      }

      id = R.id.identity_editor_layout2;
      LinearLayoutCompat identityEditorLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (identityEditorLayout == null) {
        break missingId;
      }

      // The cast comes after four lookups. If any of those four views is missing, the missing-view
      // error is thrown before this point. If all four are present but the root is not a
      // ScrollView, the failure is a ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.identity_panel;
      LinearLayout identityPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (identityPanel == null) {
        break missingId;
      }

      id = R.id.key_layout;
      ConstraintLayout keyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyLayout == null) {
        break missingId;
      }

      id = R.id.key_text_view;
      AppCompatTextView keyTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (keyTextView == null) {
        break missingId;
      }

      id = R.id.lock_identity_layout;
      // Every view in this list is required. A layout that leaves out even one of them, such as
      // this lock layout, cannot be bound at all.
      RelativeLayout lockIdentityLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lockIdentityLayout == null) {
        break missingId;
      }

      id = R.id.pass_lock_button;
      ToggleButton passLockButton = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (passLockButton == null) {
        break missingId;
      }

      id = R.id.password_and_key_layout;
      LinearLayout passwordAndKeyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordAndKeyLayout == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.ssh_key_label;
      TextView sshKeyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sshKeyLabel == null) {
        break missingId;
      }

      id = R.id.text_input_layout_pass;
      TextInputLayout textInputLayoutPass =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPass == null) {
        break missingId;
      }

      id = R.id.text_input_layout_username;
      TextInputLayout textInputLayoutUsername =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.title_edit_layout;
      TextInputLayout titleEditLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleEditLayout == null) {
        break missingId;
      }

      id = R.id.title_edit_text;
      // titleEditText and titleEditLayout, like the username and password pairs, are looked up
      // independently. A missing inner edit text is reported on its own even when its layout was
      // found.
      TextInputEditText titleEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      TextInputEditText usernameEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.vault_selector;
      // This is the last required lookup. Reaching the constructor call below therefore means all
      // eighteen children were found.
      VaultSelectorView vaultSelector = (VaultSelectorView) ViewBindings.findChildViewById(rootView, id);
      if (vaultSelector == null) {
        break missingId;
      }

      // The root is cast again here. It already passed the ScrollView cast above, so the same
      // object fills both rootView and scrollView.
      return new CreateIdentityBinding((ScrollView) rootView, attachKeyButton, detachKeyButton,
          flipAnimationKeyLayout, identityEditorLayout, scrollView, identityPanel, keyLayout,
          keyTextView, lockIdentityLayout, passLockButton, passwordAndKeyLayout, passwordEditText,
          sshKeyLabel, textInputLayoutPass, textInputLayoutUsername, titleEditLayout,
          titleEditText, usernameEditText, vaultSelector);
    }
    // Runs only after a break. If pass_lock_button is absent, for example, the eight lookups
    // before it succeed, id holds R.id.pass_lock_button, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it. A layout without
    // a required view fails here at bind time rather than later on field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
