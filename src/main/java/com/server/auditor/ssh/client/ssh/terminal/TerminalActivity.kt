package com.server.auditor.ssh.client.ssh.terminal

import androidx.activity.viewModels
import android.graphics.Typeface
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import com.server.auditor.ssh.client.ui.terminal.domain.TerminalAppearanceSelectorViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import sessionstate.SessionStatus

import app.history.model.HistoryScreenAction
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.domain.TerminalHistoryPanelViewModel
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.domain.RensaZaPanelViewModel
import panelactions.ScreenAction
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import app.ui.binding.TerminalFragmentBinding
import app.instantupload.registerPaperclipUpload

class TerminalActivity : AppCompatActivity() {

    private val terminalViewModel: TerminalViewModel by viewModels()

    private val historyPanelViewModel: TerminalHistoryPanelViewModel by viewModels()

    /** The paperclip's file picker: the picked file is uploaded into the shown session. */
    internal val paperclipUpload = registerPaperclipUpload()

    private val snippetsPanelViewModel: RensaZaPanelViewModel by viewModels()

    /** The snippets dialog's state (`TerminalSnippetsDialog`): hidden until the panel opens it. */
    internal val snippetsFlowState = kotlinx.coroutines.flow.MutableStateFlow<com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.DialogState>(
        com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.DialogState.Hidden.INSTANCE
    )

    /** The side panel's and the tab bar's keyboard and panel state. */
    internal val terminalActivityViewModel: TerminalActivityViewModel by viewModels()

    /** The home's view model, which the connection tabs hand their duplicates, renames and new connections to. */
    internal val homeViewModel: com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel by viewModels()

    /** The appearance slide's font and font size, starting from the session's and the settings'. */
    internal val appearanceViewModel: TerminalAppearanceSelectorViewModel by viewModels {
        viewModelFactory {
            initializer {
                val prefs = app.di.ServiceLocator.getLiveSharedPreferences().preferences
                val session = com.valmenex.termius.libtermius.wrappers.SessionManager.getInstance()
                    .getTerminalSession(intent.getIntExtra("parameter_history", -1))
                val fontSize = session?.terminal?.textStyle?.fontSize?.let { Math.round(it / resources.displayMetrics.density) }
                    ?: app.sync.TerminalFontSizeRepository(app.di.ServiceLocator.getLiveSharedPreferences()).fontSize
                TerminalAppearanceSelectorViewModel(
                    prefs.getString("color_scheme_settings", "") ?: "",
                    prefs.getString("fontTerminal", "fonts/SourceCodePro-Medium.ttf") ?: "fonts/SourceCodePro-Medium.ttf",
                    fontSize,
                    application
                )
            }
        }
    }

