/*
 * Edits one snippet: its name, a script that can hold variable bubbles, an optional package,
 * default hosts, the close-after-run flag and the vault it belongs to. State that must outlive the
 * view is kept in SnippetEditorScreenViewModel and reached through the delegating properties
 * below. onCreate reads the arguments and registers result launchers, onViewCreated wires the text
 * watchers and save handler, and initScreen fills the form and records a hash of its starting
 * state. Saving runs saveWithVaultCheck, then the edit guard's permission check, then
 * onSaveAllowed and saveSnippet, which writes the snippet, syncs its host links and starts a full
 * sync. A vault change goes through a bottom sheet to VaultMoveService, which answers with
 * onEntitiesMoved or onConflictsDetected; the latter opens a conflicts activity.
 */
package com.server.auditor.ssh.client.fragments.snippets

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.adapters.SnippetVariablesAdapter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.fragments.conflictsflow.OrdinaryConflictsScreenArgs
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs
import com.server.auditor.ssh.client.interactors.ConflictsChecker
import com.server.auditor.ssh.client.interactors.snippets.SnippetInteractor
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.navigation.notifications.newcrypto.NewCryptoActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import com.server.auditor.ssh.client.widget.EditorVaultSelectorListener
import com.server.auditor.ssh.client.widget.EditorVaultSelectorSheet
import com.server.auditor.ssh.client.widget.VariableDrawable
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorListener
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import app.conflicts.ConflictsArgMapper
import app.conflicts.VaultEntityBuckets
import core.JsonConfig
import app.di.ServiceContainer as ServiceProvider
import app.ui.binding.SnippetEditBinding
import lifecycle.launchWhenCreated
import lifecycle.launchWhenStarted
import app.ime.KeyboardUtils
import logging.ExceptionLogger as ErrorReporter
import app.state.SyncKeysPreference
import app.utils.FeatureFlags
import app.utils.ThemeUtils
import app.vault.lock.VaultKeyEditGuard
import vaultanalytics.VaultChangeMapper as VaultAnalyticsMapper
import vaultevents.VaultChangeEvent as ChangeVaultEventData
import vaultevents.VaultChangeResultEvent as MoveVaultEventData
import app.calteto.CalteToData as EditorState
import app.vaults.move.VaultMoveService
import app.vault.sharing.RecreatedCredentialsInfo
import app.vault.sharing.VaultKeyLookup
import app.vault.sharing.VaultSelectorMenus
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import moxy.MvpAppCompatFragment

/**
 * Acts as the listener for the vault selector view, both bottom sheets, the edit guard and the
 * move service, so results from all of them come back into the methods below.
 */
