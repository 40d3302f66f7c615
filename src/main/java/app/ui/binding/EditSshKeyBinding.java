/*
 * Turns one inflated edit_ssh_key layout into an object whose fields point straight at its views,
 * so callers skip repeated lookups. inflate builds the view tree, optionally adds it to a parent,
 * and hands the root to bind; bind can also be called on its own with a tree inflated elsewhere.
 * bind finds each required child by resource ID in a fixed order, stops at the first one that is
 * absent, and throws a NullPointerException naming that ID. Only when every lookup succeeds does
 * it call the private constructor, which just stores the references. The root must be a
 * CoordinatorLayout, and that one object backs both getRoot and the public coordinatorRoot field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references only and never creates, removes or changes views; every field is final and is
 * set once from a single view tree.
 */
public final class EditSshKeyBinding {
  /**
   * The view that bind was given, kept private and reached through getRoot; it is the same object
   * as coordinatorRoot.
   */
  private final CoordinatorLayout root;

  /**
   * Each public field below is filled by bind from the view carrying the matching ID, cast to the
   * declared type, so none of them can be null once construction succeeds.
   */
  public final ConstraintLayout addCertificateButton;

  public final Flow addCertificateHorizontalFlow;

  public final AppCompatImageView addCertificateIcon;

  public final AppCompatTextView addCertificateText;

  public final MaterialButton addPrivateKeyButton;

  public final RecyclerView attachedList;

  public final AppCompatImageView attachedToExpandToggle;

  public final AppCompatTextView attachedToLabel;

  public final ConstraintLayout attachedToPanel;

  /**
   * Typed as plain View, so bind accepts any kind of view under this ID without a cast;
   * privateKeyDivider is handled the same way.
   */
  public final View certificateDivider;

  public final AppCompatImageView certificateIcon;

  public final AppCompatTextView certificateItemTime;

  public final AppCompatTextView certificateLabelReadonly;

  public final AppCompatTextView certificateMaterial;

  public final AppCompatImageView certificateOptions;

  /**
   * SSH key passphrase.
   */
  public final TextInputEditText editForPassphrase;

  public final TextInputEditText editForTitleOfPublicKey;

  public final MaterialButton exportPublicKeyButton;

  public final TextInputLayout inputLayoutForTitleOfPublicKey;

  /**
   * SSH key passphrase.
   */
  public final TextInputLayout layoutEditPassphrase;

  public final ConstraintLayout nestedLayout;

  public final LinearLayoutCompat passphraseLayout;

  public final AppCompatTextView passphraseReadonlyLabel;

  public final ConstraintLayout passphraseReadonlyLayout;

  public final AppCompatImageView passphraseReadonlyOptions;

  public final AppCompatTextView passphraseReadonlyValue;

  public final View privateKeyDivider;

  public final AppCompatImageView privateKeyIcon;

  public final ConstraintLayout privateKeyItemLayout;

  public final AppCompatTextView privateKeyItemTime;

  public final AppCompatTextView privateKeyItemTitle;

  public final AppCompatTextView privateKeyMaterial;

  public final AppCompatImageView privateKeyOptions;

  public final ConstraintLayout publicKeyLayout;

  public final AppCompatImageView publicKeyOptions;

  public final NestedScrollView sshAddPublicKeyRoot;

  public final ConstraintLayout sshCertificatePanel;

  /**
   * Not looked up by ID: bind casts the root view itself, so this field and root always refer to
   * one object.
   */
  public final CoordinatorLayout coordinatorRoot;

  public final LinearLayoutCompat sshKeyPanel;

  public final AppCompatTextView sshPublicKeyLabel;

  public final AppCompatTextView sshPublicKeyValue;

  public final AppCompatTextView sshPublicKeyValueLong;

  public final ProgressButton validatePassphraseButton;

