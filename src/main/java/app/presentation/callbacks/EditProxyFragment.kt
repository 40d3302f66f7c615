/*
 * Hosts a proxy editor screen in an MVP setup, where a moxy presenter decides what to show and
 * this fragment only renders it and reports input back. Actions from a shared
 * ProxyEditorScreenViewModel (compose updates and save clicks) are collected and forwarded to the
 * presenter. The presenter answers through the HostIdentityView callbacks, and each callback runs
 * its view work inside launchWhenStarted. Input listeners are attached only after the presenter
 * calls showDialog. Saving can go through a PIN confirmation activity, and the final
 * ProxyDataMediator is handed to OnProxyEditedListener before the fragment pops itself off the
 * back stack.
 */
package app.presentation.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.freetrial.BottomAppBarFabController
import app.freetrial.ToggleState
import callbacks.ScreenCallbacks
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.HostIdentityView
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ProxyEditorScreenViewModel
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.presenters.EditProxyScreenPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import app.ui.binding.EditProxyScreenBinding
import insets.WindowInsetsBuilder
import lifecycle.launchWhenStarted
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.utils.SharedStateHolder
import app.utils.FragmentWindowKt.createSecureWindowObserver
import utils.toText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Implements HostIdentityView so the presenter can drive the proxy type spinner, address and port
 * fields, the identity editor and the PIN prompt.
 */