class SnippetEditorScreen : MvpAppCompatFragment(), SnippetEditorVaultListener, VaultSelectorListener,
    EditorVaultSelectorListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView.
     */
    private var _binding: SnippetEditBinding? = null
    /**
     * Throws when read while no view exists, so code launched in coroutines must only touch it
     * while the view is alive.
     */
    private val binding: SnippetEditBinding
        get() = _binding ?: throw IllegalStateException()

    /**
     * Lazily fetched from a static holder and throws if none exists; readArguments already reads
     * it in onCreate, so the view model must exist before this fragment is created.
     */
    private val viewModel: SnippetEditorScreenViewModel by lazy {
        SnippetEditorScreenViewModel.getInstance() ?: throw IllegalStateException("View model is not initialized")
    }

    private val analytics = AnalyticsTracker.getInstance()
    private val termiusStorage = TermiusStorage.getInstance()
    private val syncServiceHelper = ServiceProvider.getInstance().syncServiceHelper
    private val snippetInteractor = SnippetInteractor(termiusStorage)
    private val snippetDbAdapter = ServiceProvider.getInstance().snippetDBAdapter
    private val snippetPackageDbAdapter = ServiceProvider.getInstance().snippetPackageDBAdapter
    private val snippetHostDbAdapter = ServiceProvider.getInstance().snippetHostDBAdapter
    private val snippetHostApiAdapter = ServiceProvider.getInstance().snippetHostApiAdapter
    private val connectionsRepository = ServiceProvider.getInstance().connectionsRepository
    /**
     * Raw creation source from the arguments; trackSnippetCreated maps it to the analytics enum.
     */
    private var snippetCreationSource: String? = null
    /**
     * Tapping a variable in the list calls calteToCallback, which inserts that variable again at
     * the cursor.
     */
    private val snippetVariablesAdapter by lazy { SnippetVariablesAdapter(calteToCallback) }
    /**
     * Resolved lazily because the theme attribute needs a context, which does not exist while
     * fields are initialised.
     */
    private val variableBubbleColor by lazy {
        ThemeUtils.resolveThemeAttribute(requireContext(), R.attr.snippetVariableBubbleInactiveColor)
    }

    /**
     * Kept so the sheet can be dismissed later and told when a move finishes.
     */
    private var bottomSheet: VaultSelectorBottomSheet? = null
    /**
     * Second sheet, shown only when an existing snippet with hosts moves to a non-personal vault.
     */
    private var panelVaultSheet: EditorVaultSelectorSheet? = null
    /**
     * Both launchers are registered in onCreate, before the fragment starts, as the Activity
     * Result API requires.
     */
    private lateinit var snippetPackagesLauncher: ActivityResultLauncher<Intent>
    private lateinit var conflictsFlowActivityLauncher: ActivityResultLauncher<Intent>

    private val conflictsChecker = ConflictsChecker()
    private val vaultKeyChecker = VaultKeyEditGuard()
    /**
     * Lazy because termiusStorage must already be set up when the move service and its key
     * preference are built.
     */
    private val vaultSelectorState by lazy {
        VaultMoveService(SyncKeysPreference(termiusStorage.insensitiveKeyValueRepository))
    }

    /**
     * Registered as a field initialiser, which runs before onCreate and so meets the same rule as
     * the launchers above.
     */
    private val setupTeamVaultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSetupTeamVaultResult(result)
        }

    /**
     * Inserts at selectionEnd, so any selected text is left in place and the bubble goes after it.
     */
    private val calteToCallback: (String) -> Unit = {
        insertVariable(binding.snippetScriptEditText.selectionEnd, variableValue = it)
    }

    /**
     * Treats each variable bubble (an ImageSpan over "<name>") as a single unit: an edit that
     * touches part of a bubble removes the whole bubble and its text in afterTextChanged.
     */
    private val textWatcher = object : TextWatcher {
        // Filled in beforeTextChanged and emptied in afterTextChanged of the same edit.
        private val spansToRemove: MutableList<ImageSpan> = mutableListOf()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            val editable = binding.snippetScriptEditText.editableText ?: return
            // Any deletion or replacement (count > 0) can break a span, so pure inserts skip the
            // span scan.
            if (editable.isEmpty() || count == 0) return
            // Example: deleting 2 characters at 5 gives start 5 and end 7, so only spans
            // overlapping [5,7) are checked.
            val end = start + count
            val spans = editable.getSpans(start, end, ImageSpan::class.java)
            if (spans.isNullOrEmpty()) return
            spans.forEach { span ->
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                // Strict bounds keep spans that only touch the edited range; a bubble over [0,5)
                // survives a deletion of [5,6) because spanEnd 5 is not greater than start 5.
                if (spanStart < end && spanEnd > start) {
                    spansToRemove.add(span)
                }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Deferred to a coroutine that waits for the STARTED state, since a text change can
            // fire before the view is shown.
            launchWhenStarted {
                refreshHostsLabel()
            }
        }

        // Broken bubbles are removed before the variable list is rebuilt, so the list never shows
        // a partly deleted variable.
        override fun afterTextChanged(s: Editable?) {
            val editable = binding.snippetScriptEditText.editableText
            clearSpans(editable)
            refreshVariableSpans()
            // Clears the required-field error that validateNameField sets on the script layout.
            binding.snippetScriptInputLayout.error = null
        }

        // Removes the variable spans (and their text) that were partly deleted by the last edit
        private fun clearSpans(editable: Editable) {
            // The delete below changes the text again and re-enters this watcher, so the loop runs
            // over a copy and the nested beforeTextChanged cannot alter the list during iteration.
            spansToRemove.toList().forEach { span ->
                val start = editable.getSpanStart(span)
                val end = editable.getSpanEnd(span)
                editable.removeSpan(span)
                // When the edit already removed all of a bubble's text, start equals end and
                // nothing else is deleted.
                if (start != end) {
                    editable.delete(start, end)
                }
            }
            spansToRemove.clear()
        }

    }

    /**
     * This and the properties below pass straight through to the view model, so their values
     * outlive the fragment's view and instance.
     */
    private var existingSnippet: SnippetDBModel?
        get() = viewModel.existingSnippet
        set(value) {
            viewModel.existingSnippet = value
        }

    private val currentSnippetHosts: MutableList<SnippetHostDBModel>
        get() = viewModel.currentSnippetHosts

    /**
     * Hash of the form taken after loading or after a move; isStartStateChanged compares against
     * it.
     */
    private var startModelHashCode: Int
        get() = viewModel.startModelHashCode
        set(value) {
            viewModel.startModelHashCode = value
        }

    /**
     * -1 means no package is selected; every package check below tests against -1.
     */
    private var localPackageId: Long
        get() = viewModel.localPackageId
        set(value) {
            viewModel.localPackageId = value
        }

    /**
     * The vault the snippet started in, used for analytics and for locking the selector.
     */
    private var initialVaultKeyId: VaultKeyId
        get() = viewModel.initialVaultKeyId
        set(value) {
            viewModel.initialVaultKeyId = value
        }

    /**
     * The vault the user has chosen; save, move and host selection all use it.
     */
    private var targetVaultKeyId: VaultKeyId
        get() = viewModel.targetVaultKeyId
        set(value) {
            viewModel.targetVaultKeyId = value
        }

    /**
     * Shared id that links the change-vault start and completion analytics events.
     */
    private var vaultWizardId: String
        get() = viewModel.vaultWizardId
        set(value) {
            viewModel.vaultWizardId = value
        }

    /**
     * Set from the arguments; when true the selector is locked to initialVaultKeyId.
     */
    private var isNeedLockVaultSelectorOnStart: Boolean
        get() = viewModel.isNeedLockVaultSelectorOnStart
        set(value) {
            viewModel.isNeedLockVaultSelectorOnStart = value
        }

    /**
     * True when a package id came in the arguments; ensureVaultSelected then takes the vault from
     * that package.
     */
    private var isCreateSnippetFromPackage: Boolean
        get() = viewModel.isCreateSnippetFromPackage
        set(value) {
            viewModel.isCreateSnippetFromPackage = value
        }

    private val isInPanel: Boolean
        get() = viewModel.isInPanel

    /**
     * A snippet with local id 0 counts as new as well as a missing one.
     */
    private val isNewSnippet: Boolean
        get() = existingSnippet == null || existingSnippet?.idInDatabase == 0L

    /**
     * readArguments runs first so the vault and package ids are set before any selector or label
     * reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        registerPackageResultListener()

        snippetPackagesLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleSnippetPackagesResult
        )
        conflictsFlowActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onConflictsFlowResult(result)
        }

        // Rebinds the vault selector each time the fragment reaches STARTED, so the selector shows
        // the current target vault after the user comes back to the screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                setupVaultSelector()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's own layoutInflater; the inflater parameter is not used.
        _binding = SnippetEditBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added before the views restore their state, so a script restored after a picker lists its variables.
        binding.snippetScriptEditText.addTextChangedListener(textWatcher)
        // Reassigned on every view creation so the view model's save action always reaches the
        // current binding.
        viewModel.saveHandler = ::saveWithVaultCheck
        // Called by the view model after a package or host selection made elsewhere, so both
        // labels match the new state.
        viewModel.selectionHandler = { launchWhenStarted { refreshPackageLabel(); refreshHostsLabel() } }
        initScreen()
        // Insets are applied both to the root and to the scroll view when the screen is shown
        // inside a panel.
        ComposeLayoutHelper.applyPanelInsets(binding.root, arguments, isInPanel)
        ComposeLayoutHelper.applyPanelInsets(binding.snippetEditorScrollView, arguments, isInPanel)
    }

    /**
     * Order matters: listeners are in place before loading, the start hash is taken after loading,
     * and the unsaved-changes watchers are added last so the loading setText calls are not counted
     * as user edits.
     */
    private fun initScreen() {
        launchWhenStarted {
            setupUi()
            setupScriptFocus()
            setupListeners()
            setupVaultSelector()
            if (existingSnippet != null) {
                // Skips the load on a recreated view because loadSnippetIntoScreen checks
                // viewModel.isInitialized.
                loadSnippetIntoScreen(existingSnippet)
            } else {
                refreshPackageLabel()
            }
            startModelHashCode = computeEditorHash()
            binding.snippetNameEditText.addTextChangedListener(createUnsavedChangesWatcher())
            binding.snippetScriptEditText.addTextChangedListener(createUnsavedChangesWatcher())
        }
    }

    /**
     * Only tells the view model that text changed; the view model decides whether changes are
     * unsaved.
     */
    private fun createUnsavedChangesWatcher(): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            viewModel.updateHasUnsavedChanges()
        }
    }

    private fun setupListeners() {
        setupVariablesAdapter()
        setupEditorFocus()
        binding.variablesPanel.addSnippetVariableButton.setOnClickListener { onAddVariableClicked() }
        binding.variablesPanel.cancelVariableButton.setOnClickListener { clearVariableInput() }
    }

    /**
     * Always false for a new snippet, because only existing snippets are compared against the
     * start hash.
     */
    private fun isStartStateChanged(): Boolean = startModelHashCode != computeEditorHash() && existingSnippet != null

    /**
     * Host changes are reflected in the hash through the host label text, because the form snippet
     * does not hold hosts.
     */
    private fun computeEditorHash(): Int =
        buildSnippetFromForm().hashCode() + binding.selectedHostsText.text.hashCode()

    /**
     * A logged-in user whose keys are not migrated is sent to the new-crypto screen, unless the
     * target is a team vault that already has new-crypto team keys.
     */
    private fun onAddVariableClicked() {
        val snippetId = existingSnippet?.let { it.idOnServer.toString() }
        AnalyticsTracker.getInstance().sendAddSnippetVariableClicked(snippetId)
        val isTeamVaultWithNewCrypto = termiusStorage.isVaultsEnabled() &&
                !VaultKeyUtils.isPersonalVault(targetVaultKeyId) && termiusStorage.hasTeamNewCryptoKeys()
        if (termiusStorage.isLoggedIn() && !termiusStorage.isNewCryptoMigrated() && !isTeamVaultWithNewCrypto) {
            openNewCrypto()
            return
        }
        addVariableFromSelection()
    }

    /**
     * With text selected, the trimmed selection becomes a variable that replaces the whole
     * selection; a blank selection does nothing. With no selection, the name input is shown
     * instead. Example: selecting " host " at [10,16) replaces it with "<host>" at [10,16).
     */
    private fun addVariableFromSelection() {
        val editable = binding.snippetScriptEditText.editableText
        val selectionStart = binding.snippetScriptEditText.selectionStart
        val selectionEnd = binding.snippetScriptEditText.selectionEnd

        if (selectionEnd > selectionStart) {
            val selectedText = editable?.subSequence(selectionStart, selectionEnd)?.toString()?.trim()
            if (!selectedText.isNullOrBlank()) {
                insertVariable(selectionStart, selectionEnd, selectedText)
            }
            return
        }

        setVariableButtonsVisible(true)
        binding.variablesPanel.variableNameEditText.requestFocus()
    }

    /**
     * The panel stays visible while either the name input or the script has focus, and only when
     * script structure is allowed for the target vault.
     */
    private fun setupEditorFocus() {
        binding.variablesPanel.variableNameEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            setVariablesPanelVisible(
                shouldUseScriptStructure() && (hasFocus || binding.snippetScriptEditText.hasFocus())
            )
        }
        binding.variablesPanel.variableNameEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                submitVariableInput()
                true
            } else {
                false
            }
        }
    }

    private fun clearVariableInput() {
        binding.variablesPanel.variableNameEditText.setText(null)
        binding.snippetScriptEditText.requestFocus()
        setVariableButtonsVisible(false)
    }

    /**
     * Switches between list mode (add button and recycler) and input mode; isInvisible keeps the
     * input's space in the layout so the panel does not change height.
     */
    private fun setVariableButtonsVisible(visible: Boolean) {
        binding.variablesPanel.addSnippetVariableButton.isVisible = visible.not()
        binding.variablesPanel.snippetVariablesRecycler.isVisible = visible.not()
        binding.variablesPanel.variableInputLayout.isInvisible = !visible
    }

    private fun setVariablesPanelVisible(isVisible: Boolean) {
        binding.variablesPanel.root.isVisible = isVisible
    }

    /**
     * Blank input is ignored; otherwise the variable goes at the script cursor and the panel
     * returns to list mode.
     */
    private fun submitVariableInput() {
        val variableValue = binding.variablesPanel.variableNameEditText.text?.trim()?.toString()
        if (variableValue.isNullOrEmpty()) {
            return
        }
        val selectionStart = binding.snippetScriptEditText.selectionEnd
        insertVariable(selectionStart, variableValue = variableValue)
        clearVariableInput()
    }

    private fun setupVariablesAdapter() {
        binding.variablesPanel.snippetVariablesRecycler.adapter = snippetVariablesAdapter
    }

    /**
     * ensureVaultSelected runs first so the selector is bound to the final target vault.
     */
    private fun setupVaultSelector() {
        ensureVaultSelected()
        VaultSelectorMenus.companion.bind(
            view = binding.vaultSelector,
            selectedVaultKeyId = targetVaultKeyId,
            listener = this
        )
        if (isNeedLockVaultSelectorOnStart) {
            // Locking uses the initial vault, which readArguments set to the vault that must stay
            // locked.
            binding.vaultSelector.lockVault(initialVaultKeyId)
        }
    }

    private fun setupPackageViews() {
        binding.packageLayout.isVisible = true
        binding.packageEditText.setOnClickListener { openPackageSelector() }
        binding.packageButton.setOnClickListener { openPackageSelector() }
    }

    private fun setupUi() {
        setupPackageViews()
        setupButtons()
    }

    private fun setupScriptFocus() {
        binding.snippetScriptEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            val inputHasFocus = binding.variablesPanel.variableNameEditText.hasFocus()
            setVariablesPanelVisible(shouldUseScriptStructure() && (hasFocus || inputHasFocus))
        }
    }

    private fun setupButtons() {
        binding.clearDefaultsImageButton.setOnClickListener { onClearDefaultsClicked() }
        binding.selectHostsButton.setOnClickListener { onSelectHostsClicked() }
        refreshHostsLabel()
    }

    /**
     * Uses the same "editor_screen" source string as the moveEntities calls; the result comes back
     * through onConflictsFlowResult.
     */
    private fun openOrdinaryConflicts(
        conflictKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsData: Array<ConflictsArgData>,
        entitiesData: Array<SourceEntitiesArgData>
    ) {
        val intent = Intent(requireActivity(), NavigationRouterActivity::class.java).apply {
            action = "showOrdinaryConflictsScreen"
        }
        intent.putExtras(
            OrdinaryConflictsScreenArgs.Builder(
                "editor_screen",
                vaultWizardId,
                -1L,
                conflictKeyId,
                credentialsMode,
                entitiesData,
                conflictsData
            ).build().toBundle()
        )
        conflictsFlowActivityLauncher.launch(intent)
    }

    /**
     * Same as openOrdinaryConflicts, but opens the port-forwarding conflicts screen with that
     * screen's arguments.
     */
    private fun openPortForwardingConflicts(
        conflictKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsData: Array<ConflictsArgData>,
        entitiesData: Array<SourceEntitiesArgData>
    ) {
        val pfIntent = Intent(requireActivity(), NavigationRouterActivity::class.java).apply {
            action = "showPFConflictsScreen"
        }
        pfIntent.putExtras(
            PortForwardingConflictArgs.Builder(
                "editor_screen",
                vaultWizardId,
                -1L,
                "No conflicts",
                conflictKeyId,
                credentialsMode,
                entitiesData,
                conflictsData
            ).build().toBundle()
        )
        conflictsFlowActivityLauncher.launch(pfIntent)
    }

    /**
     * Only opens a conflicts screen; port-forwarding conflicts take priority over ordinary ones.
     */
    private fun showConflictsOrMove(
        sourceEntities: List<SnippetDBModel>,
        conflictsEntities: VaultEntityBuckets,
        conflictKeyId: VaultKeyId,
        credentialsMode: String
    ) {
        bottomSheet?.dismiss()
        val conflictsData = ConflictsArgMapper.factory.toConflictsArgs(conflictsEntities)
        val isPortForwardingConflicts = conflictsChecker.hasPortForwardingConflicts(conflictsData)
        val entitiesData = ConflictsArgMapper.factory.toSourceEntitiesArgs(sourceEntities)
        if (isPortForwardingConflicts) {
            openPortForwardingConflicts(conflictKeyId, credentialsMode, conflictsData, entitiesData)
            return
        }
        openOrdinaryConflicts(conflictKeyId, credentialsMode, conflictsData, entitiesData)
    }

    /**
     * Makes the stored host links match currentSnippetHosts by set difference, so it depends on
     * SnippetHostDBModel equality. Example: stored {A,B} and current {B,C} delete A and post C
     * with the snippet's vault key.
     */
    private fun updateSnippetHosts(
        savedSnippet: SnippetDBModel,
        freshHosts: List<SnippetHostDBModel>
    ) {
        val remoteToDelete = freshHosts.subtract(currentSnippetHosts.toSet())
        remoteToDelete.forEach { hostWrapper ->
            snippetHostApiAdapter.deleteItem(hostWrapper)
        }

        val remoteToSave = currentSnippetHosts.subtract(freshHosts.toSet())
        remoteToSave.forEach { hostWrapper ->
            hostWrapper.vaultKeyId = savedSnippet.vaultKeyId
            snippetHostApiAdapter.postItem(hostWrapper)
        }
    }

    /**
     * The isInitialized guard stops a recreated view from reloading the snippet over the user's
     * edits. Setting the script text fires textWatcher, which fills the variable list; the edit
     * check may call back into onEditingRestricted.
     */
    private suspend fun loadSnippetIntoScreen(model: SnippetDBModel?) {
        if (model == null || viewModel.isInitialized) return

        binding.snippetNameEditText.setText(model.title)
        refreshPackageLabel()
        binding.snippetScriptEditText.setText(buildSpannableExpression(model))

        val snippetHosts = loadSnippetHosts(model.idInDatabase)
        currentSnippetHosts.clear()
        currentSnippetHosts.addAll(snippetHosts)
        refreshHostsLabel()

        binding.closeAfterRunCheckbox.isChecked = model.closeAfterRunDefault

        val vaultKeyId = model.vaultKeyId
        vaultKeyChecker.checkEditPermission(vaultKeyId, this)

        viewModel.isInitialized = true
    }

    private suspend fun loadSnippetHosts(snippetLocalId: Long): List<SnippetHostDBModel> =
        withContext(Dispatchers.IO) {
            // Example: local id 42 gives "snippet_id=42 and status!=2"; rows with status 2 are
            // left out. The query runs on the IO dispatcher.
            val whereQuery = String.format("%s=%s and %s!=%s", "snippet_id", snippetLocalId, "status", 2)
            snippetHostDbAdapter.getItemList(whereQuery)
        }

    /**
     * A new snippet is posted and its returned local id is written into existingSnippet and every
     * pending host link; an existing one is put. The stored links are then diffed against
     * currentSnippetHosts and a full sync starts.
     */
    private suspend fun saveSnippet() {
        val snippet = buildSnippetFromForm()
        val snippetItem = SnippetItem(snippet)
        if (isNewSnippet) {
            val createdSnippetId = ServiceProvider.getInstance().snippetApiAdapter.postItem(snippet)
            existingSnippet = snippet.also {
                it.idInDatabase = createdSnippetId
            }
            currentSnippetHosts.forEach {
                it.snippetId = createdSnippetId
            }
            trackSnippetCreated(snippetItem)
        } else {
            ServiceProvider.getInstance().snippetApiAdapter.putItem(snippet)
        }
        val savedHosts = loadSnippetHosts(snippetItem.id)
        savedHosts.subtract(currentSnippetHosts.toSet()).forEach { hostWrapper ->
            snippetHostApiAdapter.deleteItem(hostWrapper)
        }
        currentSnippetHosts.subtract(savedHosts.toSet()).forEach { hostWrapper ->
            if (!isNewSnippet) {
                hostWrapper.vaultKeyId = snippet.vaultKeyId
            }
            snippetHostApiAdapter.postItem(hostWrapper)
        }
        syncServiceHelper.startFullSync()
    }

    /**
     * Returns false without saving when the script is empty, leaving an error on the script field.
     */
    private suspend fun validateAndSave(): Boolean {
        if (!validateNameField()) {
            return false
        }
        saveSnippet()
        return true
    }

    /**
     * Analytics failures are logged and swallowed so they cannot break a save. An unknown creation
     * source name falls back to CREATE_SNIPPET_SCREEN, the same as a missing one.
     */
    private fun trackSnippetCreated(snippet: SnippetItem) {
        try {
            val scriptStructure = snippetInteractor.parseScriptStructure(snippet.scriptStructure)
            val variablesCount = snippetInteractor.countVariables(scriptStructure)
            val totalSnippetsCount = snippetDbAdapter.getItemListWhichNotDeleted().size
            val creationSource = snippetCreationSource?.let { source ->
                try {
                    Avo.SnippetCreationSource.valueOf(source)
                } catch (e: IllegalArgumentException) {
                    Avo.SnippetCreationSource.CREATE_SNIPPET_SCREEN
                }
            } ?: Avo.SnippetCreationSource.CREATE_SNIPPET_SCREEN

            AnalyticsTracker.getInstance().sendSnippetCreated(
                totalSnippetsCount,
                1,
                snippet.script,
                !VaultKeyUtils.isPersonalVault(snippet.vaultKeyId),
                variablesCount,
                creationSource
            )
        } catch (ex: Exception) {
            ErrorReporter.log(ex)
        }
    }

    /**
     * Saves first and opens the team-vault setup only after a valid save; the wizard id here is
     * local and does not replace the stored vaultWizardId.
     */
    private suspend fun moveSnippetToVault() {
        val vaultWizardId = UUID.randomUUID().toString()
        analytics.sendChangeVaultStarted(
            ChangeVaultEventData(
                Avo.ChangeVaultAction.MOVE,
                Avo.ChangeVaultSource.EDIT_FORM,
                Avo.Entity.SNIPPET,
                vaultWizardId,
                Avo.ChangeToVault.NOT_MINUSPERSONAL,
                Avo.CurrentVault.PERSONAL
            )
        )
        analytics.sendTeamVaultOnboardingStarted()
        if (!validateAndSave()) {
            return
        }
        openSetupTeamVault(vaultWizardId)
    }

    /**
     * Returns early, and keeps the old wizard id, when the action has no analytics mapping;
     * otherwise the new id is stored so trackVaultMove reports the same wizard.
     */
    private fun trackVaultChange(calteToAction: String, isPersonal: Boolean) {
        val action = VaultAnalyticsMapper.getChangeVaultAction(calteToAction) ?: return
        vaultWizardId = UUID.randomUUID().toString()
        val toVault = VaultAnalyticsMapper.getChangeToVault(isPersonal)
        val currentVault = VaultAnalyticsMapper.getCurrentVault(initialVaultKeyId)

        val changeVaultAnalyticsData = ChangeVaultEventData(
            action,
            Avo.ChangeVaultSource.EDIT_FORM,
            Avo.Entity.SNIPPET,
            vaultWizardId,
            toVault,
            currentVault
        )
        AnalyticsTracker.getInstance().sendChangeVaultStarted(changeVaultAnalyticsData)
    }

    private fun trackVaultMove(calteToAction: String) {
        val action = VaultAnalyticsMapper.getChangeVaultAction(calteToAction) ?: return
        val moveAnalyticsData = MoveVaultEventData(
            action,
            vaultWizardId,
            Avo.Entity.SNIPPET,
            Avo.ChangeVaultSource.EDIT_FORM
        )
        AnalyticsTracker.getInstance().sendChangeVaultCompleted(moveAnalyticsData)
    }

    /**
     * On RESOLVED the start hash is taken again, so the move is not reported as an unsaved change,
     * and the selector shows the target vault.
     */
    private fun onConflictsFlowResult(result: ActivityResult) {
        if (result.resultCode == NavigationRouterActivity.RESOLVED) {
            startModelHashCode = computeEditorHash()
            binding.vaultSelector.setSelectedVault(targetVaultKeyId)
            ServiceProvider.getInstance().syncServiceHelper.startFullSync()
        }
    }

    /**
     * Only result code 5463 carries a package; the default -1 is then ignored by
     * onPackageSelected.
     */
    private fun handleSnippetPackagesResult(result: ActivityResult) {
        if (result.resultCode == 5463) {
            result.data?.let { data ->
                onPackageSelected(data.getLongExtra("extraPackageIdKey", -1L))
            }
        }
    }

    /**
     * The screen closes only when setup finished with RESULT_OK.
     */
    private fun handleSetupTeamVaultResult(result: ActivityResult) {
        launchWhenStarted {
            if (result.resultCode == Activity.RESULT_OK) {
                closeScreen()
            }
        }
    }

    /**
     * A new snippet reports "Create" to analytics in place of the sheet's own action.
     */
    private fun getCalteToTitle(calteToData: EditorState): String =
        if (isNewSnippet) "Create" else calteToData.action

    private fun isSameVault(calteToData: EditorState): Boolean = targetVaultKeyId == calteToData.vaultKeyId

    /**
     * A new snippet is handed to the move service as it is. For an existing snippet the stored
     * host links are first made to match the form, or all deleted when none remain, and then the
     * snippet is moved. The result comes back through onEntitiesMoved or onConflictsDetected.
     */
    private fun moveSnippetToCalteTo(calteToData: EditorState) {
        launchWhenStarted {
            val updatedSnippet = buildUpdatedSnippet()
            if (isNewSnippet) {
                vaultSelectorState.moveEntities(
                    listOf(updatedSnippet),
                    targetVaultKeyId,
                    calteToData.credentialsMode,
                    "editor_screen",
                    this@SnippetEditorScreen
                )
                return@launchWhenStarted
            }
            val savedHosts = loadSnippetHosts(updatedSnippet.idInDatabase)
            if (currentSnippetHosts.isNotEmpty()) {
                updateSnippetHosts(updatedSnippet, savedHosts)
            } else {
                savedHosts.forEach { snippetHostApiAdapter.deleteItem(it) }
            }
            vaultSelectorState.moveEntities(
                listOf(updatedSnippet),
                targetVaultKeyId,
                calteToData.credentialsMode,
                "editor_screen",
                this@SnippetEditorScreen
            )
        }
    }

    /**
     * Replaces the plain bottom sheet with the editor sheet, so the user can confirm the move of a
     * snippet that has hosts.
     */
    private fun showEditorVaultSelector(calteToData: EditorState) {
        launchWhenStarted {
            dismissVaultSelectorSheet()
            panelVaultSheet = EditorVaultSelectorSheet(this@SnippetEditorScreen, calteToData, true)
            panelVaultSheet?.show(requireActivity().supportFragmentManager, "EditorVaultSelectorBottomSheetDialogTag")
        }
    }

    /**
     * Both dismiss helpers wait for STARTED so the fragment manager is not touched while the
     * fragment is stopped.
     */
    private fun dismissVaultSelectorSheet() {
        launchWhenStarted {
            bottomSheet?.dismiss()
            bottomSheet = null
        }
    }

    private fun dismissEditorVaultSheet() {
        launchWhenStarted {
            panelVaultSheet?.dismiss()
            panelVaultSheet = null
        }
    }

    private fun showOnlyOwnerAlert() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.alert_edit_only_owner)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun openNewCrypto() {
        val intent = Intent(requireContext(), NewCryptoActivity::class.java)
        startActivity(intent)
    }

    private fun openMultikeyPromotion() {
        NavigationPopUpWhenLargeActivity.start(
            requireActivity(),
            NavigationPopUpWhenLargeActivity.NavigationDestination.MultikeyPromotionFlow
        )
    }

    /**
     * The view model's observer decides how the screen closes.
     */
    private fun closeScreen() {
        viewModel.sendFragmentAction(SnippetEditorScreenViewModel.FragmentAction.CloseScreen)
    }

    /**
     * Does nothing when no snippet exists yet; the source argument is the wizard id from
     * moveSnippetToVault.
     */
    private fun openSetupTeamVault(source: String) {
        existingSnippet?.let { snippetItem ->
            analytics.sendSetupTeamVaultOpened(Avo.OpenedFrom.EDIT_SNIPPET, source)
            NavigationPopUpWhenLargeActivity.startForResult(
                setupTeamVaultLauncher,
                requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo(
                    NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding(
                        listOf(TypedEntityIdentifier(snippetItem.idInDatabase, snippetItem.javaClass)),
                        source
                    )
                )
            )
        }
    }

    /**
     * Passes the selector's current vault so the package list can match it.
     */
    private fun openPackageSelector() {
        viewModel.sendFragmentAction(
            SnippetEditorScreenViewModel.FragmentAction.OpenPackageSelection(binding.vaultSelector.currentVaultKeyId)
        )
        viewModel.updateHasUnsavedChanges()
    }

    /**
     * Passes the ids of the hosts already chosen so the picker can show them as selected.
     */
    private fun openHostsSelection() {
        val hostIds = currentSnippetHosts.map { it.hostId }
        viewModel.sendFragmentAction(
            SnippetEditorScreenViewModel.FragmentAction.OpenHostsSelection(targetVaultKeyId, hostIds)
        )
    }

    private fun onPackageRemoveClicked() {
        clearPackageSelection()
        viewModel.updateHasUnsavedChanges()
    }

    /**
     * Clears the hosts in memory only; the stored links change on the next save or move.
     */
    private fun onClearDefaultsClicked() {
        currentSnippetHosts.clear()
        refreshHostsLabel()
        viewModel.updateHasUnsavedChanges()
    }

    private fun onSelectHostsClicked() {
        openHostsSelection()
        viewModel.updateHasUnsavedChanges()
    }

    /**
     * Reached through viewModel.saveHandler. Clearing focus hides the keyboard and, through the
     * focus listeners, the variables panel; the permission check then calls onSaveAllowed or
     * onEditingRestricted.
     */
    fun saveWithVaultCheck() {
        launchWhenStarted {
            val focusedView = binding.root.findFocus()
            if (focusedView != null) {
                KeyboardUtils.hideKeyboard(focusedView.context, focusedView)
                focusedView.clearFocus()
            }
            vaultKeyChecker.checkSavePermission(targetVaultKeyId, this@SnippetEditorScreen)
        }
    }

    /**
     * The sheet is told about unsaved changes through the start-hash comparison.
     */
    override fun onVaultSelectorClicked() {
        launchWhenCreated {
            val bottomSheetArgs = editor.EditorState(
                VaultKeyUtils.isPersonalVault(binding.vaultSelector.currentVaultKeyId),
                "Move",
                hasUnsavedChanges = isStartStateChanged(),
                vaultKeyId = targetVaultKeyId
            )
            bottomSheet = VaultSelectorBottomSheet(bottomSheetArgs, listener = this@SnippetEditorScreen)

            bottomSheet?.show(requireActivity().supportFragmentManager, "EditorVaultSelectorBottomSheetDialogTag")
        }
    }

    /**
     * Uses the activity's focused view, which may lie outside this fragment's layout.
     */
    override fun onHideKeyboardRequested() {
        launchWhenCreated {
            val currentFocus = requireActivity().currentFocus
            if (currentFocus != null) {
                KeyboardUtils.hideKeyboard(activity, currentFocus)
                currentFocus.clearFocus()
            }
        }
    }

    override fun onMoveConfirmed(calteToData: EditorState) {
        launchWhenStarted {
            moveSnippetToCalteTo(calteToData)
        }
    }

    override fun onSetupTeamVaultRequested() {
        launchWhenStarted {
            moveSnippetToVault()
        }
    }

    /**
     * Picking the current vault just closes the sheet. Otherwise the target is updated first. A
     * new snippet only changes the selection, drops a package from another vault and clears its
     * hosts; an existing snippet with hosts going to a team vault opens the confirmation sheet;
     * any other case moves at once. If the new vault does not allow script structure, the script
     * text is cleared.
     */
    override fun onVaultSelected(calteToData: EditorState) {
        launchWhenCreated {
            if (isSameVault(calteToData)) {
                bottomSheet?.dismiss()
            } else {
                trackVaultChange(
                    getCalteToTitle(calteToData),
                    VaultKeyUtils.isPersonalVault(calteToData.vaultKeyId)
                )
                targetVaultKeyId = calteToData.vaultKeyId
                if (isNewSnippet) {
                    bottomSheet?.dismiss()
                    binding.vaultSelector.setSelectedVault(calteToData.vaultKeyId)
                    resetPackageIfVaultChanged(calteToData.vaultKeyId)
                    currentSnippetHosts.clear()
                    refreshHostsLabel()
                } else if (currentSnippetHosts.size > 0 && !VaultKeyUtils.isPersonalVault(targetVaultKeyId)) {
                    showEditorVaultSelector(calteToData)
                } else {
                    moveSnippetToCalteTo(calteToData)
                }
                if (shouldUseScriptStructure()) {
                    clearVariableInput()
                    setVariablesPanelVisible(binding.snippetScriptEditText.hasFocus())
                } else {
                    clearVariableInput()
                    setVariablesPanelVisible(false)
                    binding.snippetScriptEditText.setText(null)
                }
            }
        }
    }

    /**
     * After a move the package is cleared, sync starts and the start hash is taken again, so the
     * moved state counts as saved.
     */
    override fun onEntitiesMoved(recreatedCredentialsInfo: RecreatedCredentialsInfo) {
        launchWhenStarted {
            bottomSheet?.onMoveFinished()
            panelVaultSheet?.onMoveFinished()
            clearPackageSelection()
            binding.vaultSelector.setSelectedVault(targetVaultKeyId)
            syncServiceHelper.startFullSync()
            trackVaultMove("Move")
            startModelHashCode = computeEditorHash()
        }
    }

    /**
     * The targetVaultKeyId parameter shadows the property and is passed on as the conflict key.
     */
    override fun onConflictsDetected(
        sourceEntitiesToMove: List<SnippetDBModel>,
        conflictsEntities: VaultEntityBuckets,
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String
    ) {
        // Both possible sheets are closed before the conflicts activity opens.
        dismissVaultSelectorSheet()
        dismissEditorVaultSheet()
        showConflictsOrMove(sourceEntitiesToMove, conflictsEntities, targetVaultKeyId, credentialsMode)
    }

    /**
     * Intentionally empty: closing the selector needs no action here.
     */
    override fun onVaultSelectorClosed() {}

    /**
     * Reports the saved snippet's local id to the view model, or -1 when no snippet exists after
     * saving.
     */
    override fun onSaveAllowed() {
        launchWhenStarted {
            if (!validateAndSave()) {
                return@launchWhenStarted
            }
            viewModel.sendFragmentAction(
                SnippetEditorScreenViewModel.FragmentAction.SnippetSaved(
                    viewModel.existingSnippet?.idInDatabase ?: -1L
                )
            )
        }
    }

    /**
     * Makes the form read-only: disables every input and the save button, and replaces the package
     * button's click handler with a no-op. The disabled icon shows remove or full depending on
     * whether a package label is present.
     */
    override fun onEditingRestricted(showAlert: Boolean) {
        viewModel.updateSaveButton(false)
        val colorDisableButtontext = ContextCompat.getColor(requireContext(), R.color.colorDisabledButtonText)
        binding.snippetNameEditText.isEnabled = false
        binding.snippetNameEditText.setTextColor(colorDisableButtontext)
        binding.snippetNameEditText.setHintTextColor(colorDisableButtontext)

        binding.snippetScriptEditText.isEnabled = false
        binding.snippetScriptEditText.setTextColor(colorDisableButtontext)
        binding.snippetScriptEditText.setHintTextColor(colorDisableButtontext)

        binding.closeAfterRunCheckbox.isEnabled = false

        binding.selectHostsButton.isEnabled = false

        binding.packageEditText.isEnabled = false
        binding.packageEditText.setTextColor(colorDisableButtontext)
        binding.packageEditText.setHintTextColor(colorDisableButtontext)

        binding.packageButton.isEnabled = false
        binding.packageButton.setOnClickListener {  }

        val pkgLabel = binding.packageEditText.text
        when {
            pkgLabel != null && pkgLabel.isNotBlank() -> {
                binding.packageButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_package_remove_disabled)
            }
            else -> {
                binding.packageButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_package_full_icon_disabled)
            }
        }

        binding.closeAfterRunCheckbox.setTextColor(colorDisableButtontext)

        // The alert appears only when the caller asks for it.
        if (showAlert) {
            showOnlyOwnerAlert()
        }
    }

    /**
     * A missing or blank label shows the open-selector button; otherwise the button removes the
     * package.
     */
    private fun refreshPackageLabel() {
        val packageLabel = getPackageLabel()
        binding.packageEditText.setText(packageLabel)
        if (packageLabel.isNullOrBlank()) {
            showPackageFullButton()
        } else {
            showPackageRemoveButton()
        }
    }

    /**
     * Spans whose drawable is not a VariableDrawable are skipped, so only real variable bubbles
     * are listed.
     */
    private fun refreshVariableSpans() {
        val spans = binding.snippetScriptEditText.editableText.getSpans(
            0,
            binding.snippetScriptEditText.editableText.length,
            ImageSpan::class.java
        )
        snippetVariablesAdapter.setVariables(spans.mapNotNull { (it.drawable as? VariableDrawable)?.variableName })
    }

    /**
     * The clear button is shown only while at least one host resolved to a connection.
     */
    private fun refreshHostsLabel() {
        val label = buildHostsLabel()
        binding.selectedHostsText.setText(label)
        setClearDefaultsVisible(label.isNotBlank())
    }

    /**
     * Copies the ids, update time and stored structure from the existing snippet; the structure is
     * rebuilt from the editor only when allowed, otherwise the stored one is kept. With vaults on,
     * the package's vault wins over the target. Example: package in vault X with a personal target
     * gives vaultKeyId X.
     */
    private fun buildSnippetFromForm(): SnippetDBModel {
        val snippet = SnippetDBModel(
            binding.snippetNameEditText.text.toString().trim(),
            binding.snippetScriptEditText.text.toString().trim(),
            binding.closeAfterRunCheckbox.isChecked
        )
        if (localPackageId != -1L) {
            snippet.packageId = localPackageId
        }
        existingSnippet?.let { existing ->
            snippet.idOnServer = existing.idOnServer
            snippet.updatedAtTime = existing.updatedAtTime
            snippet.idInDatabase = existing.idInDatabase
            snippet.scriptStructure = existing.scriptStructure
        }
        if (shouldUseScriptStructure()) {
            snippet.scriptStructure = serializeScriptStructure(collectScriptStructure())
        }

        if (termiusStorage.isVaultsEnabled()) {
            snippet.vaultKeyId = getPackageById(localPackageId)?.vaultKeyId ?: targetVaultKeyId
        }

        return snippet
    }

    /**
     * Like buildSnippetFromForm, but for existing snippets the update time is read fresh from the
     * database, and the vault key is not set here because moveEntities is given the target
     * separately.
     */
    private fun buildUpdatedSnippet(): SnippetDBModel {
        val snippet = SnippetDBModel(
            binding.snippetNameEditText.text.toString().trim(),
            binding.snippetScriptEditText.text.toString().trim(),
            binding.closeAfterRunCheckbox.isChecked
        )
        if (localPackageId != -1L) {
            snippet.packageId = localPackageId
        }
        var snippetUpdateTime = existingSnippet?.updatedAtTime
        if (!isNewSnippet) {
            existingSnippet?.idInDatabase?.let {
                val snippetItem = snippetDbAdapter.getItemByLocalId(it)
                snippetUpdateTime = snippetItem.updatedAtTime
            }
        }
        existingSnippet?.let { existing ->
            snippet.idOnServer = existing.idOnServer
            snippet.updatedAtTime = snippetUpdateTime
            snippet.idInDatabase = existing.idInDatabase
            snippet.scriptStructure = existing.scriptStructure
        }
        if (shouldUseScriptStructure()) {
            snippet.scriptStructure = serializeScriptStructure(collectScriptStructure())
        }
        return snippet
    }

    private fun serializeScriptStructure(list: List<SnippetScriptStructure>): String {
        return JsonConfig.createJson().encodeToString(list)
    }

    /**
     * Walks span boundaries with nextSpanTransition, storing text runs as TEXT and bubbles by
     * variable name only. Example: "ls <dir> -la" with a span over [3,8) gives TEXT "ls ",
     * VARIABLE "dir", TEXT " -la", since getSpans on [0,3) and [8,12) leaves out the span that
     * only touches those ranges.
     */
    private fun collectScriptStructure(): List<SnippetScriptStructure> {
        val editable = binding.snippetScriptEditText.editableText
        val scriptStructure = mutableListOf<SnippetScriptStructure>()
        var length = 0
        while (length < editable.length) {
            val nextSpanStart = editable.nextSpanTransition(length, editable.length, ImageSpan::class.java)
            val spans = editable.getSpans(length, nextSpanStart, ImageSpan::class.java)
            if (spans.isNullOrEmpty()) {
                val content = editable.subSequence(length, nextSpanStart).toString()
                scriptStructure.add(
                    SnippetScriptStructure(
                        SnippetScriptStructureType.TEXT,
                        content
                    )
                )
            } else {
                spans.forEach { span ->
                    (span.drawable as? VariableDrawable)?.let {
                        scriptStructure.add(
                            SnippetScriptStructure(
                                SnippetScriptStructureType.VARIABLE,
                                it.variableName
                            )
                        )
                    }
                }
            }

            // Moving to the next transition means each loop handles one text run or one span
            // range, and the walk ends at the text's end.
            length = nextSpanStart
        }
        return scriptStructure
    }

    /**
     * Falls back to the plain expression when structure is not allowed or none is stored. Example:
     * [TEXT "echo ", VARIABLE "user"] gives "echo <user>" with a bubble over [5,11).
     */
    private fun buildSpannableExpression(snippet: SnippetDBModel): SpannableStringBuilder {
        val scriptStructure = snippetInteractor.parseScriptStructure(snippet.scriptStructure)
        if (!shouldUseScriptStructure() || scriptStructure.isNullOrEmpty()) {
            return SpannableStringBuilder(snippet.expression)
        }
        val editable = SpannableStringBuilder()
        scriptStructure.forEach { structure ->
            when (structure.type) {
                SnippetScriptStructureType.TEXT -> editable.append(structure.content)
                SnippetScriptStructureType.VARIABLE -> {
                    val text = "<${structure.content}>"
                    editable.append(text)
                    val variableSpan = createVariableSpan(structure.content)
                    editable.setSpan(
                        ImageSpan(variableSpan),
                        editable.length - text.length,
                        editable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return editable
    }

    /**
     * Bounds are set to the intrinsic size so the ImageSpan can measure the bubble, and the
     * editor's typeface is reused so bubble text matches the script.
     */
    private fun createVariableSpan(variableValue: String): VariableDrawable {
        return VariableDrawable(requireContext()).apply {
            setBubbleColor(variableBubbleColor)
            setTextSize(16)
            binding.snippetScriptEditText.typeface?.let { setTypeface(it) }
            setVariableName(variableValue)
            // Without bounds the ImageSpan would have no size to measure the bubble by.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    /**
     * Positions outside 0 to the text length are ignored. The span covers exactly the inserted
     * "<name>"; example: start 4 and name "port" give a bubble over [4,10).
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the bubble.
     */
    private fun insertVariable(start: Int, end: Int = start, variableValue: String) {
        val editable = binding.snippetScriptEditText.editableText
        if (start <= -1 || end <= -1 || start > editable.length || end > editable.length) return
        val formattedVariable = "<$variableValue>"
        if (end > start) {
            editable.replace(start, end, formattedVariable)
        } else {
            editable.insert(start, formattedVariable)
        }
        editable.setSpan(
            ImageSpan(createVariableSpan(variableValue)),
            start,
            start + formattedVariable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        AnalyticsTracker.getInstance().sendSnippetVariableAdded(
            existingSnippet?.let { it.idOnServer.toString() },
            variableValue.length
        )
        refreshVariableSpans()
    }

    /**
     * False only when the user is logged in with vaults on, the target is a team vault, and
     * neither team new-crypto keys nor new-crypto keys are present.
     */
    private fun shouldUseScriptStructure(): Boolean =
        !termiusStorage.isLoggedIn() || !termiusStorage.isVaultsEnabled() ||
                VaultKeyUtils.isPersonalVault(targetVaultKeyId) ||
                termiusStorage.hasTeamNewCryptoKeys() || termiusStorage.hasNewCryptoKeys()

    private fun setClearDefaultsVisible(isVisible: Boolean) {
        binding.clearDefaultsImageButton.isVisible = isVisible
    }

    private fun clearPackageSelection() {
        localPackageId = -1L
        refreshPackageLabel()
    }

    private fun hasPackageId(): Boolean = localPackageId != -1L

    /**
     * Keeps the package when it belongs to the new vault or can no longer be found.
     */
    private fun resetPackageIfVaultChanged(vaultKeyId: VaultKeyId) {
        if (hasPackageId()) {
            val packageItem = getPackageById(localPackageId)
            if (packageItem != null && packageItem.vaultKeyId != vaultKeyId) {
                clearPackageSelection()
            }
        }
    }

    /**
     * Checks the script field, not the name, and puts the error on the script layout; textWatcher
     * clears it on the next edit.
     */
    private fun validateNameField(): Boolean {
        if (binding.snippetScriptEditText.text?.trim().isNullOrEmpty()) {
            binding.snippetScriptInputLayout.error = getString(R.string.required_field)
            return false
        }
        return true
    }

    /**
     * Hosts with no matching connection are skipped; the alias is used when present, otherwise the
     * host. Example: aliases "web" and "db" give "web, db".
     */
    private fun buildHostsLabel(): String {
        val builder = StringBuilder()
        for (snippetHost in currentSnippetHosts) {
            val baseConnection = connectionsRepository.getConnectionByHostId(snippetHost.hostId) ?: continue
            if (builder.isNotEmpty()) builder.append(", ")
            if (baseConnection.alias.isNullOrBlank()) builder.append(baseConnection.host) else builder.append(
                baseConnection.alias
            )
        }
        return builder.toString()
    }

    private fun getPackageLabel(): String? {
        if (localPackageId == -1L) {
            return null
        }
        val packageItem = getPackageById(localPackageId)
        return packageItem?.label
    }

    /**
     * Both null and -1 mean no package, so no lookup is made.
     */
    private fun getPackageById(packageId: Long?): SnippetPackageDBModel? {
        if (packageId == null || packageId == -1L) {
            return null
        }
        return snippetPackageDbAdapter.getItemByLocalId(packageId)
    }

    /**
     * Acts only on new snippets with the vaults feature on: a snippet created from a package takes
     * that package's vault, or stays as it is if the package is missing; otherwise a
     * still-personal, unlocked target becomes the preferred vault.
     */
    private fun ensureVaultSelected() {
        if (isNewSnippet && FeatureFlags.isVaultsFeatureEnabled()) {
            if (isCreateSnippetFromPackage) {
                val packageItem = getPackageById(localPackageId) ?: return
                targetVaultKeyId = packageItem.vaultKeyId
                initialVaultKeyId = packageItem.vaultKeyId
            } else if (targetVaultKeyId == VaultKeyId.personal() && !isNeedLockVaultSelectorOnStart) {
                val vaultKeyId = VaultKeyLookup.getPreferredVaultKeyId()
                targetVaultKeyId = vaultKeyId
                initialVaultKeyId = vaultKeyId
            }
        }
    }

    /**
     * Uses the typed getParcelable on API 33 and later. The snippet is taken only when the view
     * model has none and its id is positive, so a recreated fragment keeps its edited state. A
     * package id argument overrides the snippet's package, and a lock on the personal vault leaves
     * both vault ids unchanged.
     */
    private fun readArguments() {
        val args = arguments ?: return
        val rawSnippet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("bundle_snippet_key", SnippetDBModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<SnippetDBModel>("bundle_snippet_key")
        }
        if (existingSnippet == null && rawSnippet != null && rawSnippet.idInDatabase > 0L) {
            existingSnippet = rawSnippet
            rawSnippet.packageId?.let { localPackageId = it }
            initialVaultKeyId = rawSnippet.vaultKeyId
            targetVaultKeyId = rawSnippet.vaultKeyId
        }
        val packageId = args.getLong("bundle_package_id_key", -1L)
        if (packageId != -1L) {
            localPackageId = packageId
            isCreateSnippetFromPackage = true
        }
        isNeedLockVaultSelectorOnStart = args.getBoolean("bundle_vault_should_be_locked", false)
        if (isNeedLockVaultSelectorOnStart) {
            val vaultIdToBeLocked = BundleCompat.getParcelable(
                args,
                "bundle_vault_key_id_to_be_locked",
                VaultKeyId::class.java
            ) ?: VaultKeyId.personal()

            if (!VaultKeyUtils.isPersonalVault(vaultIdToBeLocked)) {
                initialVaultKeyId = vaultIdToBeLocked
                targetVaultKeyId = vaultIdToBeLocked
            }
        }

        snippetCreationSource = args.getString("bundle_snippet_creation_source")
    }

    /**
     * Package pickers shown as fragments report through this listener rather than through the
     * activity launcher.
     */
    private fun registerPackageResultListener() {
        setFragmentResultListener("SELECT_PACKAGE_REQUEST_KEY") { _, bundle ->
            onPackageSelected(bundle.getLong("extraPackageIdKey"))
        }
    }

    /**
     * -1 means nothing was picked, so the current package is left alone.
     */
    private fun onPackageSelected(packageId: Long) {
        if (packageId == -1L) return
        localPackageId = packageId
        refreshPackageLabel()
    }

    /**
     * Opens the package selector; shown while no package label is present.
     */
    private fun showPackageFullButton() {
        binding.packageButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_package_full_icon)
        binding.packageButton.setOnClickListener { openPackageSelector() }
    }

    /**
     * Removes the package; shown while a package label is present.
     */
    private fun showPackageRemoveButton() {
        binding.packageButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_package_remove)
        binding.packageButton.setOnClickListener { onPackageRemoveClicked() }
    }

    companion object
}