    /**
     * The session the screen was opened for ("parameter_history") becomes the selected tab, which the
     * history panel reads; a command picked in the panel goes to the current session.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionId = intent.getIntExtra("parameter_history", -1)
        showMainContent()
        if (sessionId != -1) {
            showTerminal(sessionId)
            com.valmenex.termius.libtermius.wrappers.SessionManager.getInstance().terminalSessionHelper
                .updateSelectedConnectionTab(SelectedConnectionTab.ConnectionTabSelected(sessionId.toLong()))
        }
        lifecycleScope.launch {
            historyPanelViewModel.screenActionFlow.collect { action ->
                when (action) {
                    is HistoryScreenAction.Execute -> currentSession()?.sendChars((action.command + "\r").toCharArray())
                    is HistoryScreenAction.Paste -> currentSession()?.sendChars(action.command.toCharArray())
                    else -> Unit
                }
            }
        }
        lifecycleScope.launch {
            snippetsPanelViewModel.screenActionFlow.collect { action ->
                when (action) {
                    is ScreenAction.ExecuteSnippet -> onExecuteSnippet(action.snippet, SnippetSourceOrigin.SNIPPETS_PANEL)
                    is ScreenAction.PasteSnippet -> onPasteSnippet(action.snippet, SnippetSourceOrigin.SNIPPETS_PANEL)
                    is ScreenAction.ExecuteSnippetWithVariables -> showSnippetVariablesSetup(action.id)
                    else -> Unit
                }
            }
        }
        observeSessionState()
    }

    /**
     * The screen is built for one session in onCreate; a session opened while it is on top comes
     * here (its starters use CLEAR_TOP and SINGLE_TOP), so the screen starts afresh for it.
     */
    public override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        val sessionId = intent.getIntExtra("parameter_history", -1)
        if (sessionId == -1 || sessionId == this.intent.getIntExtra("parameter_history", -1)) return
        finish()
        startActivity(android.content.Intent(intent).setFlags(0))
    }

    /** The AI assistant's card over the terminal, which the extra keys' "AI" key opens. */
    internal val aiAssistantController by lazy { app.terminal.ai.AiAssistantController(this) }

    /** The pager's terminal page, which the AI assistant's commands go to. */
    internal fun currentTerminalFragment(): TerminalFragment? =
        supportFragmentManager.fragments.filterIsInstance<TerminalFragment>().firstOrNull { it.isAdded }

    /** A signed-out user asking the AI assistant is offered to sign in (the sign-up flow's AI feature). */
    fun onAiAssistantUnavailable() {
        aiAssistantController.dismiss()
        startActivity(
            android.content.Intent(this, com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity::class.java)
                .setAction("registrationFlowAction")
                .putExtras(com.server.auditor.ssh.client.fragments.loginregistration.SignUpChooserScreenArgs.Builder(127, true, true).build().toBundle())
        )
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        if (aiAssistantController.isAssistantShowing()) aiAssistantController.onConfigurationChanged(newConfig)
    }

    /** The shake's action from the settings runs while the screen is in front. */
    private val shakeListener = TerminalShakeListener(this)

    override fun onResume() {
        super.onResume()
        shakeListener.register()
    }

    override fun onPause() {
        shakeListener.unregister()
        super.onPause()
    }

    override fun onDestroy() {
        aiAssistantController.release()
        super.onDestroy()
    }

    /** The terminal screen: the session's terminal view and its scroll bar. */
    internal val binding: TerminalFragmentBinding by lazy { TerminalFragmentBinding.inflate(layoutInflater, null, false) }

    internal fun showTerminal(sessionId: Int) {
        val session = com.valmenex.termius.libtermius.wrappers.SessionManager.getInstance().getTerminalSession(sessionId) ?: return
        binding.terminalView.setTerminalSettings(session.terminal.textStyle)
        binding.terminalView.setTerminalSessionId(sessionId)
        binding.terminalView.setAttachedView(true)
        binding.terminalView.setControlActionListener { onTerminalControlAction(it) }
        binding.terminalScroller.setTerminalSession(session)
        binding.terminalScroller.resetAppearance()
    }

    /** The terminal is drawn in the font and size the appearance slide chose. */
    internal fun applyAppearance(points: Int, font: TypefaceModel?) {
        val settings = binding.terminalView.terminalSettings ?: return
        settings.fontSize = (points * resources.displayMetrics.density).toInt()
        if (font != null) {
            settings.typeface = Typeface.create(Typeface.createFromAsset(assets, font.typefacePath), Typeface.NORMAL)
        }
        binding.terminalView.setTerminalSettings(settings)
        binding.terminalView.postInvalidate()
    }

    internal val activateIntoSnippetsTerminalInteractor = ActivateIntoSnippetsTerminalInteractor()

    /** The terminal session last used, which snippets and refreshes go to. */
    private fun currentSession(): app.terminal.TerminalSession? {
        val sessionManager = com.valmenex.termius.libtermius.wrappers.SessionManager.getInstance()
        return sessionManager.lastInteractedSessionId?.let { sessionManager.getTerminalSession(it) }
    }

    private suspend fun refreshSessions() {
        com.valmenex.termius.libtermius.wrappers.SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged()
    }

    private fun needsRefresh(): Boolean = currentSession() != null

    private fun refreshTerminal() {
        currentSession()?.terminal?.notifyChanged()
    }

    private fun executeSnippetInCurrentSession(snippet: SnippetItem, origin: SnippetSourceOrigin) {
        currentSession()?.sendChars((snippet.script + "\r").toCharArray())
    }

    private fun pasteSnippetInCurrentSession(snippet: SnippetItem, origin: SnippetSourceOrigin) {
        currentSession()?.sendChars(snippet.script.toCharArray())
    }

    /**
     * Bound member references, so each call acts on this activity instance.
     */
    internal val onExecuteSnippet: (SnippetItem, SnippetSourceOrigin) -> Unit =
        ::executeSnippetInCurrentSession

    internal val onPasteSnippet: (SnippetItem, SnippetSourceOrigin) -> Unit =
        ::pasteSnippetInCurrentSession

    private fun launchSessionsRefresh() {
        // Work launched in lifecycleScope is cancelled when the activity is destroyed, so an
        // unfinished refresh is abandoned.
        lifecycleScope.launch {
            refreshSessions()
        }
    }

    private fun activateSnippetsTerminal() {
        lifecycleScope.launch {
            activateIntoSnippetsTerminalInteractor.activate()
        }
    }

    private fun deactivateSnippetsTerminal() {
        lifecycleScope.launch {
            activateIntoSnippetsTerminalInteractor.deactivate()
        }
    }

    // Refreshes the terminal each time the session becomes active again
    private fun observeSessionState() {
        lifecycleScope.launch {
            // Collection stops whenever the activity drops below STARTED and restarts from the
            // current state on return, so coming back to the foreground with an active session can
            // trigger a refresh again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                terminalViewModel.sessionState
                    .map { it.isActive && it.status !is SessionStatus.Closed }
                    .distinctUntilChanged()
                    .filter { it }
                    .collect {
                        if (needsRefresh()) {
                            refreshTerminal()
                        }
                    }
            }
        }
    }

    internal fun trackPaperclipUpload(value: String) {
        lifecycleScope.launch {
            AnalyticsTracker.getInstance()
                .sendUploadEvent(Avo.UploadSource.UPLOAD_VIA_PAPERCLIP, value)
        }
    }

    /**
     * Returns a new list; sortedBy is stable, so entries with equal session ids keep their input
     * order.
     */
    private fun sortBySessionId(sessionIds: List<TypedSessionId>): List<TypedSessionId> =
        sessionIds.sortedBy { it.sessionId }
}
