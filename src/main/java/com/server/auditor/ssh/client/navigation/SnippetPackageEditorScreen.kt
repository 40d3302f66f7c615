/*
 * Hosts the editor screen for one snippet package, whose id comes from navigation arguments and is
 * handed to a Moxy presenter that drives the screen through the VaultEditorView callbacks. Most
 * callbacks defer their UI work with launchWhenCreated or launchWhenStarted, and read the view
 * binding, which exists only between onCreateView and onDestroyView. A shared view model carries
 * save-button and unsaved-changes state outward and delivers Back actions inward, which are
 * forwarded to the presenter. Two activity-result launchers start the setup and conflict flows and
 * report their results back to the presenter.
 */
package com.server.auditor.ssh.client.navigation

import android.content.DialogInterface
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.VaultEditorView
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.fragments.conflictsflow.OrdinaryConflictsScreenArgs
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs
import com.server.auditor.ssh.client.help.HelpMessage
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.ui.compose.applyPanelLayout
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageEditorScreenViewModel
import com.server.auditor.ssh.client.presenters.SnippetPackageEditorPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import com.server.auditor.ssh.client.widget.EditorSheetListener
import com.server.auditor.ssh.client.widget.EditorVaultSelectorSheet
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorListener
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import app.ime.KeyboardUtils
import app.ui.binding.SnippetPackagesEditorBinding
import app.utils.FeatureFlags
import app.vault.sharing.VaultKeyLookup
import app.vault.sharing.VaultSelectorMenus
import app.calteto.CalteToData as AuthType
import app.calteto.VaultSelectorFlowData as EditorState
import lifecycle.launchWhenCreated
import lifecycle.launchWhenStarted
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import dialogs.AlertDialogBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogContext
import kotlinx.coroutines.launch

