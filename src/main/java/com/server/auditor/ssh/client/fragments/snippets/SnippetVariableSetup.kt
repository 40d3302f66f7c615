/*
 * A fragment that shows a snippet's script with each variable marked as a span, plus one edit
 * field for the value of the current variable. A Moxy presenter built from the navigation
 * arguments drives it through the SnippetEditorView callbacks. Execution requests and keyboard
 * hiding go to a shared SnippetVariableSetupScreenViewModel, and that view model's Finish action
 * is turned back into a close request to the presenter. The binding exists only between
 * onCreateView and onDestroyView, so each callback runs its UI work inside launchWhenStarted or
 * launchWhenCreated rather than touching views straight away.
 */
package com.server.auditor.ssh.client.fragments.snippets

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.ui.binding.SnippetVariableSetupBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.snippets.SnippetEditorView
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.navigation.ui.compose.applyInsets
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel
import com.server.auditor.ssh.client.presenters.snippets.SnippetVariableSetupPresenter
import com.server.auditor.ssh.client.widget.textview.TextRoundedBgAnnotation
import app.di.ServiceLocator
import kotlinx.coroutines.launch
import androidx.core.graphics.ColorUtils
import lifecycle.launchWhenCreated
import lifecycle.launchWhenStarted
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.sync.TypefaceProvider
import app.utils.FocusUtils
import utils.resolveThemeAttribute
import kotlin.math.roundToInt

class SnippetVariableSetup : MvpAppCompatFragment(), SnippetEditorView {

    /**
     * Set in onCreateView and set back to null in onDestroyView, so it is non-null only while the
     * view exists.
     */
    private var binding : SnippetVariableSetupBinding? = null

    /**
     * Throws if views are touched outside the view lifecycle, instead of failing later on a null
     * view.
     */
    private fun getBinding() = binding ?: throw IllegalStateException()

    /**
     * Holds the current watcher so showVariableSetup can detach it before loading the next
     * variable's text; otherwise that setText would fire the old watcher and write into the
     * previous variable.
     */
    private var textWatcher: TextWatcher? = null

    private val args by navArgs<SnippetVariableSetupArgs>()

    /**
     * Lazy, so the first access, which happens in onCreate, throws when the shared instance has
     * not been created yet.
     */
    val viewModel by lazy {
        SnippetVariableSetupScreenViewModel.getInstance()
            ?: throw IllegalStateException("View model is not initialized")
    }

    companion object

    /**
     * Needs an attached context, so it is first read only when a span is styled; 63.75 rounds to
     * 64 before it is passed with the theme accent.
     */
    private val accentColor by lazy {
        val attr = requireContext().resolveThemeAttribute(R.attr.colorAccent)
        // 25% opacity
        63.75.roundToInt().let { ColorUtils.k(attr, it) }
    }

    /**
     * mutate() gives this fragment its own drawable state, so styling these backgrounds does not
     * change other users of the same resource.
     */
    private val unfilledBackground by lazy { ContextCompat
        .getDrawable(requireContext(), R.drawable.snippet_variable_unfilled_bg)?.mutate() }
    private val unfilledLeftBackground by lazy { ContextCompat
        .getDrawable(requireContext(), R.drawable.snippet_variable_unfilled_left_bg)?.mutate() }
    private val unfilledMidBackground by lazy { ContextCompat
        .getDrawable(requireContext(), R.drawable.snippet_variable_unfilled_mid_bg)?.mutate() }
    private val unfilledRightBackground by lazy { ContextCompat
        .getDrawable(requireContext(), R.drawable.snippet_variable_unfilled_right_bg)?.mutate() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs only while the fragment is at least STARTED and restarts on each new
        // start, so Finish is not handled while the fragment is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect { action ->
                    when (action) {
                        SnippetVariableSetupScreenViewModel.ComposeAction.Finish -> {
                            presenter.onCloseRequested()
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
        binding = SnippetVariableSetupBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // The binding is cleared before super so it holds no references to the destroyed view
        // hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom inset is added to both the scroll view and the root only when the view model
        // reports that the screen is shown in a panel.
        getBinding().nestedScrollView.applyInsets(
            null,
            addBottomInset = viewModel.isInPanel()
        )
        getBinding().root.applyInsets(null, addBottomInset = viewModel.isInPanel())
    }

    /**
     * Built from the navigation arguments: snippet, session id, execute-immediately flag and
     * source.
     */
    private val presenter by moxyPresenter {
        SnippetVariableSetupPresenter(
            args.snippet,
            args.sessionId,
            args.isNeedExecuteImmediately,
            args.snippetSource,
        )
    }

    /**
     * The typeface comes from the terminal font settings, so the preview matches the terminal
     * font.
     */
    private val typefaceProvider: TypefaceProvider by lazy {
        TypefaceProvider(
            requireContext(),
            app.sync.TerminalFontSizeRepository(ServiceLocator.getLiveSharedPreferences())
        )
    }

    private fun hideSoftKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            getBinding().snippetVariableEditText.windowToken,
            0
        )
    }

    private fun initActionButton() {
        getBinding().actionButton.setOnClickListener {
            presenter.onRunClicked()
        }
    }

    private fun setupPreviewText() {
        // LinkMovementMethod makes the clickable spans respond to taps, and the transparent
        // highlight hides the selection tint a tap would otherwise leave.
        getBinding().snippetScript.highlightColor = Color.TRANSPARENT
        getBinding().snippetScript.movementMethod = LinkMovementMethod.getInstance()
        typefaceProvider.getTypeface()?.let {
            getBinding().snippetScript.typeface = it
        }
    }

