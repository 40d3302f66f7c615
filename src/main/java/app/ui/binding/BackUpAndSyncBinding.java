/*
 * Wraps an already-inflated back-up-and-sync layout by resolving each of its required child views
 * by resource id into public final fields, so callers reach them without repeated lookups. The
 * static bind method walks the ids in a fixed order and stops at the first one it cannot find. It
 * then either builds the object from all resolved views or throws a NullPointerException naming
 * the missing id. The private constructor only stores references, so bind is the sole way to get
 * an instance and every field is non-null once it exists. Views are held by reference rather than
 * copied, so changes made through the fields show on screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

/**
 * Final, with a private constructor, so instances come only from bind and no subclass can add
 * another way to build one.
 */
public final class BackUpAndSyncBinding {
  /**
   * Root passed to bind; the cast there requires it to be a ConstraintLayout, otherwise a
   * ClassCastException is thrown after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four icon and title pairs below belong to the groups, hosts, port forwarding rules and
   * snippets rows; each is looked up by its own id and none of them is optional.
   */
  @NonNull
  public final AppCompatImageView backUpAndSyncGroupsIcon;

  @NonNull
  public final TextView backUpAndSyncGroupsTitle;

  @NonNull
  public final AppCompatImageView backUpAndSyncHostsIcon;

  @NonNull
  public final TextView backUpAndSyncHostsTitle;

  @NonNull
  public final AppCompatImageView backUpAndSyncPortForwardingRulesIcon;

  @NonNull
  public final TextView backUpAndSyncPortForwardingRulesTitle;

  @NonNull
  public final AppCompatImageView backUpAndSyncSnippetsIcon;

  @NonNull
  public final TextView backUpAndSyncSnippetsTitle;

  @NonNull
  public final AppCompatImageView biometricKeysSyncIcon;

  /**
   * Status icons sit beside the biometric, identities and SSH key rows; like every field they are
   * non-null because construction only follows a successful lookup of each one.
   */
  @NonNull
  public final AppCompatImageView biometricKeysSyncStatusIcon;

  @NonNull
  public final TextView biometricKeysSyncTitle;

  @NonNull
  public final AppCompatImageView credentialsSyncIdentitiesIcon;

  @NonNull
  public final AppCompatImageView credentialsSyncIdentitiesStatusIcon;

  @NonNull
  public final TextView credentialsSyncIdentitiesTitle;

  @NonNull
  public final CheckBox credentialsSyncKeysAndPasswordCheckbox;

  @NonNull
  public final AppCompatImageView credentialsSyncSshKeysIcon;

  @NonNull
  public final AppCompatImageView credentialsSyncSshKeysStatusIcon;

  @NonNull
  public final TextView credentialsSyncSshKeysTitle;

  @NonNull
  public final TextView syncBiometricKeysDescription;

  /**
   * The three CardView sections each follow a description TextView that is looked up just before
   * them, and each is as mandatory as the rows inside it.
   */
  @NonNull
  public final CardView syncBiometricKeysList;

  @NonNull
  public final TextView syncCredentialsDescription;

  @NonNull
  public final CardView syncCredentialsList;

  @NonNull
  public final TextView syncDataEntitiesDescription;

  @NonNull
  public final CardView syncDataEntitiesList;

