/*
 * Shows a form for creating or editing a port-forwarding rule and drives it through a Moxy
 * presenter. The text watchers and the type tabs pass each user edit to the presenter. The
 * presenter answers through the view methods, which run only once the fragment reaches CREATED or
 * STARTED and then update fields, errors, illustrations, the vault selector and two bottom sheets.
 * Two activity-result launchers start the team setup flow and the conflicts screens, and each
 * result goes back to the presenter; resolved conflicts also start a full sync. A shared
 * view-model singleton carries close and navigate actions, save-button state and compose actions,
 * and on tablet layouts it also holds a dirty check.
 */
package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.di.ServiceContainer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.google.android.material.tabs.TabLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardView
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.fragments.conflictsflow.OrdinaryConflictsScreenArgs
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.applyPanelLayout
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRuleEditorScreenViewModel
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingCreateRulePresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import com.server.auditor.ssh.client.widget.CredentialsKindListener
import com.server.auditor.ssh.client.widget.EditorVaultSelectorSheet
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorListener
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import app.ui.binding.PortForwardingCreateRuleBinding as PortForwardingRuleEditorBinding
import app.calteto.CalteToData as AuthType
import app.calteto.VaultSelectorFlowData as EditorState
import app.vault.sharing.VaultSelectorMenus
import lifecycle.launchWhenCreated
import lifecycle.launchWhenStarted
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class PortForwardingRuleEditorScreen : MvpAppCompatFragment(), PortForwardingWizardView,
    CredentialsKindListener, VaultSelectorListener, VaultSelectorView.Callback, VaultSelectorView.Listener {

    /**
     * Fetched lazily from a singleton; the first access throws if the singleton has not been set
     * up. The first access happens in onCreate or onAttach, so the view model must exist before
     * this fragment attaches.
     */
    private val viewModel by lazy {
        PortForwardingRuleEditorScreenViewModel.getInstance()
            ?: throw IllegalStateException("View model is not initialized")
    }

    private val navArgs: PortForwardingRuleEditorScreenArgs by navArgs()

    /**
     * Created on first use from the wizard data in the navigation arguments.
     */
    private val presenter: PortForwardingCreateRulePresenter by moxyPresenter {
        val wizardData = navArgs.wizardData
        PortForwardingCreateRulePresenter(wizardData)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; read it only through requireBinding.
     */
    private var binding: PortForwardingRuleEditorBinding? = null
    /**
     * Registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. Only showRuleEditor uses it, and its result goes to
     * handleConflictsResult.
     */
    private val setupFlowLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { stupFlowLauncherResult ->
        handleConflictsResult(stupFlowLauncherResult)
    }
    /**
     * Kept so later callbacks (onVaultSelected, hideProgress, showAddressSuggestion) can close the
     * open sheet; each showVaultKeyChoice call replaces it.
     */
    private var vaultSelectorDialog: VaultSelectorBottomSheet? = null
    /**
     * Set by showAddressSuggestion, then closed by onVaultSelected or dismissed by showKeyDialog.
     */
    private var credentialsKindDialog: EditorVaultSelectorSheet? = null

    /**
     * Assigned in onCreate and shared by both conflicts screens; every result from it goes to
     * handleFullSyncResult.
     */
    private var conflictsLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Adds the text listeners and three tabs. A second call would add another set of listeners and
     * three more tabs, so it is meant to run once per view.
     */
    override fun showInitialState() = launchWhenStarted {
        initTextWatchers()
        initTabs()
    }

    /**
     * A null help message sets the error to null, which clears the error on the destination
     * address layout.
     */
    override fun showTitleHelp(helpMessage: HelpMessage?) = launchWhenCreated {
        requireBinding.destinationAddressInputLayout.error = helpMessage?.getMessage(requireContext())
    }

    override fun setPortEnabled(value: Boolean) = launchWhenStarted {
        requireBinding.hostHint.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * setText fires the local port watcher, so the presenter receives this value back through
     * onLocalPortChanged once the watchers are installed.
     */
    override fun showTitle(portValue: String) = launchWhenStarted {
        requireBinding.localPortEditText.setText(portValue)
    }

    override fun showHostHelp(helpMessage: HelpMessage?) = launchWhenCreated {
        requireBinding.hostInputLayout.error = helpMessage?.getMessage(requireContext())
    }

    /**
     * Switches the form to the remote layout: the remote illustration plays, the port and host
     * hints use the remote strings, and both destination fields are shown.
     */
    override fun finishScreen() = launchWhenStarted {
        with(requireBinding) {
            dynamicIllustration.visibility = View.INVISIBLE
            remoteIllustration.visibility = View.VISIBLE
            localIllustration.visibility = View.INVISIBLE
            remoteIllustration.playAnimation()

            portInputLayout.hint = getString(R.string.rule_creation_remote_port_number)
            hostEditText.hint = getString(R.string.rule_creation_remote_host)
            hostHint.text = getString(R.string.rule_creation_remote_host)
            destinationAddressInputLayout.visibility = View.VISIBLE
            destinationPortInputLayout.visibility = View.VISIBLE
        }

        scrollToTop()
    }

    /**
     * Switches to the dynamic layout: only the dynamic illustration is visible and both
     * destination fields are GONE. A dynamic rule therefore collects only a port, a host and a
     * bind address.
     */
    override fun clearFields() = launchWhenStarted {
        with(requireBinding) {
            dynamicIllustration.visibility = View.VISIBLE
            remoteIllustration.visibility = View.INVISIBLE
            localIllustration.visibility = View.INVISIBLE
            dynamicIllustration.playAnimation()

            portInputLayout.hint = getString(R.string.rule_creation_local_port_hint)
            hostEditText.hint = getString(R.string.rule_creation_intermediate_host_hint)
            hostHint.text = getString(R.string.rule_creation_intermediate_host_hint)
            destinationAddressInputLayout.visibility = View.GONE
            destinationPortInputLayout.visibility = View.GONE
        }

        scrollToTop()
    }

    /**
     * The local layout uses the same port and host hints as the dynamic one but keeps both
     * destination fields visible. These three layout methods differ only in the illustration, the
     * hints and whether the destination fields show.
     */
    override fun showLocalForwarding() = launchWhenStarted {
        with(requireBinding) {
            localIllustration.visibility = View.VISIBLE
            remoteIllustration.visibility = View.INVISIBLE
            dynamicIllustration.visibility = View.INVISIBLE
            localIllustration.playAnimation()

            portInputLayout.hint = getString(R.string.rule_creation_local_port_hint)
            hostEditText.hint = getString(R.string.rule_creation_intermediate_host_hint)
            hostHint.text = getString(R.string.rule_creation_intermediate_host_hint)
            destinationAddressInputLayout.visibility = View.VISIBLE
            destinationPortInputLayout.visibility = View.VISIBLE
        }

        scrollToTop()
    }

    /**
     * Hides the whole type tab row when false, so the rule type cannot be changed.
     */
    override fun setSubmitEnabled(value: Boolean) = launchWhenStarted {
        requireBinding.typeTabLayout.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun showRuleHelp(helpMessage: HelpMessage?) = launchWhenCreated {
        requireBinding.portInputLayout.error = helpMessage?.getMessage(requireContext())
    }

    override fun setLabelEnabled(value: Boolean) = launchWhenStarted {
        requireBinding.descriptionImages.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Writing the label fires the label watcher, which sends the same text back to onLabelChanged.
     */
    override fun showLabelError(label: String) = launchWhenStarted {
        requireBinding.labelEditText.setText(label)
    }

    /**
     * Positions 0, 1 and 2 are local, remote and dynamic, as initTabs adds them. An index out of
     * range, or a call before the tabs exist, returns a null tab and selects nothing. Selecting a
     * new tab calls onTypeTabSelected. Selecting the current tab only reaches the no-op
     * onTabReselected.
     */
    override fun showPortIndex(index: Int) = launchWhenCreated {
        val tab = requireBinding.typeTabLayout.getTabAt(index)
        tab?.select()
    }

    /**
     * Starts the setup flow with this rule's database id and class as the only team vault item.
     * The result code comes back through setupFlowLauncher.
     */
    override fun showRuleEditor(
        portForwardingRule: RuleDBModel,
        analyticsFunnelId: String
    ) = launchWhenCreated {
        NavigationPopUpWhenLargeActivity.startForResult(
            requireLauncher = setupFlowLauncher,
            activity = requireActivity(),
            destination = NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo(
                startDestination = NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding(
                    teamVaultItems = listOf(
                        TypedEntityIdentifier(
                        portForwardingRule.idInDatabase,
                        portForwardingRule::class.java
                    )
                    ),
                    analyticsFunnelId = analyticsFunnelId
                )
            )
        )
    }

    /**
     * Started without a result launcher, so nothing is reported back to the presenter.
     */
    override fun showMultikeyPromotion() = launchWhenCreated {
        NavigationPopUpWhenLargeActivity.start(
            requireActivity(),
            NavigationPopUpWhenLargeActivity.NavigationDestination.MultikeyPromotionFlow
        )
    }

    override fun showKeyHelp(helpMessage: HelpMessage?) = launchWhenCreated {
        requireBinding.destinationPortInputLayout.error = helpMessage?.getMessage(requireContext())
    }

    override fun showHostSuggestion(destinationPortValue: String) = launchWhenStarted {
        requireBinding.destinationPortEditText.setText(destinationPortValue)
    }

    override fun showIntermediateHost(intermediateHostData: String) = launchWhenStarted {
        requireBinding.hostEditText.setText(intermediateHostData)
    }

    /**
     * Only posts a Close action; the actual closing happens wherever the view model's fragment
     * actions are collected.
     */
    override fun showSuccess() = launchWhenStarted {
        viewModel.sendFragmentAction(PortForwardingRuleEditorScreenViewModel.FragmentAction.Close)
    }

    /**
     * Sets the error on the host edit text itself, not on its input layout as the other help
     * methods do.
     */
    override fun showPortError(helpMessage: HelpMessage?) = launchWhenCreated {
        requireBinding.hostEditText.error = helpMessage?.getMessage(requireContext())
    }

    /**
     * Hands the chosen data back to the presenter once the fragment is started.
     */
    override fun showRequiredFields(calteToData: AuthType) = launchWhenStarted {
        presenter.onCalteToDataSelected(calteToData)
    }

    /**
     * Only dismisses the credentials-kind sheet, if one is open.
     */
    override fun showKeyDialog() {
        launchWhenStarted {
            credentialsKindDialog?.dismiss()
        }
    }

    /**
     * Builds a new sheet each time with this fragment as its listener, so a pick arrives at
     * onVaultSelected. The sheet is shown on the activity's fragment manager under a fixed tag.
     */
    override fun showVaultKeyChoice(vaultSelectorFlowData: EditorState) =
        launchWhenStarted {
            vaultSelectorDialog = VaultSelectorBottomSheet(
                vaultSelectorFlowData,
                listener = this@PortForwardingRuleEditorScreen
            )
            vaultSelectorDialog?.show(
                requireActivity().supportFragmentManager,
                "EditorVaultSelectorBottomSheetDialogTag",
            )
        }

    override fun showVaultKey(vaultKeyId: VaultKeyId) =
        launchWhenStarted {
            requireBinding.vaultSelector.setSelectedVault(vaultKeyId)
        }

    /**
     * Closes both sheets before it marks the vault, so no stale sheet stays over the updated
     * selector.
     */
    override fun onVaultSelected(vaultKeyId: VaultKeyId) {
        launchWhenStarted {
            vaultSelectorDialog?.close()
            credentialsKindDialog?.close()
            requireBinding.vaultSelector.setSelectedVault(vaultKeyId)
        }
    }

    // The vault sheet's pick, and a tap on the vault selector (the listeners' names).
    override fun onVaultSelected(calteToData: AuthType) { showRequiredFields(calteToData) }

    /**
     * Calls the presenter straight away, with no lifecycle wait, unlike most callbacks here.
     */
    override fun onVaultSelectorActionClicked() = presenter.onVaultSelectorClicked()

    /**
     * setLoading and setSaveEnabled both update the save button through the view model. setLoading
     * waits for STARTED and setSaveEnabled waits only for CREATED.
     */
    override fun setLoading(value: Boolean) = launchWhenStarted {
        viewModel.updateSaveButtonState(value)
    }

    /**
     * Rebuilds the vault selector's menu for the given vault, with this fragment as the callback.
     */
    override fun setKeyChecked(value: Boolean, vaultKeyId: VaultKeyId) =
        launchWhenStarted {
            VaultSelectorMenus.companion.setupEditorVaultSelector(requireBinding.vaultSelector, vaultKeyId, this@PortForwardingRuleEditorScreen)
        }

    /**
     * Writes the bind address, and its watcher then reports the text to onBindAddressChanged.
     */
    override fun showHostError(bindAddress: String) = launchWhenStarted {
        requireBinding.bindAddressEditText.setText(bindAddress)
    }

    override fun onHostsUpdated() = launchWhenCreated {
        presenter.onHostsUpdated()
    }

    /**
     * Gives the vault list to the selector with this fragment as its listener, so taps come back
     * to the vault callbacks.
     */
    override fun showHosts(vaults: List<app.hosts.model.VaultKeyDbModel>) =
        launchWhenStarted {
            requireBinding.vaultSelector.setVaults(vaults, this@PortForwardingRuleEditorScreen)
        }

    /**
     * The host field has no text watcher, only a click listener. After clearing it, the presenter
     * must be told directly through onHostCleared.
     */
    override fun showNoConflicts() = launchWhenStarted {
        requireBinding.hostEditText.setText("")
        presenter.onHostCleared()
    }

    /**
     * Fires the destination address watcher with the same value.
     */
    override fun showHostValue(destinationAddress: String) = launchWhenStarted {
        requireBinding.destinationAddressEditText.setText(destinationAddress)
    }

    /**
     * Opens the port-forwarding conflicts screen in NavigationRouterActivity, chosen by its intent
     * action, with the arguments bundled as extras. The result goes to handleFullSyncResult.
     */
    override fun showConflictsDialog(
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsArgData: Array<ConflictsArgData>,
        sourceEntitiesArgData: Array<SourceEntitiesArgData>,
        vaultWizardId: String
    ) {
        launchWhenCreated {
            val conflictsScreenGraphIntent =
                Intent(requireActivity(), NavigationRouterActivity::class.java)
            conflictsScreenGraphIntent.action = "showPFConflictsScreen"
            val bundleWithArgs = PortForwardingConflictArgs.Builder(
                "editor_screen",
                vaultWizardId,
                -1L,
                "No conflicts",
                targetVaultKeyId,
                credentialsMode,
                sourceEntitiesArgData,
                conflictsArgData
            ).build().toBundle()

            conflictsScreenGraphIntent.putExtras(bundleWithArgs)
            conflictsLauncher?.launch(conflictsScreenGraphIntent)
        }
    }

    /**
     * Same route as showConflictsDialog but with the ordinary conflicts action and args that take
     * no message string.
     */
    override fun showConflicts(
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsArgData: Array<ConflictsArgData>,
        sourceEntitiesArgData: Array<SourceEntitiesArgData>,
        vaultWizardId: String
    ) = launchWhenCreated {
        val conflictsScreenGraphIntent =
            Intent(requireActivity(), NavigationRouterActivity::class.java)

        conflictsScreenGraphIntent.action = "showOrdinaryConflictsScreen"
        val args = OrdinaryConflictsScreenArgs.Builder(
            "editor_screen",
            vaultWizardId,
            -1L,
            targetVaultKeyId,
            credentialsMode,
            sourceEntitiesArgData,
            conflictsArgData
        )
        val bundleWithArgs = args.build().toBundle()
        conflictsScreenGraphIntent.putExtras(bundleWithArgs)
        conflictsLauncher?.launch(conflictsScreenGraphIntent)
    }

    override fun setSaveEnabled(value: Boolean) = launchWhenCreated {
        viewModel.updateSaveButtonState(value)
    }

    /**
     * Posts a navigate action to the intermediate host selector, carrying the current wizard data;
     * the view model's collector performs the navigation.
     */
    override fun showWizardData(wizardData: PortForwardingWizardData) = launchWhenStarted {
        viewModel.sendFragmentAction(
            PortForwardingRuleEditorScreenViewModel.FragmentAction.Navigate(
                PortForwardingNavGraphRoute.IntermediateHostSelectorRoute(wizardData)
            )
        )
    }

    /**
     * Closes the vault sheet before it opens the credentials-kind sheet, so the two sheets are
     * never shown together from here.
     */
    override fun showAddressSuggestion(calteToData: AuthType) = launchWhenStarted {
        vaultSelectorDialog?.dismiss()
        credentialsKindDialog = EditorVaultSelectorSheet(this@PortForwardingRuleEditorScreen, calteToData, withStandaloneItems = true)
        credentialsKindDialog?.show(requireActivity().supportFragmentManager, "CredentialsKindBottomSheetDialog")
    }

    override fun onCalteToResult(calteToData: AuthType) = launchWhenStarted {
        presenter.onCalteToResult(calteToData)
    }

    override fun hideProgress() = launchWhenStarted {
        vaultSelectorDialog?.dismiss()
    }

    override fun onNoopEvent() {
        // no-op event
    }

    override fun onStateRestored() {
    }

    /**
     * Forwards every compose action to the presenter while the fragment is at least CREATED. The
     * conflicts launcher is registered here, before the fragment starts, as
     * registerForActivityResult requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchWhenCreated {
            viewModel.composeActions.collect { action ->
                presenter.onComposeAction(action)
            }
        }
        conflictsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { conflictsResult ->
                handleFullSyncResult(conflictsResult) }

    }

    /**
     * Inflated with attachToParent false, so the fragment manager adds the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PortForwardingRuleEditorBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * On tablet layouts this registers a dirty check under editorUniqueId in the activity-scoped
     * view model. The lambda compares the presenter's current and initial state each time it runs,
     * so any edit that changes the state marks the form dirty. Reading editorUniqueId here needs
     * the view-model singleton to exist already.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (SessionManager.getInstance().terminalSessionHelper.isTabletLayout.value) {
            ViewModelProvider(requireActivity()).get(DirtyCheckViewModel::class.java).registerDirtyCheck(editorUniqueId) {
                presenter.getCurrentState() != presenter.getInitialState()
            }
        }
    }

    /**
     * Dropping the binding releases the view references; after this point requireBinding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Unregisters by the same id in every case, whether or not a check was registered in onAttach.
     */
    override fun onDetach() {
        ViewModelProvider(requireActivity()).get(DirtyCheckViewModel::class.java).unregisterDirtyCheck(editorUniqueId)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayoutValues()
    }

    override fun onPresenterRequest() = launchWhenStarted {
        presenter.onPresenterRequest()
    }

    /**
     * Sizes the root, the tab row and the scroll container for panel or full-screen display, using
     * the fragment arguments and isInPanel.
     */
    private fun initLayoutValues() {
        requireBinding.root.applyPanelLayout(arguments, viewModel.isInPanel)
        requireBinding.typeTabLayout.applyPanelLayout(arguments, viewModel.isInPanel)
        requireBinding.scrollableContent.applyPanelLayout(arguments, viewModel.isInPanel)
    }

    /**
     * Each of the five watched fields reports its full text after every change, and a null
     * Editable is sent as an empty string. The host field is chosen by a click rather than typed.
     */
    private fun initTextWatchers() {
        with(requireBinding) {
            hostEditText.setOnClickListener { presenter.onHostClicked() }

            labelEditText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    presenter.onLabelChanged(s?.toString() ?: "")
                }
            })

            localPortEditText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    presenter.onLocalPortChanged(s?.toString() ?: "")
                }
            })

            bindAddressEditText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    presenter.onBindAddressChanged(s?.toString() ?: "")
                }
            })

            destinationAddressEditText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    presenter.onDestinationAddressChanged(s?.toString() ?: "")
                }
            })

            destinationPortEditText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    presenter.onDestinationPortChanged(s?.toString() ?: "")
                }
            })
        }
    }

    /**
     * The order of these addTab calls fixes the positions used by showPortIndex and
     * onTypeTabSelected. The first tab is selected automatically as it is added, before the
     * listener exists, so the presenter gets no call for that first selection.
     */
    private fun initTabs() {
        with (requireBinding) {
            typeTabLayout.addTab(typeTabLayout.newTab().setText(R.string.port_forwarding_tab_local))
            typeTabLayout.addTab(typeTabLayout.newTab().setText(R.string.port_forwarding_tab_remote))
            typeTabLayout.addTab(typeTabLayout.newTab().setText(R.string.port_forwarding_tab_dynamic))

            typeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    presenter.onTypeTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    //noop
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    //noop
                }
            })
        }
    }

    /**
     * Throws IllegalStateException outside the span from onCreateView to onDestroyView.
     */
    private val requireBinding: PortForwardingRuleEditorBinding
        get() = binding ?: throw IllegalStateException()

    /**
     * Read from the view model so that onAttach and onDetach use the same key.
     */
    private val editorUniqueId: String
        get() = viewModel.uniqueId

    /**
     * Passes only the result code on; any data in the result is not read.
     */
    private fun handleConflictsResult(result: ActivityResult) {
        presenter.onSetupTeamCalteToResult(result.resultCode)
    }

    private fun scrollToTop() {
        requireBinding.scrollableContent.scrollTo(0, 0)
    }

    /**
     * RESOLVED tells the presenter the conflicts are resolved and then starts a full sync. Any
     * other code, including a cancelled screen, counts as not resolved.
     */
    private fun handleFullSyncResult(result: ActivityResult) {
        if (result.resultCode == NavigationRouterActivity.RESOLVED){
            presenter.onConflictsResolved()
            ServiceContainer.getInstance().getSyncServiceHelper().startFullSync()
        } else {
            presenter.onConflictsNotResolved()
        }
    }
}