    /**
     * A true flag shows the action button and false removes it from the layout.
     */
    override fun showProgress(flag: Boolean) {
        launchWhenStarted {
            getBinding().actionButton.visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    /**
     * The button reads "done" when the flag is true and "next" when it is false.
     */
    override fun setEmptyStateVisible(isVisible: Boolean) {
        launchWhenStarted {
            if (isVisible)
                getBinding().actionButton.setText(R.string.done)
            else
                getBinding().actionButton.setText(R.string.next)
        }
    }

    override fun showVariableAnnotation(
        span: TextRoundedBgAnnotation,
        isActive: Boolean,
        isLastArg: Boolean
    ) {
        launchWhenStarted {
            span.setBackgroundColor(if (isActive) accentColor else null)
            // The active variable and the last argument get no drawables. Any other variable, for
            // example an inactive one that is not last, gets all four unfilled backgrounds, so
            // only unfilled, non-current values look unfilled.
            if (isLastArg || isActive) {
                span.setDrawable(null)
                span.setDrawableLeft(null)
                span.setDrawableMid(null)
                span.setDrawableRight(null)
            } else {
                span.setDrawable(unfilledBackground)
                span.setDrawableLeft(unfilledLeftBackground)
                span.setDrawableMid(unfilledMidBackground)
                span.setDrawableRight(unfilledRightBackground)
            }
        }
    }

    /**
     * Keyboard hiding is delegated to the view model instead of being done here.
     */
    override fun hideKeyboard() {
        launchWhenStarted {
            viewModel.sendFragmentAction(
                SnippetVariableSetupScreenViewModel.FragmentAction.HideKeyboard
            )
        }
    }

    override fun showSnippet(
        snippet: SnippetItem,
        connectionId: Int,
        isNeedExecuteImmediately: Boolean,
        snippetSourceOrigin: SnippetSourceOrigin,
    ) {
        launchWhenStarted {
            // The source origin is sent as its enum name string, together with the snippet id and
            // script.
            viewModel.sendFragmentAction(
                SnippetVariableSetupScreenViewModel.FragmentAction.ExecuteSnippet(
                    snippetId = snippet.id,
                    snippetData = snippet.script,
                    connectionId = connectionId,
                    isNeedExecuteImmediately = isNeedExecuteImmediately,
                    source = snippetSourceOrigin.name,
                )
            )
        }
    }

    /**
     * Only reconfigures the preview and the action button, under launchWhenCreated, so it runs
     * before the fragment is started.
     */
    override fun clearInput() {
        launchWhenCreated {
            setupPreviewText()
            initActionButton()
        }
    }

    override fun showLoadingState() {
        launchWhenStarted { getBinding().snippetScript.postInvalidate() }
    }

    /**
     * SPANNABLE keeps the variable annotation spans on the text so they can be restyled in place.
     */
    override fun setSnippetText(editableText: Editable) {
        launchWhenStarted {
            getBinding().snippetScript.setText(
                editableText,
                TextView.BufferType.SPANNABLE
            )
        }
    }

    /**
     * The flag controls whether the variable editor is visible. When it is false, the presenter is
     * told the edit was cancelled and the keyboard is hidden before the layout is removed.
     */
    override fun setRunButtonEnabled(isEditVisible: Boolean) {
        launchWhenStarted {
            if (!isEditVisible) {
                presenter.onEditCanceled()
                hideSoftKeyboard()
            }
            getBinding().snippetVariableEditTextLayout.visibility =
                if (isEditVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Forwards the flag to the view model's run-button state.
     */
    override fun setDeleteEnabled(isEnabled: Boolean) {
        launchWhenStarted {
            viewModel.updateRunButtonEnabled(isEnabled)
        }
    }

    override fun showVariableSetup(variableInfo: SnippetVariableSetupPresenter.VariableSetupCallback) {
        launchWhenStarted {
            getBinding().snippetVariableEditText.removeTextChangedListener(textWatcher)

            getBinding().snippetVariableEditTextLayout.hint = variableInfo.hint
            getBinding().snippetVariableEditText.setText(variableInfo.value)

            // Moves the cursor to the end of the loaded value; if the text is null, the position
            // is 0.
            getBinding().snippetVariableEditText.setSelection(
                getBinding().snippetVariableEditText.text?.length ?: 0
            )

            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Every edit first stores the new value in the variable callback, then notifies
                // the presenter, which then reads the updated value.
                override fun afterTextChanged(p0: Editable?) {
                    variableInfo.setValue(p0.toString())
                    presenter.onVariableValueChanged()
                }
            }

            textWatcher?.let { watcher ->
                getBinding().snippetVariableEditText.addTextChangedListener(watcher)
            }

            // IME "next" or an Enter key-down counts as pressing run; returning true consumes the
            // event, and other actions fall through.
            getBinding().snippetVariableEditText.setOnEditorActionListener { _, actionId, keyEvent ->
                if (actionId == EditorInfo.IME_ACTION_NEXT
                    || (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    presenter.onRunClicked()
                    true
                } else {
                    false
                }
            }

            // Posted so the keyboard request runs after the new text and selection have been
            // applied.
            getBinding().snippetVariableEditText.post {
                FocusUtils.showKeyboardWhenFocused(getBinding().snippetVariableEditText)
            }
        }
    }
}