  private BackUpAndSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backUpAndSyncGroupsIcon,
      @NonNull TextView backUpAndSyncGroupsTitle,
      @NonNull AppCompatImageView backUpAndSyncHostsIcon, @NonNull TextView backUpAndSyncHostsTitle,
      @NonNull AppCompatImageView backUpAndSyncPortForwardingRulesIcon,
      @NonNull TextView backUpAndSyncPortForwardingRulesTitle,
      @NonNull AppCompatImageView backUpAndSyncSnippetsIcon,
      @NonNull TextView backUpAndSyncSnippetsTitle,
      @NonNull AppCompatImageView biometricKeysSyncIcon,
      @NonNull AppCompatImageView biometricKeysSyncStatusIcon,
      @NonNull TextView biometricKeysSyncTitle,
      @NonNull AppCompatImageView credentialsSyncIdentitiesIcon,
      @NonNull AppCompatImageView credentialsSyncIdentitiesStatusIcon,
      @NonNull TextView credentialsSyncIdentitiesTitle,
      @NonNull CheckBox credentialsSyncKeysAndPasswordCheckbox,
      @NonNull AppCompatImageView credentialsSyncSshKeysIcon,
      @NonNull AppCompatImageView credentialsSyncSshKeysStatusIcon,
      @NonNull TextView credentialsSyncSshKeysTitle,
      @NonNull TextView syncBiometricKeysDescription, @NonNull CardView syncBiometricKeysList,
      @NonNull TextView syncCredentialsDescription, @NonNull CardView syncCredentialsList,
      @NonNull TextView syncDataEntitiesDescription, @NonNull CardView syncDataEntitiesList) {
    this.rootView = rootView;
    this.backUpAndSyncGroupsIcon = backUpAndSyncGroupsIcon;
    this.backUpAndSyncGroupsTitle = backUpAndSyncGroupsTitle;
    this.backUpAndSyncHostsIcon = backUpAndSyncHostsIcon;
    this.backUpAndSyncHostsTitle = backUpAndSyncHostsTitle;
    this.backUpAndSyncPortForwardingRulesIcon = backUpAndSyncPortForwardingRulesIcon;
    this.backUpAndSyncPortForwardingRulesTitle = backUpAndSyncPortForwardingRulesTitle;
    this.backUpAndSyncSnippetsIcon = backUpAndSyncSnippetsIcon;
    this.backUpAndSyncSnippetsTitle = backUpAndSyncSnippetsTitle;
    this.biometricKeysSyncIcon = biometricKeysSyncIcon;
    this.biometricKeysSyncStatusIcon = biometricKeysSyncStatusIcon;
    this.biometricKeysSyncTitle = biometricKeysSyncTitle;
    this.credentialsSyncIdentitiesIcon = credentialsSyncIdentitiesIcon;
    this.credentialsSyncIdentitiesStatusIcon = credentialsSyncIdentitiesStatusIcon;
    this.credentialsSyncIdentitiesTitle = credentialsSyncIdentitiesTitle;
    this.credentialsSyncKeysAndPasswordCheckbox = credentialsSyncKeysAndPasswordCheckbox;
    this.credentialsSyncSshKeysIcon = credentialsSyncSshKeysIcon;
    this.credentialsSyncSshKeysStatusIcon = credentialsSyncSshKeysStatusIcon;
    this.credentialsSyncSshKeysTitle = credentialsSyncSshKeysTitle;
    this.syncBiometricKeysDescription = syncBiometricKeysDescription;
    this.syncBiometricKeysList = syncBiometricKeysList;
    this.syncCredentialsDescription = syncCredentialsDescription;
    this.syncCredentialsList = syncCredentialsList;
    this.syncDataEntitiesDescription = syncDataEntitiesDescription;
    this.syncDataEntitiesList = syncDataEntitiesList;
  }

  /**
   * Resolves each required view with ViewBindings.findChildViewById, which searches rootView's
   * descendants rather than rootView itself, and leaves the labelled block at the first null. The
   * lookup order therefore decides which id is reported. For example, if both the hosts title and
   * the snippets icon are absent, the hosts title is checked first, so only it appears in the
   * message.
   */
  @NonNull
  public static BackUpAndSyncBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labelled block used as a forward jump: break missingId skips the constructor call and lands
    // on the error path with id still set to the failed lookup.
    missingId: {
      id = R.id.back_up_and_sync_groups_icon;
      // Assigning the generic result to a concrete type adds a runtime cast, so a view of another
      // class under this id throws ClassCastException rather than taking the missing-id path.
      AppCompatImageView backUpAndSyncGroupsIcon = ViewBindings.findChildViewById(rootView, id);
      if (backUpAndSyncGroupsIcon == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_groups_title;
      TextView backUpAndSyncGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (backUpAndSyncGroupsTitle == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_hosts_icon;
      AppCompatImageView backUpAndSyncHostsIcon = ViewBindings.findChildViewById(rootView, id);
      if (backUpAndSyncHostsIcon == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_hosts_title;
      TextView backUpAndSyncHostsTitle = ViewBindings.findChildViewById(rootView, id);
      if (backUpAndSyncHostsTitle == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_port_forwarding_rules_icon;
      AppCompatImageView backUpAndSyncPortForwardingRulesIcon = ViewBindings.findChildViewById(rootView, id);
      if (backUpAndSyncPortForwardingRulesIcon == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_port_forwarding_rules_title;
      TextView backUpAndSyncPortForwardingRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (backUpAndSyncPortForwardingRulesTitle == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_snippets_icon;
      AppCompatImageView backUpAndSyncSnippetsIcon = ViewBindings.findChildViewById(rootView, id);
      if (backUpAndSyncSnippetsIcon == null) {
        break missingId;
      }

      id = R.id.back_up_and_sync_snippets_title;
      TextView backUpAndSyncSnippetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (backUpAndSyncSnippetsTitle == null) {
        break missingId;
      }

      id = R.id.biometric_keys_sync_icon;
      AppCompatImageView biometricKeysSyncIcon = ViewBindings.findChildViewById(rootView, id);
      if (biometricKeysSyncIcon == null) {
        break missingId;
      }

      id = R.id.biometric_keys_sync_status_icon;
      AppCompatImageView biometricKeysSyncStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (biometricKeysSyncStatusIcon == null) {
        break missingId;
      }

      id = R.id.biometric_keys_sync_title;
      TextView biometricKeysSyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (biometricKeysSyncTitle == null) {
        break missingId;
      }

      id = R.id.credentials_sync_identities_icon;
      AppCompatImageView credentialsSyncIdentitiesIcon = ViewBindings.findChildViewById(rootView, id);
      if (credentialsSyncIdentitiesIcon == null) {
        break missingId;
      }

      id = R.id.credentials_sync_identities_status_icon;
      AppCompatImageView credentialsSyncIdentitiesStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (credentialsSyncIdentitiesStatusIcon == null) {
        break missingId;
      }

      id = R.id.credentials_sync_identities_title;
      TextView credentialsSyncIdentitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (credentialsSyncIdentitiesTitle == null) {
        break missingId;
      }

      // The checkbox is found the same way; bind does not touch its checked state, so whatever the
      // layout declares stays in effect.
      id = R.id.credentials_sync_keys_and_password_checkbox;
      CheckBox credentialsSyncKeysAndPasswordCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (credentialsSyncKeysAndPasswordCheckbox == null) {
        break missingId;
      }

      id = R.id.credentials_sync_ssh_keys_icon;
      AppCompatImageView credentialsSyncSshKeysIcon = ViewBindings.findChildViewById(rootView, id);
      if (credentialsSyncSshKeysIcon == null) {
        break missingId;
      }

      id = R.id.credentials_sync_ssh_keys_status_icon;
      AppCompatImageView credentialsSyncSshKeysStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (credentialsSyncSshKeysStatusIcon == null) {
        break missingId;
      }

      id = R.id.credentials_sync_ssh_keys_title;
      TextView credentialsSyncSshKeysTitle = ViewBindings.findChildViewById(rootView, id);
      if (credentialsSyncSshKeysTitle == null) {
        break missingId;
      }

      id = R.id.sync_biometric_keys_description;
      TextView syncBiometricKeysDescription = ViewBindings.findChildViewById(rootView, id);
      if (syncBiometricKeysDescription == null) {
        break missingId;
      }

      id = R.id.sync_biometric_keys_list;
      CardView syncBiometricKeysList = ViewBindings.findChildViewById(rootView, id);
      if (syncBiometricKeysList == null) {
        break missingId;
      }

      id = R.id.sync_credentials_description;
      TextView syncCredentialsDescription = ViewBindings.findChildViewById(rootView, id);
      if (syncCredentialsDescription == null) {
        break missingId;
      }

      id = R.id.sync_credentials_list;
      CardView syncCredentialsList = ViewBindings.findChildViewById(rootView, id);
      if (syncCredentialsList == null) {
        break missingId;
      }

      id = R.id.sync_data_entities_description;
      TextView syncDataEntitiesDescription = ViewBindings.findChildViewById(rootView, id);
      if (syncDataEntitiesDescription == null) {
        break missingId;
      }

      id = R.id.sync_data_entities_list;
      CardView syncDataEntitiesList = ViewBindings.findChildViewById(rootView, id);
      if (syncDataEntitiesList == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast of rootView happens last,
      // so a root of the wrong type fails here with ClassCastException instead of the missing-view
      // error.
      return new BackUpAndSyncBinding((ConstraintLayout) rootView, backUpAndSyncGroupsIcon,
          backUpAndSyncGroupsTitle, backUpAndSyncHostsIcon, backUpAndSyncHostsTitle,
          backUpAndSyncPortForwardingRulesIcon, backUpAndSyncPortForwardingRulesTitle,
          backUpAndSyncSnippetsIcon, backUpAndSyncSnippetsTitle, biometricKeysSyncIcon,
          biometricKeysSyncStatusIcon, biometricKeysSyncTitle, credentialsSyncIdentitiesIcon,
          credentialsSyncIdentitiesStatusIcon, credentialsSyncIdentitiesTitle,
          credentialsSyncKeysAndPasswordCheckbox, credentialsSyncSshKeysIcon,
          credentialsSyncSshKeysStatusIcon, credentialsSyncSshKeysTitle,
          syncBiometricKeysDescription, syncBiometricKeysList, syncCredentialsDescription,
          syncCredentialsList, syncDataEntitiesDescription, syncDataEntitiesList);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing hosts title, for instance, yields the fixed prefix followed by that entry's full
    // resource name; a layout lacking a required view therefore fails at bind time rather than
    // later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