class SnippetPackageEditorScreen : MvpAppCompatFragment(), VaultEditorView,
    VaultSelectorView.Listener, VaultSelectorListener, EditorSheetListener {

    /**
     * Resolved lazily on first use from a process-wide instance, and throws if none exists yet, so
     * the view model must be created before onCreate starts collecting its actions.
     */
    private val viewModel by lazy {
        PackageEditorScreenViewModel.getInstance()
            ?: throw IllegalStateException("View model is not initialized")
    }

    companion object

    /**
     * The package id from these arguments is given to the presenter's constructor and is passed
     * again to savePackageWithVault.
     */
    private val args by navArgs<SnippetPackageEditorScreenArgs>()

    /**
     * Moxy creates the presenter through this delegate, so the id is read from the arguments only
     * when the presenter is built.
     */
    private val presenter by moxyPresenter {
        SnippetPackageEditorPresenter(args.snippetPackageToEditId)
    }

    /**
     * Kept so that hideProgress and finishScreen can dismiss or close the vault selector sheet
     * later; it stays null until showEditorState has run.
     */
    private var vaultSelectorDialog: VaultSelectorBottomSheet? = null
    /**
     * Set by showTypeSelection and closed by showKeyboard or finishScreen; it stays null until
     * that sheet is first shown.
     */
    private var calteToDialog: EditorVaultSelectorSheet? = null
    /**
     * Assigned in onCreate; showConflicts and hideConflicts launch it only once the fragment is
     * started, so by then it is initialized.
     */
    private lateinit var conflictsFlowActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Registered in a property initializer, so the registration happens while the fragment is
     * constructed, before it is created; every result code goes to the presenter unfiltered.
     */
    private val setupFlowLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleVaultResult(it)
    }

    private fun addNameWatcher() {
        // Each call adds another watcher and none is removed in this class; edits are reported
        // after the text changes.
        requireBinding().nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is reported to the presenter as an empty name.
                presenter.onNameChanged(editable?.toString() ?: "")
            }
        })
    }

    private fun handleVaultResult(activityResult: ActivityResult) {
        presenter.onVaultResult(activityResult.resultCode)
    }

    /**
     * Deferred until the fragment is started; only a RESOLVED result code tells the presenter that
     * vault setup finished, and any other code is ignored.
     */
    private fun handleResultAsync(activityResult: ActivityResult) {
        launchWhenStarted {
            if (activityResult.resultCode == NavigationRouterActivity.RESOLVED) {
                presenter.onVaultSetupCompleted()
            }
        }
    }

    private var binding: SnippetPackagesEditorBinding? = null
    /**
     * Throws when it is called outside the window between onCreateView and onDestroyView, when
     * binding is null.
     */
    private fun requireBinding(): SnippetPackagesEditorBinding {
        return binding ?: throw IllegalStateException()
    }

    /**
     * Acts only when there is no key and the vault feature flag is on: the current key id is
     * stored in the presenter first, then shown in the selector.
     */
    private fun onVaultKeyUpdated(hasKey: Boolean) {
        if (!hasKey && FeatureFlags.isVaultEnabled()) {
            val vaultKeyId = VaultKeyLookup.getCurrentKeyId()

            presenter.onVaultKeySelected(vaultKeyId)

            // after updating the key in the model -> update UI
            selectVaultKey(vaultKeyId)
        }
    }

    /**
     * Name-change reporting starts only after the presenter asks for it through this call.
     */
    override fun updateView() {
        launchWhenCreated {
            addNameWatcher()
        }
    }

    override fun setNameText(label: Editable) {
        launchWhenCreated { requireBinding().nameEditText.setText(label) }
    }

    override fun setDescriptionText(label: Editable) {
        launchWhenCreated { requireBinding().nameEditText.setText(label) }
    }

    override fun selectVaultKey(vaultKeyId: VaultKeyId) {
        launchWhenCreated { requireBinding().vaultSelector.setVaultKey(vaultKeyId) }
    }

    /**
     * Selection is not applied here; it is sent as an action to the shared view model.
     */
    override fun selectItemById(id: Long) {
        launchWhenCreated {
            viewModel.sendFragmentAction(
                PackageEditorScreenViewModel.Action.SelectItem(id)
            )
        }
    }

    /**
     * The selector is rebuilt with this fragment as its listener each time. A fallback key is
     * chosen only for the default key id, for example when the key is the default, hasKey is false
     * and the flag is on.
     */
    override fun setKeyEnabled(hasKey: Boolean, currentVaultKeyId: VaultKeyId) {
        launchWhenCreated {
            VaultSelectorMenus.companion.setupEditorVaultSelector(
                view = requireBinding().vaultSelector,
                selectedKeyId = currentVaultKeyId,
                listener = this@SnippetPackageEditorScreen
            )

            if (VaultKeyUtils.isDefaultKey(currentVaultKeyId)) {
                onVaultKeyUpdated(hasKey)
            }
        }
    }

    /**
     * Dismisses only the vault selector sheet, and does nothing if that sheet was never shown.
     */
    override fun hideProgress() {
        launchWhenCreated {
            vaultSelectorDialog?.dismiss()
        }
    }

    override fun showProgress() {}

    /**
     * Starts the team setup flow with one entity identifier, built from the package's database id
     * and its runtime class, plus the funnel id; the result returns through setupFlowLauncher to
     * handleVaultResult.
     */
    override fun showSnippetPackage(
        snippetPackage: SnippetPackageDBModel,
        analyticsFunnelId: String
    ) {
        launchWhenCreated {
            NavigationPopUpWhenLargeActivity.open(
                setupFlowLauncher,
                requireContext(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo(
                    NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding(
                        listOf(
                            TypedEntityIdentifier(
                                snippetPackage.idInDatabase,
                                snippetPackage.javaClass
                            )
                        ),
                        analyticsFunnelId
                    )
                )
            )
        }
    }

    /**
     * Closing is requested from the shared view model; no dialog is built in this method.
     */
    override fun showErrorDialog() {
        launchWhenCreated {
            viewModel.sendFragmentAction(PackageEditorScreenViewModel.Action.Close)
        }
    }

    /**
     * Shows the owner-only alert; the OK button has no listener, so it only closes the alert.
     */
    override fun showEmptyState() {
        launchWhenCreated {
            DialogContext(requireContext())
                .setMessage(R.string.alert_edit_only_owner)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * Hides the keyboard for whichever view holds focus in the activity and clears that focus; if
     * nothing is focused, nothing happens.
     */
    override fun showSuccess() {
        launchWhenCreated {
            requireActivity().currentFocus?.let {
                KeyboardUtils.hideKeyboard(activity, it)
                it.clearFocus()
            }
        }
    }

    override fun hideKeyboard() {
        launchWhenCreated {
            requireBinding().nameEditText.isEnabled = true
        }
    }

    /**
     * Not deferred; it writes straight to the view model, so it works even when no view exists.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        viewModel.updateSaveButton(enabled)
    }

    override fun clearFields() {
        launchWhenCreated {
            requireBinding().nameEditText.isEnabled = false
        }
    }

    @Suppress("LongParameterList")
    override fun showConflicts(
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsArgData: Array<ConflictsArgData>,
        sourceEntitiesArgData: Array<SourceEntitiesArgData>,
        vaultWizardId: String
    ) {
        // Deferred until the fragment is started, so requireActivity and the launcher are both
        // available; the result comes back to handleResultAsync.
        launchWhenStarted {
            val intent = Intent(requireActivity(), NavigationRouterActivity::class.java)
                .apply {
                    action = "showOrdinaryConflictsScreen"
                }
            val bundle = OrdinaryConflictsScreenArgs.Builder(
                "editor_screen",
                vaultWizardId,
                -1L,
                targetVaultKeyId,
                credentialsMode,
                sourceEntitiesArgData,
                conflictsArgData
            ).build().toBundle()
            intent.putExtras(bundle)
            conflictsFlowActivityLauncher.launch(intent)
        }
    }

    @Suppress("LongParameterList")
    override fun hideConflicts(
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsArgData: Array<ConflictsArgData>,
        sourceEntitiesArgData: Array<SourceEntitiesArgData>,
        vaultWizardId: String
    ) {
        // Same route as showConflicts, but it opens the port-forwarding conflict screen, whose
        // arguments take one extra message argument.
        launchWhenStarted {
            val intent = Intent(requireActivity(), NavigationRouterActivity::class.java).apply {
                action = "showPFConflictsScreen"
            }
            val bundle = PortForwardingConflictArgs.Builder(
                "editor_screen",
                vaultWizardId,
                -1L,
                "No conflicts",
                targetVaultKeyId,
                credentialsMode,
                sourceEntitiesArgData,
                conflictsArgData
            ).build().toBundle()
            intent.putExtras(bundle)
            conflictsFlowActivityLauncher.launch(intent)
        }
    }

    override fun onSaveSuccess() {
        launchWhenCreated {
            // showSuccess defers its work again, so the keyboard is hidden only once the created
            // state is reached.
            showSuccess()
        }
    }

    override fun savePackageWithVault(calteToData: AuthType) {
        launchWhenCreated {
            // The name is read from the field at the time of the call; null text is sent as an
            // empty string.
            presenter.savePackageWithVault(
                calteToData,
                requireBinding().nameEditText.text?.toString() ?: "",
                args.snippetPackageToEditId
            )
        }
    }

    override fun validateAndSave() {
        launchWhenStarted {
            presenter.validateAndSave()
        }
    }

    override fun showDiscardDialog() {
        launchWhenCreated { requireBinding().nameEditText.isEnabled = true }
    }

    override fun commitName() {
        launchWhenCreated {
            // Uses text.toString() without a null fallback, unlike savePackageWithVault and
            // onCalteToDataAccepted.
            presenter.onNameCommitted(requireBinding().nameEditText.text.toString())
        }
    }

    override fun showHelp(help: HelpMessage?) {
        launchWhenStarted {
            // A null help message clears the field's error, because the resolved value becomes
            // null.
            requireBinding().nameEditLayout.error = help?.resolve(requireContext())
        }
    }

    override fun showSaveButton() {
        launchWhenCreated {
            // The OK handler cancels the dialog and then dismisses it.
            AlertDialogBuilder(DialogContext(requireActivity()))
                .create()
                .setPositiveButton(R.string.ok) { di: DialogInterface, _ ->
                    di.cancel()
                    di.dismiss()
                }
                .show()
        }
    }

    override fun showKeyboard() {
        launchWhenCreated {
            // Dismisses only the sheet built by showTypeSelection, if one exists.
            calteToDialog?.dismiss()
        }
    }

    override fun showEditorState(vaultSelectorFlowData: EditorState) {
        launchWhenCreated {
            // Each call builds a new sheet and replaces the stored reference, so later dismiss and
            // close calls reach only the newest sheet.
            vaultSelectorDialog = VaultSelectorBottomSheet(
                vaultSelectorFlowData,
                listener = this@SnippetPackageEditorScreen
            )
            vaultSelectorDialog?.show(
                requireActivity().supportFragmentManager,
                "EditorVaultSelectorBottomSheetDialogTag"
            )
        }
    }

    override fun showTypeSelection(calteToData: AuthType) {
        launchWhenStarted {
            // Asks for the vault selector sheet to be dismissed before the type sheet is built;
            // both sheets use the same fragment-manager tag.
            hideProgress()
            calteToDialog =
                EditorVaultSelectorSheet(
                    this@SnippetPackageEditorScreen,
                    calteToData,
                    true
                )
            calteToDialog?.show(
                requireActivity().supportFragmentManager,
                "EditorVaultSelectorBottomSheetDialogTag"
            )
        }
    }

    override fun onCalteToDataAccepted(calteToData: AuthType) {
        launchWhenStarted {
            // The presenter receives the accepted data together with the current name, where null
            // text becomes an empty string.
            presenter.applyCalteToData(
                calteToData,
                requireBinding().nameEditText.text?.toString() ?: ""
            )
        }
    }

    override fun setPasswordVisible(visible: Boolean) {
        // Forwarded at once, with no lifecycle deferral, as the view model's unsaved-changes
        // state.
        viewModel.updateHasUnsavedChanges(visible)
    }

    override fun finishScreen() {
        launchWhenCreated {
            // Both sheets are closed when they exist; null references are skipped.
            vaultSelectorDialog?.close()
            calteToDialog?.close()
        }
    }

    override fun onVaultSelectorActionClicked() {
        presenter.onVaultSelectorClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Panel layout comes from the fragment arguments and the view model's isInPanel flag;
        // onCreateView must already have set the binding.
        requireBinding().root.applyPanelLayout(arguments, viewModel.isInPanel)
        requireBinding().scrollView.applyPanelLayout(arguments, viewModel.isInPanel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, which comes before the fragment is started, as result
        // registration requires.
        conflictsFlowActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                handleResultAsync(it)
            }
        lifecycleScope.launch {
            // Collection runs only while the fragment is started and restarts on each later start;
            // a Back action asks the presenter to handle dismissal.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect { action ->
                    when (action) {
                        PackageEditorScreenViewModel.ComposeAction.Back -> {
                            presenter.onDismissRequested()
                        }
                    }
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
        // Inflated with attachToRoot false, because the returned root is attached by the fragment
        // machinery; the return value of super.onCreateView is not used.
        binding = SnippetPackagesEditorBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree after the view is destroyed; any later requireBinding call throws
        // until onCreateView runs again.
        binding = null
    }
}
