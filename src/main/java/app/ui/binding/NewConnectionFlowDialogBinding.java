/*
 * Holds typed references to every view of the new-connection dialog, including a set of step
 * panels that each come with their own nested binding. An instance comes from inflate, which
 * builds the layout without attaching it and passes the root to bind, or from bind on an existing
 * root. bind resolves 27 child views in a fixed order, binds each included step as soon as it is
 * found, and then passes all of them to the private constructor. The first absent view stops the
 * process with a NullPointerException naming that view's resource, so a returned instance never
 * has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ConnectionProgressView;

public final class NewConnectionFlowDialogBinding {
  /**
   * Root of the dialog layout, returned by getRoot. bind casts the given view to ConstraintLayout,
   * so a root of any other type fails with ClassCastException before the constructor runs.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView aliasView;

  /**
   * Fields typed as another binding class wrap an included sub-layout. Each is built by that
   * class's own bind on the child view found under the matching id, here auth_banner_step.
   */
  public final ComposeScreenBinding authBannerStep;

  /**
   * Declared as plain View, so only View methods are available through this field without a cast.
   */
  public final View backgroundView;

  public final BiometricUnlockBinding biometricKeyUnlockStep;

  public final AppCompatTextView closeButton;

  public final ConnectionLogsBinding connectionLogsStep;

  public final ConstraintLayout connectionStepsLayout;

  public final ScrollView fakeScrollView;

  public final SaveAndContinueBinding hostFingerprintStep;

  public final SelectIdentityBinding identitySelectionStep;

  public final InteractiveRequestBinding keyboardInteractiveStep;

  public final ConstraintLayout maximumWidthLayout;

  public final KeyboardInteractiveBinding oneTimeCodeSelectStep;

  public final SshKeyPassphraseBinding passphraseInputStep;

  public final SavePasswordBinding passwordInputStep;

  public final SshCommandPortBinding portEditorMosh;

  public final PortInputBinding portEditorSsh;

  public final PortSetupBinding portEditorTelnet;

  /**
   * ConnectionProgressView is a project widget. Its behaviour lives in that class, and this
   * binding only stores the reference.
   */
  public final ConnectionProgressView progressIndicator;

  public final ConnectionTypeBinding selectConnectionTypeStep;

  public final SnippetItemBinding snippetVariableErrorStep;

  /**
   * Filled from the view with id ssh_id_hardware_key_selection_step. The field name and the id
   * differ, so search the layout by the id.
   */
  public final HardwareKeyConnectionBinding melsaLiaHardwareKeySelectionStep;

  /**
   * Filled from the view with id ssh_id_key_selection_step and wrapped in
   * ConnectionProgressBinding.
   */
  public final ConnectionProgressBinding melsaLiaKeySelectionStep;

  public final SelectSshKeyBinding sshKeySelectionStep;

  public final ConstraintLayout topBar;

  public final UsernameInputBinding usernameInputStep;

  public final KeyProgressBinding webAuthnKeyStep;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The parameter order must match the argument list in bind exactly.
   */
  private NewConnectionFlowDialogBinding(ConstraintLayout rootView, AppCompatTextView aliasView,
      ComposeScreenBinding authBannerStep, View backgroundView,
      BiometricUnlockBinding biometricKeyUnlockStep, AppCompatTextView closeButton,
      ConnectionLogsBinding connectionLogsStep, ConstraintLayout connectionStepsLayout,
      ScrollView fakeScrollView, SaveAndContinueBinding hostFingerprintStep,
      SelectIdentityBinding identitySelectionStep, InteractiveRequestBinding keyboardInteractiveStep,
      ConstraintLayout maximumWidthLayout, KeyboardInteractiveBinding oneTimeCodeSelectStep,
      SshKeyPassphraseBinding passphraseInputStep, SavePasswordBinding passwordInputStep,
      SshCommandPortBinding portEditorMosh, PortInputBinding portEditorSsh,
      PortSetupBinding portEditorTelnet, ConnectionProgressView progressIndicator,
      ConnectionTypeBinding selectConnectionTypeStep, SnippetItemBinding snippetVariableErrorStep,
      HardwareKeyConnectionBinding melsaLiaHardwareKeySelectionStep,
      ConnectionProgressBinding melsaLiaKeySelectionStep, SelectSshKeyBinding sshKeySelectionStep,
      ConstraintLayout topBar, UsernameInputBinding usernameInputStep,
      KeyProgressBinding webAuthnKeyStep) {
    this.rootView = rootView;
    this.aliasView = aliasView;
    this.authBannerStep = authBannerStep;
    this.backgroundView = backgroundView;
    this.biometricKeyUnlockStep = biometricKeyUnlockStep;
    this.closeButton = closeButton;
    this.connectionLogsStep = connectionLogsStep;
    this.connectionStepsLayout = connectionStepsLayout;
    this.fakeScrollView = fakeScrollView;
    this.hostFingerprintStep = hostFingerprintStep;
    this.identitySelectionStep = identitySelectionStep;
    this.keyboardInteractiveStep = keyboardInteractiveStep;
    this.maximumWidthLayout = maximumWidthLayout;
    this.oneTimeCodeSelectStep = oneTimeCodeSelectStep;
    this.passphraseInputStep = passphraseInputStep;
    this.passwordInputStep = passwordInputStep;
    this.portEditorMosh = portEditorMosh;
    this.portEditorSsh = portEditorSsh;
    this.portEditorTelnet = portEditorTelnet;
    this.progressIndicator = progressIndicator;
    this.selectConnectionTypeStep = selectConnectionTypeStep;
    this.snippetVariableErrorStep = snippetVariableErrorStep;
    this.melsaLiaHardwareKeySelectionStep = melsaLiaHardwareKeySelectionStep;
    this.melsaLiaKeySelectionStep = melsaLiaKeySelectionStep;
    this.sshKeySelectionStep = sshKeySelectionStep;
    this.topBar = topBar;
    this.usernameInputStep = usernameInputStep;
    this.webAuthnKeyStep = webAuthnKeyStep;
  }

  /**
   * Throws NullPointerException when any of the 27 required ids is absent under rootView, and
   * ClassCastException when rootView is not a ConstraintLayout.
   */
  public static NewConnectionFlowDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below. id
    // is updated before every lookup, so at that point it holds the id that failed.
    missingId: {
      id = R.id.alias;
      // findChildViewById returns the view already typed as the declared local, so an id attached
      // to a view of another class fails with ClassCastException here rather than with a null.
      AppCompatTextView aliasView = ViewBindings.findChildViewById(rootView, id);
      if (aliasView == null) {
        break missingId;
      }

      id = R.id.auth_banner_step;
      // Each included step is first fetched as a plain View and then handed to the nested bind.
      // That call can throw for a view missing inside the step before any later lookup here runs.
      View authBannerStep = ViewBindings.findChildViewById(rootView, id);
      if (authBannerStep == null) {
        break missingId;
      }
      ComposeScreenBinding binding_authBannerStep = ComposeScreenBinding.bind(authBannerStep);

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.biometric_key_unlock_step;
      View biometricKeyUnlockStep = ViewBindings.findChildViewById(rootView, id);
      if (biometricKeyUnlockStep == null) {
        break missingId;
      }
      // The nested binding takes the step view as its root, so it applies its own root cast and
      // child checks to this view.
      BiometricUnlockBinding binding_biometricKeyUnlockStep = BiometricUnlockBinding.bind(biometricKeyUnlockStep);

      id = R.id.close_button;
      AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.connection_logs_step;
      View connectionLogsStep = ViewBindings.findChildViewById(rootView, id);
      if (connectionLogsStep == null) {
        break missingId;
      }
      ConnectionLogsBinding binding_connectionLogsStep = ConnectionLogsBinding.bind(connectionLogsStep);

      id = R.id.connection_steps_layout;
      ConstraintLayout connectionStepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionStepsLayout == null) {
        break missingId;
      }

      id = R.id.fake_scroll_view;
      // The fake scroll view is a required lookup like any other; the dialog fails to bind if the
      // layout drops it.
      ScrollView fakeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fakeScrollView == null) {
        break missingId;
      }

      id = R.id.host_fingerprint_step;
      View hostFingerprintStep = ViewBindings.findChildViewById(rootView, id);
      if (hostFingerprintStep == null) {
        break missingId;
      }
      SaveAndContinueBinding binding_hostFingerprintStep = SaveAndContinueBinding.bind(hostFingerprintStep);

      id = R.id.identity_selection_step;
      View identitySelectionStep = ViewBindings.findChildViewById(rootView, id);
      if (identitySelectionStep == null) {
        break missingId;
      }
      SelectIdentityBinding binding_identitySelectionStep = SelectIdentityBinding.bind(identitySelectionStep);

      id = R.id.keyboard_interactive_step;
      View keyboardInteractiveStep = ViewBindings.findChildViewById(rootView, id);
      if (keyboardInteractiveStep == null) {
        break missingId;
      }
      InteractiveRequestBinding binding_keyboardInteractiveStep = InteractiveRequestBinding.bind(keyboardInteractiveStep);

      id = R.id.maximum_width_layout;
      ConstraintLayout maximumWidthLayout = ViewBindings.findChildViewById(rootView, id);
      if (maximumWidthLayout == null) {
        break missingId;
      }

      id = R.id.one_time_code_select_step;
      View oneTimeCodeSelectStep = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeCodeSelectStep == null) {
        break missingId;
      }
      KeyboardInteractiveBinding binding_oneTimeCodeSelectStep = KeyboardInteractiveBinding.bind(oneTimeCodeSelectStep);

      id = R.id.passphrase_input_step;
      View passphraseInputStep = ViewBindings.findChildViewById(rootView, id);
      if (passphraseInputStep == null) {
        break missingId;
      }
      SshKeyPassphraseBinding binding_passphraseInputStep = SshKeyPassphraseBinding.bind(passphraseInputStep);

      id = R.id.password_input_step;
      View passwordInputStep = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputStep == null) {
        break missingId;
      }
      SavePasswordBinding binding_passwordInputStep = SavePasswordBinding.bind(passwordInputStep);

      // Each of the three port editors is wrapped in a different binding type:
      // SshCommandPortBinding, PortInputBinding and PortSetupBinding. All three must be present.
      id = R.id.port_editor_mosh;
      View portEditorMosh = ViewBindings.findChildViewById(rootView, id);
      if (portEditorMosh == null) {
        break missingId;
      }
      SshCommandPortBinding binding_portEditorMosh = SshCommandPortBinding.bind(portEditorMosh);

      id = R.id.port_editor_ssh;
      View portEditorSsh = ViewBindings.findChildViewById(rootView, id);
      if (portEditorSsh == null) {
        break missingId;
      }
      PortInputBinding binding_portEditorSsh = PortInputBinding.bind(portEditorSsh);

      id = R.id.port_editor_telnet;
      View portEditorTelnet = ViewBindings.findChildViewById(rootView, id);
      if (portEditorTelnet == null) {
        break missingId;
      }
      PortSetupBinding binding_portEditorTelnet = PortSetupBinding.bind(portEditorTelnet);

      id = R.id.progress_indicator;
      ConnectionProgressView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.select_connection_type_step;
      View selectConnectionTypeStep = ViewBindings.findChildViewById(rootView, id);
      if (selectConnectionTypeStep == null) {
        break missingId;
      }
      ConnectionTypeBinding binding_selectConnectionTypeStep = ConnectionTypeBinding.bind(selectConnectionTypeStep);

      id = R.id.snippet_variable_error_step;
      View snippetVariableErrorStep = ViewBindings.findChildViewById(rootView, id);
      if (snippetVariableErrorStep == null) {
        break missingId;
      }
      // The snippet variable error step is wrapped in SnippetItemBinding, so its inner views are
      // those that class resolves.
      SnippetItemBinding binding_snippetVariableErrorStep = SnippetItemBinding.bind(snippetVariableErrorStep);

      id = R.id.ssh_id_hardware_key_selection_step;
      View melsaLiaHardwareKeySelectionStep = ViewBindings.findChildViewById(rootView, id);
      if (melsaLiaHardwareKeySelectionStep == null) {
        break missingId;
      }
      // Lookup order matters only for which missing id is reported first. It has no effect on the
      // result when every view is present.
      HardwareKeyConnectionBinding binding_melsaLiaHardwareKeySelectionStep = HardwareKeyConnectionBinding.bind(melsaLiaHardwareKeySelectionStep);

      id = R.id.ssh_id_key_selection_step;
      View melsaLiaKeySelectionStep = ViewBindings.findChildViewById(rootView, id);
      if (melsaLiaKeySelectionStep == null) {
        break missingId;
      }
      ConnectionProgressBinding binding_melsaLiaKeySelectionStep = ConnectionProgressBinding.bind(melsaLiaKeySelectionStep);

      id = R.id.ssh_key_selection_step;
      View sshKeySelectionStep = ViewBindings.findChildViewById(rootView, id);
      if (sshKeySelectionStep == null) {
        break missingId;
      }
      SelectSshKeyBinding binding_sshKeySelectionStep = SelectSshKeyBinding.bind(sshKeySelectionStep);

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.username_input_step;
      View usernameInputStep = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputStep == null) {
        break missingId;
      }
      UsernameInputBinding binding_usernameInputStep = UsernameInputBinding.bind(usernameInputStep);

      id = R.id.web_authn_key_step;
      View webAuthnKeyStep = ViewBindings.findChildViewById(rootView, id);
      if (webAuthnKeyStep == null) {
        break missingId;
      }
      KeyProgressBinding binding_webAuthnKeyStep = KeyProgressBinding.bind(webAuthnKeyStep);

      // The arguments follow constructor order. Several neighbours share a type:
      // connectionStepsLayout, maximumWidthLayout and topBar are all ConstraintLayout, and
      // aliasView and closeButton are both AppCompatTextView. A swap among these would still
      // compile but would store the wrong view in a field.
      return new NewConnectionFlowDialogBinding((ConstraintLayout) rootView, aliasView,
          binding_authBannerStep, backgroundView, binding_biometricKeyUnlockStep, closeButton,
          binding_connectionLogsStep, connectionStepsLayout, fakeScrollView,
          binding_hostFingerprintStep, binding_identitySelectionStep, binding_keyboardInteractiveStep,
          maximumWidthLayout, binding_oneTimeCodeSelectStep, binding_passphraseInputStep,
          binding_passwordInputStep, binding_portEditorMosh, binding_portEditorSsh,
          binding_portEditorTelnet, progressIndicator, binding_selectConnectionTypeStep,
          binding_snippetVariableErrorStep, binding_melsaLiaHardwareKeySelectionStep,
          binding_melsaLiaKeySelectionStep, binding_sshKeySelectionStep, topBar,
          binding_usernameInputStep, binding_webAuthnKeyStep);
    }
    // This line is reached only through a break. getResourceName turns the last id tried into
    // package:id/name form. For example, a missing close button gives "Missing required view with
    // ID: <package>:id/close_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root handed to bind. Callers place this view in a window or container, because the
   * child fields alone are not attached to anything by this class.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView, since
   * only the inflate call tolerates a null parent.
   */
  @NonNull
  public static NewConnectionFlowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the dialog root and not parent. Attaching is
    // done by hand below, and bind therefore always receives the layout's own root.
    View root = inflater.inflate(R.layout.new_connection_flow_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
