/*
 * Gives screen code typed, non-null references to the views of the edit_biometric_ssh_key layout,
 * whose root is a CoordinatorLayout. inflate builds the layout and hands its root to bind; bind
 * can also be called alone on a tree that was inflated elsewhere. bind searches for thirty-five
 * child views one after another and builds the object only if every one is present. Otherwise it
 * throws a NullPointerException naming the first id not found. The root is stored twice: as the
 * private rootView returned by getRoot, and as the public coordinatorLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

public final class EditBiometricSshKeyBinding {
  /**
   * Same object as coordinatorLayout; both are filled from casts of the view passed to bind.
   */
  private final CoordinatorLayout rootView;

  /**
   * Typed as a ConstraintLayout rather than a Button, so any click listener is set on the whole
   * container view.
   */
  public final ConstraintLayout addCertificateButton;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references as a chain. Those
   * views keep their own places in the hierarchy; they are not children of the Flow.
   */
  public final Flow addCertificateHorizontalFlow;

  public final AppCompatImageView addCertificateIcon;

  public final AppCompatTextView addCertificateText;

  /**
   * A RecyclerView shows nothing until the caller sets a layout manager and an adapter; bind only
   * finds it.
   */
  public final RecyclerView attachedList;

  public final AppCompatImageView attachedToExpandToggle;

  public final AppCompatTextView attachedToLabel;

  public final ConstraintLayout attachedToPanel;

  public final AppCompatTextView biometricKeyDisclaimer;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available without a cast.
   */
  public final View certificateDivider;

  public final AppCompatImageView certificateIcon;

  public final AppCompatTextView certificateItemTime;

  public final AppCompatTextView certificateLabelReadonly;

  public final AppCompatTextView certificateMaterial;

  public final AppCompatImageView certificateOptions;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references together, overriding the settings of those views.
   */
  public final Group disclaimerGroup;

  /**
   * Despite its name, this is a NestedScrollView found inside the layout, not the root passed to
   * bind.
   */
  public final NestedScrollView editBiometricKeyRoot;

  public final ConstraintLayout editBiometricPanel;

  public final MaterialButton exportPublicKeyButton;

  /**
   * Like certificateDivider, this is held as a plain View and accepts any view class with its id.
   */
  public final View horizontalDivider;

  public final AppCompatImageView infoIconView;

  public final TextInputEditText keyTitleEdit;

  /**
   * A TextInputLayout supplies hint and error display for a text field. It is bound separately
   * from keyTitleEdit, so setting text and showing errors go through different fields.
   */
  public final TextInputLayout keyTitleLayout;

  public final ConstraintLayout nestedLayout;

  public final AppCompatImageView privateKeyIcon;

  public final ConstraintLayout privateKeyItemLayout;

  public final AppCompatTextView privateKeyItemTime;

  public final AppCompatTextView privateKeyItemTitle;

  public final ConstraintLayout publicKeyLayout;

  public final AppCompatImageView publicKeyOptions;

  public final ConstraintLayout sshCertificatePanel;

  /**
   * Not looked up by id: bind fills it with the root cast to CoordinatorLayout, so it is always
   * the same object that getRoot returns.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final AppCompatTextView sshPublicKeyLabel;

  public final AppCompatTextView sshPublicKeyValue;

  /**
   * A second text view for the public key value, separate from sshPublicKeyValue; code that sets
   * the key text must decide which one, or both, to update.
   */
  public final AppCompatTextView sshPublicKeyValueLong;

  /**
   * The view with id vault_selector must be an instance of this class; a view of another class
   * fails at its assignment in bind.
   */
  public final VaultSelectorView vaultSelector;

  /**
   * Private; only bind calls it, after every lookup has succeeded. Many parameters share a type,
   * such as the AppCompatTextView and ConstraintLayout ones, so the argument order in bind must
   * match this list exactly. A swap would still compile and would bind the wrong views.
   */
  private EditBiometricSshKeyBinding(CoordinatorLayout rootView,
      ConstraintLayout addCertificateButton, Flow addCertificateHorizontalFlow,
      AppCompatImageView addCertificateIcon, AppCompatTextView addCertificateText,
      RecyclerView attachedList, AppCompatImageView attachedToExpandToggle,
      AppCompatTextView attachedToLabel, ConstraintLayout attachedToPanel,
      AppCompatTextView biometricKeyDisclaimer, View certificateDivider,
      AppCompatImageView certificateIcon, AppCompatTextView certificateItemTime,
      AppCompatTextView certificateLabelReadonly, AppCompatTextView certificateMaterial,
      AppCompatImageView certificateOptions, Group disclaimerGroup,
      NestedScrollView editBiometricKeyRoot, ConstraintLayout editBiometricPanel,
      MaterialButton exportPublicKeyButton, View horizontalDivider, AppCompatImageView infoIconView,
      TextInputEditText keyTitleEdit, TextInputLayout keyTitleLayout,
      ConstraintLayout nestedLayout, AppCompatImageView privateKeyIcon,
      ConstraintLayout privateKeyItemLayout, AppCompatTextView privateKeyItemTime,
      AppCompatTextView privateKeyItemTitle, ConstraintLayout publicKeyLayout,
      AppCompatImageView publicKeyOptions, ConstraintLayout sshCertificatePanel,
      CoordinatorLayout coordinatorLayout, AppCompatTextView sshPublicKeyLabel,
      AppCompatTextView sshPublicKeyValue, AppCompatTextView sshPublicKeyValueLong,
      VaultSelectorView vaultSelector) {
    this.rootView = rootView;
    this.addCertificateButton = addCertificateButton;
    this.addCertificateHorizontalFlow = addCertificateHorizontalFlow;
    this.addCertificateIcon = addCertificateIcon;
    this.addCertificateText = addCertificateText;
    this.attachedList = attachedList;
    this.attachedToExpandToggle = attachedToExpandToggle;
    this.attachedToLabel = attachedToLabel;
    this.attachedToPanel = attachedToPanel;
    this.biometricKeyDisclaimer = biometricKeyDisclaimer;
    this.certificateDivider = certificateDivider;
    this.certificateIcon = certificateIcon;
    this.certificateItemTime = certificateItemTime;
    this.certificateLabelReadonly = certificateLabelReadonly;
    this.certificateMaterial = certificateMaterial;
    this.certificateOptions = certificateOptions;
    this.disclaimerGroup = disclaimerGroup;
    this.editBiometricKeyRoot = editBiometricKeyRoot;
    this.editBiometricPanel = editBiometricPanel;
    this.exportPublicKeyButton = exportPublicKeyButton;
    this.horizontalDivider = horizontalDivider;
    this.infoIconView = infoIconView;
    this.keyTitleEdit = keyTitleEdit;
    this.keyTitleLayout = keyTitleLayout;
    this.nestedLayout = nestedLayout;
    this.privateKeyIcon = privateKeyIcon;
    this.privateKeyItemLayout = privateKeyItemLayout;
    this.privateKeyItemTime = privateKeyItemTime;
    this.privateKeyItemTitle = privateKeyItemTitle;
    this.publicKeyLayout = publicKeyLayout;
    this.publicKeyOptions = publicKeyOptions;
    this.sshCertificatePanel = sshCertificatePanel;
    this.coordinatorLayout = coordinatorLayout;
    this.sshPublicKeyLabel = sshPublicKeyLabel;
    this.sshPublicKeyValue = sshPublicKeyValue;
    this.sshPublicKeyValueLong = sshPublicKeyValueLong;
    this.vaultSelector = vaultSelector;
  }

  /**
   * Returns the CoordinatorLayout root, the same object held in coordinatorLayout.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no parent to build layout parameters
   * from, and the root is not attached. The caller attaches it, for example through setContentView
   * or by returning it from a fragment's onCreateView.
   */
  public static EditBiometricSshKeyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  public static EditBiometricSshKeyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root even when attaching is
    // requested. Attaching is done with addView below.
    View root = inflater.inflate(R.layout.edit_biometric_ssh_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the root is left attached to parent
    // when the exception leaves.
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches only the descendants of
   * rootView. Each result is assigned to a typed local. A view with the right id but a different
   * class throws ClassCastException at that assignment, before the null check is reached.
   */
  public static EditBiometricSshKeyBinding bind(View rootView) {
    // Records the id under lookup, so the error path can name the view that stopped the chain.
    int id;
    // Labeled block: the success path returns from its innermost level, and every failed null
    // check falls through to the break at its end.
    missingId: {
      // Lookups run in this fixed order. When several views are absent, only the first one in this
      // order is reported.
      id = R.id.add_certificate_button;
      ConstraintLayout addCertificateButton = ViewBindings.findChildViewById(rootView, R.id.add_certificate_button);
      if (addCertificateButton != null) {
        id = R.id.add_certificate_horizontal_flow;
        Flow addCertificateHorizontalFlow = ViewBindings.findChildViewById(rootView, R.id.add_certificate_horizontal_flow);
        if (addCertificateHorizontalFlow != null) {
          id = R.id.add_certificate_icon;
          AppCompatImageView addCertificateIcon = ViewBindings.findChildViewById(rootView, R.id.add_certificate_icon);
          if (addCertificateIcon != null) {
            id = R.id.add_certificate_text;
            AppCompatTextView addCertificateText = ViewBindings.findChildViewById(rootView, R.id.add_certificate_text);
            if (addCertificateText != null) {
              id = R.id.attached_list;
              RecyclerView attachedList = ViewBindings.findChildViewById(rootView, R.id.attached_list);
              if (attachedList != null) {
                id = R.id.attached_to_expand_toggle;
                AppCompatImageView attachedToExpandToggle = ViewBindings.findChildViewById(rootView, R.id.attached_to_expand_toggle);
                if (attachedToExpandToggle != null) {
                  id = R.id.attached_to_label;
                  AppCompatTextView attachedToLabel = ViewBindings.findChildViewById(rootView, R.id.attached_to_label);
                  if (attachedToLabel != null) {
                    id = R.id.attached_to_panel;
                    ConstraintLayout attachedToPanel = ViewBindings.findChildViewById(rootView, R.id.attached_to_panel);
                    if (attachedToPanel != null) {
                      id = R.id.biometric_key_disclaimer;
                      AppCompatTextView biometricKeyDisclaimer = ViewBindings.findChildViewById(rootView, R.id.biometric_key_disclaimer);
                      if (biometricKeyDisclaimer != null) {
                        id = R.id.certificate_divider;
                        // Looked up as a plain View, so any view class with this id passes the
                        // check.
                        View certificateDivider = ViewBindings.findChildViewById(rootView, R.id.certificate_divider);
                        if (certificateDivider != null) {
                          id = R.id.certificate_icon;
                          AppCompatImageView certificateIcon = ViewBindings.findChildViewById(rootView, R.id.certificate_icon);
                          if (certificateIcon != null) {
                            id = R.id.certificate_item_time;
                            AppCompatTextView certificateItemTime = ViewBindings.findChildViewById(rootView, R.id.certificate_item_time);
                            if (certificateItemTime != null) {
                              id = R.id.certificate_label_readonly;
                              AppCompatTextView certificateLabelReadonly = ViewBindings.findChildViewById(rootView, R.id.certificate_label_readonly);
                              if (certificateLabelReadonly != null) {
                                id = R.id.certificate_material;
                                AppCompatTextView certificateMaterial = ViewBindings.findChildViewById(rootView, R.id.certificate_material);
                                if (certificateMaterial != null) {
                                  id = R.id.certificate_options;
                                  AppCompatImageView certificateOptions = ViewBindings.findChildViewById(rootView, R.id.certificate_options);
                                  if (certificateOptions != null) {
                                    id = R.id.disclaimer_group;
                                    // A Group sits in the hierarchy like a view, so it is found by
                                    // id the same way as the other views.
                                    Group disclaimerGroup = ViewBindings.findChildViewById(rootView, R.id.disclaimer_group);
                                    if (disclaimerGroup != null) {
                                      id = R.id.edit_biometric_key_root;
                                      NestedScrollView editBiometricKeyRoot = ViewBindings.findChildViewById(rootView, R.id.edit_biometric_key_root);
                                      if (editBiometricKeyRoot != null) {
                                        id = R.id.edit_biometric_panel;
                                        ConstraintLayout editBiometricPanel = ViewBindings.findChildViewById(rootView, R.id.edit_biometric_panel);
                                        if (editBiometricPanel != null) {
                                          id = R.id.export_public_key_button;
                                          MaterialButton exportPublicKeyButton = ViewBindings.findChildViewById(rootView, R.id.export_public_key_button);
                                          if (exportPublicKeyButton != null) {
                                            id = R.id.horizontal_divider;
                                            View horizontalDivider = ViewBindings.findChildViewById(rootView, R.id.horizontal_divider);
                                            if (horizontalDivider != null) {
                                              id = R.id.info_icon_view;
                                              AppCompatImageView infoIconView = ViewBindings.findChildViewById(rootView, R.id.info_icon_view);
                                              if (infoIconView != null) {
                                                id = R.id.key_title_edit;
                                                TextInputEditText keyTitleEdit = ViewBindings.findChildViewById(rootView, R.id.key_title_edit);
                                                if (keyTitleEdit != null) {
                                                  id = R.id.key_title_layout;
                                                  TextInputLayout keyTitleLayout = ViewBindings.findChildViewById(rootView, R.id.key_title_layout);
                                                  if (keyTitleLayout != null) {
                                                    id = R.id.nested_layout;
                                                    ConstraintLayout nestedLayout = ViewBindings.findChildViewById(rootView, R.id.nested_layout);
                                                    if (nestedLayout != null) {
                                                      id = R.id.private_key_icon;
                                                      AppCompatImageView privateKeyIcon = ViewBindings.findChildViewById(rootView, R.id.private_key_icon);
                                                      if (privateKeyIcon != null) {
                                                        id = R.id.private_key_item_layout;
                                                        ConstraintLayout privateKeyItemLayout = ViewBindings.findChildViewById(rootView, R.id.private_key_item_layout);
                                                        if (privateKeyItemLayout != null) {
                                                          id = R.id.private_key_item_time;
                                                          AppCompatTextView privateKeyItemTime = ViewBindings.findChildViewById(rootView, R.id.private_key_item_time);
                                                          if (privateKeyItemTime != null) {
                                                            id = R.id.private_key_item_title;
                                                            AppCompatTextView privateKeyItemTitle = ViewBindings.findChildViewById(rootView, R.id.private_key_item_title);
                                                            if (privateKeyItemTitle != null) {
                                                              id = R.id.public_key_layout;
                                                              ConstraintLayout publicKeyLayout = ViewBindings.findChildViewById(rootView, R.id.public_key_layout);
                                                              if (publicKeyLayout != null) {
                                                                id = R.id.public_key_options;
                                                                AppCompatImageView publicKeyOptions = ViewBindings.findChildViewById(rootView, R.id.public_key_options);
                                                                if (publicKeyOptions != null) {
                                                                  id = R.id.ssh_certificate_panel;
                                                                  ConstraintLayout sshCertificatePanel = ViewBindings.findChildViewById(rootView, R.id.ssh_certificate_panel);
                                                                  if (sshCertificatePanel != null) {
                                                                    // The root is cast here, in the middle of the chain,
                                                                    // without setting id and without a null check. This
                                                                    // line runs only after the first thirty-one lookups
                                                                    // succeed, so an earlier missing view is reported
                                                                    // first. If the root is not a CoordinatorLayout, a
                                                                    // ClassCastException is thrown that names no id.
                                                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                                                    // id is set again right after the cast, so a later
                                                                    // failure still names the correct view.
                                                                    id = R.id.ssh_public_key_label;
                                                                    AppCompatTextView sshPublicKeyLabel = ViewBindings.findChildViewById(rootView, R.id.ssh_public_key_label);
                                                                    if (sshPublicKeyLabel != null) {
                                                                      id = R.id.ssh_public_key_value;
                                                                      AppCompatTextView sshPublicKeyValue = ViewBindings.findChildViewById(rootView, R.id.ssh_public_key_value);
                                                                      if (sshPublicKeyValue != null) {
                                                                        id = R.id.ssh_public_key_value_long;
                                                                        AppCompatTextView sshPublicKeyValueLong = ViewBindings.findChildViewById(rootView, R.id.ssh_public_key_value_long);
                                                                        if (sshPublicKeyValueLong != null) {
                                                                          id = R.id.vault_selector;
                                                                          VaultSelectorView vaultSelector = ViewBindings.findChildViewById(rootView, R.id.vault_selector);
                                                                          if (vaultSelector != null) {
                                                                            // The root is cast a second time for the rootView
                                                                            // field. It is the same object as coordinatorLayout,
                                                                            // so the two fields refer to one view.
                                                                            return new EditBiometricSshKeyBinding((CoordinatorLayout) rootView, addCertificateButton, addCertificateHorizontalFlow, addCertificateIcon, addCertificateText, attachedList, attachedToExpandToggle, attachedToLabel, attachedToPanel, biometricKeyDisclaimer, certificateDivider, certificateIcon, certificateItemTime, certificateLabelReadonly, certificateMaterial, certificateOptions, disclaimerGroup, editBiometricKeyRoot, editBiometricPanel, exportPublicKeyButton, horizontalDivider, infoIconView, keyTitleEdit, keyTitleLayout, nestedLayout, privateKeyIcon, privateKeyItemLayout, privateKeyItemTime, privateKeyItemTitle, publicKeyLayout, publicKeyOptions, sshCertificatePanel, coordinatorLayout, sshPublicKeyLabel, sshPublicKeyValue, sshPublicKeyValueLong, vaultSelector);
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when some lookup returned null; id still holds the id of that lookup.
      break missingId;
    }
    // getResourceName yields the full package:id/entry form. For example, if every view through
    // private_key_item_title exists but public_key_layout does not, id holds
    // R.id.public_key_layout and the message ends in id/public_key_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so the compiler does not force callers to
    // handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