class EditProxyFragment :
    MvpAppCompatFragment(),
    HostIdentityView {

    /**
     * Receives the edited proxy from setProxyData just before this fragment pops itself, and may
     * receive null when the presenter passes null.
     */
    interface OnProxyEditedListener {
        fun onProxyEdited(proxyDataMediator: ProxyDataMediator?)
    }

    companion object {

        /**
         * Reads the shared view model on every access and throws when getInstance returns null, so
         * the view model must be created before this fragment first touches it.
         */
        private val viewModel: ProxyEditorScreenViewModel get() {
            return ProxyEditorScreenViewModel.getInstance()
                ?: throw IllegalStateException("ViewModel is not initialized")
        }
    }

    private var _binding: EditProxyScreenBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    private var editCallback: OnProxyEditedListener? = null

    /**
     * Built from the view model's proxy and vault key id, so the first access to presenter also
     * triggers the first access to proxyViewModel and can throw from the companion getter.
     */
    private val presenter by moxyPresenter {
        EditProxyScreenPresenter(proxyViewModel.proxy, proxyViewModel.vaultKeyId)
    }

    /**
     * Registered as a property initializer because Android requires result launchers to be
     * registered before the fragment reaches STARTED; showEmpty launches it.
     */
    private val pinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onPinResult(it)
    }

    /**
     * Resolves the companion getter once and keeps that instance for the fragment's lifetime.
     */
    private val proxyViewModel by lazy {
        viewModel
    }

    /**
     * Maps every ProxyType, in values() order, to its display label. The when has no else branch,
     * so a new ProxyType constant needs a label here before this compiles.
     */
    private val proxyTypeNames by lazy {
        ProxyType.values().associateWith { type ->
            when (type) {
                ProxyType.http -> getString(R.string.proxy_type_http)
                ProxyType.socks4 -> getString(R.string.proxy_type_socks4)
                ProxyType.socks -> getString(R.string.proxy_type_socks5)
            }
        }
    }

    /**
     * Turns the chosen label back into its ProxyType; first throws if the item at the position
     * matches no label, so the spinner may only hold values from proxyTypeNames.
     */
    private val proxyTypeSelectedListener = object : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // The shown label's type (SOCKS4 may be left out of the spinner).
            val key = proxyTypeNames.entries.first { it.value == parent?.getItemAtPosition(position) }.key
            presenter.onProxyTypeSelected(key)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) { }
    }

    private val eventListener: ScreenCallbacks.Listener = PresenterCallback(this)

    /**
     * Compose actions are collected from onCreate, so they reach the presenter even before the
     * views exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchWhenStarted {
            proxyViewModel.composeActions.collect { action ->
                when (action) {
                    is ProxyEditorScreenViewModel.ComposeAction.Update -> presenter.onComposeUpdate(action.value)
                    ProxyEditorScreenViewModel.ComposeAction.SaveClicked -> presenter.onSaveClicked()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Posts ToggleState(false) while this screen's view exists; onDestroyView posts true
        // again, so the two calls stay paired.
        SharedStateHolder.getInstance().post(ToggleState(false))
        _binding = EditProxyScreenBinding.inflate(
            inflater,
            container,
            false
        )

        // Only window setup happens here; input listeners wait for showDialog, so typing cannot
        // reach the presenter before it has pushed its initial state.
        createSecureWindowObserver(this)
        setupViews()
        applyWindowInsets()
        setupBottomAppBar()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SharedStateHolder.getInstance().post(ToggleState(true))
        // Dropped so the destroyed view is not kept alive; later binding access throws until a new
        // view is created.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Adjusts the root layout using the fragment arguments and whether the view model reports
        // panel mode.
        ComposeLayoutHelper.applyPanelMode(
            binding.root,
            arguments,
            proxyViewModel.isInPanel()
        )
    }

    /**
     * Example: with an http proxy the list holds only the HTTP and SOCKS5 labels, so position 1
     * maps back to ProxyType.socks. A socks4 proxy gets all three labels, matched by comparing its
     * type string with ProxyType.socks4.toString().
     */
    private fun getAvailableProxyTypeLabels(): List<String> {
        val socks4Label = getString(R.string.proxy_type_socks4)
        val currentProxy = proxyViewModel.proxy

        // SOCKS4 is only offered when the edited proxy already uses it.
        return if (currentProxy?.type == ProxyType.socks4.toString()) {
            proxyTypeNames.values.toList()
        } else {
            proxyTypeNames.values.filter { it != socks4Label }
        }
    }

    /**
     * Binds a new controller to the host activity on every view creation and shows the bottom bar
     * and FAB.
     */
    private fun setupBottomAppBar() {
        val controller = BottomAppBarFabController()
        controller.bindViews(requireActivity())
        controller.showBottomAppBarAndFab()
    }

    // The views are set up once the presenter calls showDialog.
    private fun setupViews() {}

    /**
     * The adapter shows the filtered labels, so spinner positions index into
     * getAvailableProxyTypeLabels(), not into ProxyType.values().
     */
    private fun setupProxyTypeSpinner() {
        binding.proxyTypeSpinner.adapter = ArrayAdapter(
            requireContext(),
            R.layout.headerspiner,
            getAvailableProxyTypeLabels()
        ).apply {
            setDropDownViewResource(R.layout.simple_list_item)
        }
        binding.proxyTypeSpinner.onItemSelectedListener = proxyTypeSelectedListener
    }

    /**
     * Routes each identity editor event to its presenter method through the small wrappers below.
     */
    private fun setupListeners() {
        binding.identityEditorLayout.setOnRevealPasswordButtonClickListener(::onRevealPasswordToggled)
        binding.identityEditorLayout.setOnAttachIdentityButtonClickListener(::onAttachIdentityClicked)
        binding.identityEditorLayout.setOnDetachIdentityButtonClickListener(::onDetachIdentityClicked)

        binding.identityEditorLayout.setOnUsernameChangedListener(::onUsernameTextChanged)
        binding.identityEditorLayout.setOnPasswordChangedListener(::onPasswordTextChanged)
    }

    private fun onRevealPasswordToggled(button: CompoundButton, isChecked: Boolean) {
        presenter.onRevealPasswordChanged(isChecked)
    }

    private fun onAttachIdentityClicked(button: View) {
        presenter.onAttachIdentityClicked()
    }

    private fun onDetachIdentityClicked(button: View) {
        presenter.onDetachIdentityClicked()
    }

    private fun onUsernameTextChanged(editable: Editable?) {
        presenter.onUsernameChanged(editable.toText())
    }

    private fun onPasswordTextChanged(editable: Editable?) {
        presenter.onPasswordChanged(editable.toText())
    }

    /**
     * afterTextChanged sends the whole current text, or an empty string for null. Programmatic
     * setText calls from setPort and showProxyError also pass through these watchers.
     */
    private fun setupTextWatchers() {
        binding.addressEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.onAddressChanged(s?.toString().orEmpty())
            }
        })

        binding.portEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.onPortChanged(s?.toString().orEmpty())
            }
        })
    }

    private fun onPinResult(it: ActivityResult) {
        handlePinResult(it)
    }

    /**
     * Any result code other than RESULT_OK, including a back press from the PIN screen, counts as
     * a cancellation.
     */
    private fun handlePinResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.onPinConfirmed()
        } else {
            presenter.onPinCancelled()
        }
    }

    private fun applyWindowInsets() {
        // Builds insets handling for both the system bars and the IME, then applies it to the root
        // view.
        val windowInsetBuilder = WindowInsetsBuilder(
            WindowInsetsCompat.Type.systemBars(),
            WindowInsetsCompat.Type.ime()
        )
        ViewCompat.E0(binding.root, windowInsetBuilder)
    }

    override fun showProgress() {
        launchWhenStarted {
            binding.identityEditorLayout.showProgress()
        }
    }

    override fun showKeyChooser() {
        launchWhenStarted {
            binding.identityEditorLayout.showKeyChooser()
        }
    }

    override fun showHelp(message: HelpMessage?) {
        launchWhenStarted {
            binding.identityEditorLayout.setHelpText(message?.getText(requireContext()))
        }
    }

    /**
     * Identity mode applies only when the identity is non-null and isVisible is true; otherwise,
     * including for null, the editor falls back to an editable username field.
     */
    override fun setIdentity(
        identity: Identity?,
        isVaultIdentity: Boolean
    ) {
        launchWhenStarted {
            val isVisible = identity?.isVisible == true

            binding.identityEditorLayout.setMode(
                if (isVisible) {
                    IdentityEditorLayout.IdentityEditorMode.IDENTITY
                } else {
                    IdentityEditorLayout.IdentityEditorMode.USERNAME
                }
            )

            binding.identityEditorLayout.setUsernameEditable(!isVisible)

            binding.identityEditorLayout.setFieldType(
                if (isVisible) {
                    IdentityEditorLayout.FieldType.Identity
                } else {
                    IdentityEditorLayout.FieldType.Username
                },
                isVaultIdentity
            )

            // A blank or null title falls back to the username; for example, a title of "  " with
            // username "root" shows "root".
            val identityTitle = identity?.title?.ifBlank { null } ?: identity?.username
            binding.identityEditorLayout.setIdentityTitle(identityTitle)
            binding.identityEditorLayout.setUsername(identity?.username)
            binding.identityEditorLayout.setPassword(identity?.password)
        }
    }

    /**
     * The listener is called first, then the back stack is popped; without a listener the screen
     * still closes.
     */
    override fun setProxyData(proxyData: ProxyDataMediator?) {
        launchWhenStarted {
            editCallback?.onProxyEdited(proxyData)
            parentFragmentManager.popBackStack()
        }
    }

    fun setFragmentListener(onEditProxyScreenCallback: OnProxyEditedListener) {
        editCallback = onEditProxyScreenCallback
    }

    /**
     * Save button state lives in the view model, so the loading flag is passed there instead of to
     * a view in this layout.
     */
    override fun setLoading(isLoading: Boolean) {
        launchWhenStarted {
            proxyViewModel.updateSaveButtonState(isLoading)
        }
    }

    /**
     * Opens the PIN screen with a confirm action, and its result comes back through pinLauncher to
     * handlePinResult.
     */
    override fun showEmpty() {
        launchWhenStarted {
            pinLauncher.launch(
                Intent(requireActivity(), PinScreenActivity::class.java)
                    .apply {
                        action = "pin_screen_action_confirm_4"
                    }
            )
        }
    }

    /**
     * Spinner, identity listeners and text watchers are attached together here, after the
     * presenter has started driving the view.
     */
    override fun showDialog() {
        launchWhenStarted {
            setupProxyTypeSpinner()
            setupListeners()
            setupTextWatchers()
        }
    }

    /**
     * indexOf gives -1 when the type's label is not in the shown list, as happens for socks4 on a
     * proxy that did not already use it.
     */
    override fun setProxyType(proxyType: ProxyType) {
        launchWhenStarted {
            // The row of the type's label in the shown list.
            binding.proxyTypeSpinner.setSelection(getAvailableProxyTypeLabels().indexOf(proxyTypeNames[proxyType]))
        }
    }

    /**
     * Writes the given address into the field, and that fires the address watcher back into
     * presenter.onAddressChanged.
     */
    override fun showProxyError(address: String) {
        launchWhenStarted {
            binding.addressEditText.setText(address)
        }
    }

    /**
     * Sets the message as the address field's error, and a null message clears it.
     */
    override fun showInfo(message: HelpMessage?) {
        launchWhenStarted {
            binding.addressInputLayout.error = message?.getText(requireContext())
        }
    }

    /**
     * A null port sets empty text, so the port watcher reports an empty string to the presenter.
     */
    override fun setPort(port: Int?) {
        launchWhenStarted {
            binding.portEditText.setText(port?.toString())
        }
    }

    /**
     * Shows the message as the identity editor's warning text, and null passes null to the editor.
     */
    override fun showWarning(message: HelpMessage?) {
        launchWhenStarted {
            binding.identityEditorLayout.setWarningText(message?.getText(requireContext()))
        }
    }

    /**
     * Sets the message as the port field's error, and null clears it.
     */
    override fun showTip(message: HelpMessage?) {
        launchWhenStarted {
            binding.portInputLayout.error = message?.getText(requireContext())
        }
    }

    /**
     * Sends the target vault key to the view model as a SelectTargetVault fragment action.
     */
    override fun setVaultKey(targetVaultKeyId: VaultKeyId, isVaultIdentity: Boolean) {
        launchWhenStarted {
            proxyViewModel.sendFragmentAction(
                ProxyEditorScreenViewModel.FragmentAction.SelectTargetVault(targetVaultKeyId)
            )
        }
    }

    /**
     * Shows the index as placeholder text in the port field, visible only while the field is
     * empty.
     */
    override fun setIndex(index: Int) {
        launchWhenStarted {
            binding.portInputLayout.setPlaceholderText(index.toString())
        }
    }
}