  public final VaultSelectorView vaultSelector;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor does no checking of its own and only copies the references in parameter order.
   */
  private EditSshKeyBinding(CoordinatorLayout rootView, ConstraintLayout addCertificateButton,
      Flow addCertificateHorizontalFlow, AppCompatImageView addCertificateIcon,
      AppCompatTextView addCertificateText, MaterialButton addPrivateKeyButton,
      RecyclerView attachedList, AppCompatImageView attachedToExpandToggle,
      AppCompatTextView attachedToLabel, ConstraintLayout attachedToPanel, View certificateDivider,
      AppCompatImageView certificateIcon, AppCompatTextView certificateItemTime,
      AppCompatTextView certificateLabelReadonly, AppCompatTextView certificateMaterial,
      AppCompatImageView certificateOptions, TextInputEditText editForPassphrase,
      TextInputEditText editForTitleOfPublicKey, MaterialButton exportPublicKeyButton,
      TextInputLayout inputLayoutForTitleOfPublicKey, TextInputLayout layoutEditPassphrase,
      ConstraintLayout nestedLayout, LinearLayoutCompat passphraseLayout,
      AppCompatTextView passphraseReadonlyLabel, ConstraintLayout passphraseReadonlyLayout,
      AppCompatImageView passphraseReadonlyOptions, AppCompatTextView passphraseReadonlyValue,
      View privateKeyDivider, AppCompatImageView privateKeyIcon,
      ConstraintLayout privateKeyItemLayout, AppCompatTextView privateKeyItemTime,
      AppCompatTextView privateKeyItemTitle, AppCompatTextView privateKeyMaterial,
      AppCompatImageView privateKeyOptions, ConstraintLayout publicKeyLayout,
      AppCompatImageView publicKeyOptions, NestedScrollView sshAddPublicKeyRoot,
      ConstraintLayout sshCertificatePanel, CoordinatorLayout coordinatorRoot,
      LinearLayoutCompat sshKeyPanel, AppCompatTextView sshPublicKeyLabel,
      AppCompatTextView sshPublicKeyValue, AppCompatTextView sshPublicKeyValueLong,
      ProgressButton validatePassphraseButton, VaultSelectorView vaultSelector) {
    this.root = rootView;
    this.addCertificateButton = addCertificateButton;
    this.addCertificateHorizontalFlow = addCertificateHorizontalFlow;
    this.addCertificateIcon = addCertificateIcon;
    this.addCertificateText = addCertificateText;
    this.addPrivateKeyButton = addPrivateKeyButton;
    this.attachedList = attachedList;
    this.attachedToExpandToggle = attachedToExpandToggle;
    this.attachedToLabel = attachedToLabel;
    this.attachedToPanel = attachedToPanel;
    this.certificateDivider = certificateDivider;
    this.certificateIcon = certificateIcon;
    this.certificateItemTime = certificateItemTime;
    this.certificateLabelReadonly = certificateLabelReadonly;
    this.certificateMaterial = certificateMaterial;
    this.certificateOptions = certificateOptions;
    this.editForPassphrase = editForPassphrase;
    this.editForTitleOfPublicKey = editForTitleOfPublicKey;
    this.exportPublicKeyButton = exportPublicKeyButton;
    this.inputLayoutForTitleOfPublicKey = inputLayoutForTitleOfPublicKey;
    this.layoutEditPassphrase = layoutEditPassphrase;
    this.nestedLayout = nestedLayout;
    this.passphraseLayout = passphraseLayout;
    this.passphraseReadonlyLabel = passphraseReadonlyLabel;
    this.passphraseReadonlyLayout = passphraseReadonlyLayout;
    this.passphraseReadonlyOptions = passphraseReadonlyOptions;
    this.passphraseReadonlyValue = passphraseReadonlyValue;
    this.privateKeyDivider = privateKeyDivider;
    this.privateKeyIcon = privateKeyIcon;
    this.privateKeyItemLayout = privateKeyItemLayout;
    this.privateKeyItemTime = privateKeyItemTime;
    this.privateKeyItemTitle = privateKeyItemTitle;
    this.privateKeyMaterial = privateKeyMaterial;
    this.privateKeyOptions = privateKeyOptions;
    this.publicKeyLayout = publicKeyLayout;
    this.publicKeyOptions = publicKeyOptions;
    this.sshAddPublicKeyRoot = sshAddPublicKeyRoot;
    this.sshCertificatePanel = sshCertificatePanel;
    this.coordinatorRoot = coordinatorRoot;
    this.sshKeyPanel = sshKeyPanel;
    this.sshPublicKeyLabel = sshPublicKeyLabel;
    this.sshPublicKeyValue = sshPublicKeyValue;
    this.sshPublicKeyValueLong = sshPublicKeyValueLong;
    this.validatePassphraseButton = validatePassphraseButton;
    this.vaultSelector = vaultSelector;
  }

  /**
   * Returns the top of the bound tree, the same CoordinatorLayout that was passed to bind or
   * produced by inflate.
   */
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * When attachToParent is true, parent must be non-null because the attach step calls
   * parent.addView directly. When it is false, parent is only passed to the inflater.
   */
  public static EditSshKeyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent, which is what bind needs. A non-null parent still lets the inflater
    // build the root's layout params from the parent's type.
    View root = inflater.inflate(R.layout.edit_ssh_key, parent, false);
    // Attaching here instead of in the inflater keeps the returned view the same in both cases.
    // The only difference with true is that the view is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required ID, the call fails here with the exception from bind. When
    // attachToParent is true, the view has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only if rootView is a CoordinatorLayout and every required ID
   * is found under it with the declared type.
   */
  public static EditSshKeyBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that came back
    // null. It is declared outside the block so the error path can still read it.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break
    // missingId. The return at the end of the block is reached only when no break ran.
    missingId: {
      // Lookup order matters only for error reporting: when several views are missing, the message
      // names the first one in this sequence.
      id = R.id.add_certificate_button;
      // A view that exists under this ID but has another class fails the cast with
      // ClassCastException before the null check. It never reaches the missing-ID message, and the
      // same holds for every cast below.
      ConstraintLayout addCertificateButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addCertificateButton == null) {
        break missingId;
      }

      id = R.id.add_certificate_horizontal_flow;
      Flow addCertificateHorizontalFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (addCertificateHorizontalFlow == null) {
        break missingId;
      }

      id = R.id.add_certificate_icon;
      AppCompatImageView addCertificateIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addCertificateIcon == null) {
        break missingId;
      }

      id = R.id.add_certificate_text;
      AppCompatTextView addCertificateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addCertificateText == null) {
        break missingId;
      }

      id = R.id.add_private_key_button;
      MaterialButton addPrivateKeyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addPrivateKeyButton == null) {
        break missingId;
      }

      id = R.id.attached_list;
      RecyclerView attachedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (attachedList == null) {
        break missingId;
      }

      id = R.id.attached_to_expand_toggle;
      AppCompatImageView attachedToExpandToggle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachedToExpandToggle == null) {
        break missingId;
      }

      id = R.id.attached_to_label;
      AppCompatTextView attachedToLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachedToLabel == null) {
        break missingId;
      }

      id = R.id.attached_to_panel;
      ConstraintLayout attachedToPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachedToPanel == null) {
        break missingId;
      }

      id = R.id.certificate_divider;
      // No cast here, so any view under certificate_divider is accepted; only its absence is
      // checked.
      View certificateDivider = ViewBindings.findChildViewById(rootView, id);
      if (certificateDivider == null) {
        break missingId;
      }

      id = R.id.certificate_icon;
      AppCompatImageView certificateIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (certificateIcon == null) {
        break missingId;
      }

      id = R.id.certificate_item_time;
      AppCompatTextView certificateItemTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (certificateItemTime == null) {
        break missingId;
      }

      id = R.id.certificate_label_readonly;
      AppCompatTextView certificateLabelReadonly = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (certificateLabelReadonly == null) {
        break missingId;
      }

      id = R.id.certificate_material;
      AppCompatTextView certificateMaterial = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (certificateMaterial == null) {
        break missingId;
      }

      id = R.id.certificate_options;
      AppCompatImageView certificateOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (certificateOptions == null) {
        break missingId;
      }

      id = R.id.edit_for_passphrase;
      TextInputEditText editForPassphrase = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editForPassphrase == null) {
        break missingId;
      }

      id = R.id.edit_for_title_of_public_key;
      TextInputEditText editForTitleOfPublicKey = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editForTitleOfPublicKey == null) {
        break missingId;
      }

      id = R.id.export_public_key_button;
      MaterialButton exportPublicKeyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (exportPublicKeyButton == null) {
        break missingId;
      }

      id = R.id.input_layout_for_title_of_public_key;
      TextInputLayout inputLayoutForTitleOfPublicKey = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutForTitleOfPublicKey == null) {
        break missingId;
      }

      id = R.id.layout_edit_passphrase;
      TextInputLayout layoutEditPassphrase = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEditPassphrase == null) {
        break missingId;
      }

      id = R.id.nested_layout;
      ConstraintLayout nestedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nestedLayout == null) {
        break missingId;
      }

      id = R.id.passphrase_layout;
      LinearLayoutCompat passphraseLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (passphraseLayout == null) {
        break missingId;
      }

      id = R.id.passphrase_readonly_label;
      AppCompatTextView passphraseReadonlyLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (passphraseReadonlyLabel == null) {
        break missingId;
      }

      id = R.id.passphrase_readonly_layout;
      ConstraintLayout passphraseReadonlyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (passphraseReadonlyLayout == null) {
        break missingId;
      }

      id = R.id.passphrase_readonly_options;
      AppCompatImageView passphraseReadonlyOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (passphraseReadonlyOptions == null) {
        break missingId;
      }

      id = R.id.passphrase_readonly_value;
      AppCompatTextView passphraseReadonlyValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (passphraseReadonlyValue == null) {
        break missingId;
      }

      id = R.id.private_key_divider;
      View privateKeyDivider = ViewBindings.findChildViewById(rootView, id);
      if (privateKeyDivider == null) {
        break missingId;
      }

      id = R.id.private_key_icon;
      AppCompatImageView privateKeyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyIcon == null) {
        break missingId;
      }

      id = R.id.private_key_item_layout;
      ConstraintLayout privateKeyItemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyItemLayout == null) {
        break missingId;
      }

      id = R.id.private_key_item_time;
      AppCompatTextView privateKeyItemTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyItemTime == null) {
        break missingId;
      }

      id = R.id.private_key_item_title;
      AppCompatTextView privateKeyItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyItemTitle == null) {
        break missingId;
      }

      id = R.id.private_key_material;
      AppCompatTextView privateKeyMaterial = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyMaterial == null) {
        break missingId;
      }

      id = R.id.private_key_options;
      AppCompatImageView privateKeyOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyOptions == null) {
        break missingId;
      }

      id = R.id.public_key_layout;
      ConstraintLayout publicKeyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (publicKeyLayout == null) {
        break missingId;
      }

      id = R.id.public_key_options;
      AppCompatImageView publicKeyOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (publicKeyOptions == null) {
        break missingId;
      }

      id = R.id.ssh_add_public_key_root;
      NestedScrollView sshAddPublicKeyRoot = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (sshAddPublicKeyRoot == null) {
        break missingId;
      }

      id = R.id.ssh_certificate_panel;
      ConstraintLayout sshCertificatePanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sshCertificatePanel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast sits in the middle of the sequence.
      // If rootView is not a CoordinatorLayout, a ClassCastException is thrown here, but only
      // after every earlier lookup has succeeded, so a missing earlier view is reported first.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      // The remaining lookups run after the root cast, so a missing view from here on is reported
      // only when the root type is already correct.
      id = R.id.ssh_key_panel;
      LinearLayoutCompat sshKeyPanel = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (sshKeyPanel == null) {
        break missingId;
      }

      id = R.id.ssh_public_key_label;
      AppCompatTextView sshPublicKeyLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sshPublicKeyLabel == null) {
        break missingId;
      }

      id = R.id.ssh_public_key_value;
      AppCompatTextView sshPublicKeyValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sshPublicKeyValue == null) {
        break missingId;
      }

      id = R.id.ssh_public_key_value_long;
      AppCompatTextView sshPublicKeyValueLong = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sshPublicKeyValueLong == null) {
        break missingId;
      }

      id = R.id.validate_passphrase_button;
      ProgressButton validatePassphraseButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (validatePassphraseButton == null) {
        break missingId;
      }

      // The last required lookup; passing it is what lets control fall through to the constructor
      // call below.
      id = R.id.vault_selector;
      VaultSelectorView vaultSelector = (VaultSelectorView) ViewBindings.findChildViewById(rootView, id);
      if (vaultSelector == null) {
        break missingId;
      }

      // rootView is cast a second time and passed as root, while coordinatorRoot is that same
      // object, so getRoot and the public field return one CoordinatorLayout.
      return new EditSshKeyBinding((CoordinatorLayout) rootView, addCertificateButton,
          addCertificateHorizontalFlow, addCertificateIcon, addCertificateText,
          addPrivateKeyButton, attachedList, attachedToExpandToggle, attachedToLabel,
          attachedToPanel, certificateDivider, certificateIcon, certificateItemTime,
          certificateLabelReadonly, certificateMaterial, certificateOptions, editForPassphrase,
          editForTitleOfPublicKey, exportPublicKeyButton, inputLayoutForTitleOfPublicKey,
          layoutEditPassphrase, nestedLayout, passphraseLayout, passphraseReadonlyLabel,
          passphraseReadonlyLayout, passphraseReadonlyOptions, passphraseReadonlyValue,
          privateKeyDivider, privateKeyIcon, privateKeyItemLayout, privateKeyItemTime,
          privateKeyItemTitle, privateKeyMaterial, privateKeyOptions, publicKeyLayout,
          publicKeyOptions, sshAddPublicKeyRoot, sshCertificatePanel, coordinatorRoot,
          sshKeyPanel, sshPublicKeyLabel, sshPublicKeyValue, sshPublicKeyValueLong,
          validatePassphraseButton, vaultSelector);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // gives the full package:type/entry form. For example, if the first two lookups succeed and
    // add_certificate_icon is absent, the name ends in id/add_certificate_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind and inflate are not
    // forced to catch it. A layout that lacks a required view fails at bind time instead of at the
    // first use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
