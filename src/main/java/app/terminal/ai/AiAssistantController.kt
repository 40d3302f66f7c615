/*
 * Shows a popup card over the terminal where the user types a plain-language request, sends it to
 * an assistant service along with the active session's OS, transport and shell type, and shows the
 * returned script so it can be edited, run or pasted into the session. attach must run first: it
 * inflates the popup into a host FrameLayout and wires every button, and until then `binding`
 * throws. Answers come back through the onSuccess and onFailure callbacks, which stop the progress
 * animation and switch the card from the request panel to the result panel. Once dismiss or
 * release cancels pendingJob, a late answer is ignored. On an orientation change the card is
 * rebuilt in a compact or wide form, and its colours follow the color scheme of the current
 * fragment's terminal session.
 */
package app.terminal.ai

import ai.assistant.AssistantRequester
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_UNDEFINED
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.VibratorManager
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.TransitionManager
import lifecycle.launchWhenStarted
import app.di.ServiceLocator
import app.sync.TerminalShellAssist
import app.terminal2.TerminalSchemeRepository
import app.ui.binding.AiAssistantPopupBinding
import app.utils.FocusUtils
import app.utils.getEmptyString as emptyString
import app.utils.setRoundedOutline
import app.utils.textOf
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.server.auditor.ssh.client.ssh.terminal.TerminalFragment
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.UUID

/**
 * Keeps at most one popup binding at a time. The activity supplies resources, system services, the
 * coroutine launches and the fallback used when the assistant is unavailable.
 */
class AiAssistantController(
    private val terminalActivity: TerminalActivity
) : AssistantRequester.ResponseCallback {

    companion object {

        /**
         * Minimum time in milliseconds between sending a request and showing its result, so the
         * progress animation is never just a flash. For example, an answer that arrives after 200
         * ms is held back for another 300 ms.
         */
        private const val REQUEST_TIME_DELAY = 500L
    }

    private val analytics = AnalyticsTracker.getInstance()

    /**
     * Host layout given to attach. While the card is shown it also catches taps outside the card
     * and dismisses it.
     */
    private var container: FrameLayout? = null
    /**
     * Supplier that is invoked each time it is needed, so every action uses whichever terminal
     * fragment is current at that moment. It is null before attach and after release.
     */
    private var currentFragment: (() -> TerminalFragment?)? = null
    /**
     * Job of the latest sendRequest launch. dismiss and release cancel it, and the callbacks check
     * isCancelled so they can ignore answers that arrive after the user closed the card.
     */
    private var pendingJob: Job? = null
    /**
     * Time in epoch milliseconds when the current request was sent. It is 0 after a result or
     * failure has been handled, and waitMinimumDelay measures from it.
     */
    private var lastRequestTime: Long = 0
    /**
     * Script as the service returned it. Run and paste compare it with the field text to report
     * whether the user edited the script before using it.
     */
    private var lastResult = ""

    private val app = TermiusStorage.getInstance()
    private val terminalThemeProvider: TerminalSchemeRepository = ServiceLocator.instance.terminalSchemeRepository
    private var _binding: AiAssistantPopupBinding? = null
    /**
     * Throws IllegalStateException whenever _binding is null, that is, before attach or after
     * release. Only isAssistantShowing checks _binding before reading it.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * The requester gets this controller as its callback, so every answer to
     * aiRepository.sendRequest arrives in onSuccess or onFailure.
     */
    private val aiRepository = AssistantRequester(
        aiAssistantRepository = TerminalShellAssist(
            ServiceLocator.instance.getSyncApiFactory(),
            ServiceLocator.instance.getIoDispatcher()
        ),
        callback = this
    )
    /**
     * Field background colour set by applyTheme. It tints the disabled submit button and colours
     * the ripples, and stays null until applyTheme has run at least once.
     */
    private var primaryTint: ColorStateList? = null
    /**
     * Active button colour set by applyTheme. updateSubmitButton uses it as the enabled submit
     * background.
     */
    private var secondaryTint: ColorStateList? = null
    /**
     * Last orientation seen. onConfigurationChanged compares against it so the card is rebuilt
     * only on a real orientation change, not on every configuration change.
     */
    private var orientation = ORIENTATION_UNDEFINED
    /**
     * Random UUID that groups the analytics events of one assistant session. It is renewed on each
     * opening and on each edit of a request.
     */
    private var requestId: String = ""

    /**
     * Fills a plain rectangle with backgroundColor and wraps it in a RippleDrawable whose mask is
     * null, so the ripple is bounded by the content. The rounded corners come from clipping the
     * view outline, not from the shape itself.
     */
    private fun applyRippleBackground(
        view: View,
        backgroundColor: Int,
        rippleColor: ColorStateList,
        cornerRadiusRes: Int
    ) {
        val content = ShapeDrawable(RectShape()).apply {
            setTint(backgroundColor)
        }
        view.background = RippleDrawable(rippleColor, content, null)
        view.setRoundedOutline(view.context.resources.getDimension(cornerRadiusRes))
    }

    /**
     * Returns the card to the request state: shows the request panel, hides the result panel,
     * clears the error and empties the result script. With clearText false the typed request stays
     * in the field, which is what the edit button needs.
     */
    private fun resetRequestPanel(clearText: Boolean) {
        if (clearText) {
            binding.aiRequestField.setText("")
        }
        binding.requestLayout.visibility = View.VISIBLE
        binding.resultLayout.visibility = View.GONE
        showError(emptyString())
        binding.aiResultScript.setText("")
    }

    /**
     * An empty text sets the error label to GONE so it takes no space in the layout. Any other
     * text makes the label visible.
     */
    private fun showError(text: String) {
        binding.aiRequestError.text = text
        binding.aiRequestError.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * On API 29 and later, sets the cursor colour directly on both input layouts. On older
     * versions, reflection sets the hidden cursor drawable resource, on the request field only.
     */
    private fun tintCursor(@ColorInt color: Int) {
        val cursor = ContextCompat.getDrawable(terminalActivity, R.drawable.termius_terminal_ai_cursor)
        cursor?.setTint(color)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.aiRequestLayout.setCursorColor(ColorStateList.valueOf(color))
            binding.aiResultScriptLayout.setCursorColor(ColorStateList.valueOf(color))
        } else {
            // If the private field cannot be reached, the stack trace is printed and the default
            // cursor stays in place.
            try {
                val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                field.isAccessible = true
                field.set(binding.aiRequestField, R.drawable.termius_terminal_ai_cursor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing if the card is already visible. Otherwise it clears the request, slides the
     * card up from the bottom over 100 ms and makes the host clickable so that a tap outside the
     * card dismisses it.
     */
    private fun showAssistantCard() {
        if (binding.aiAssistantCard.visibility == View.VISIBLE) return
        resetRequestPanel(clearText = true)

        val slide = Slide(Gravity.BOTTOM).apply {
            duration = 100L
        }
        // Finishes any running transition first, so the slide starts from a settled layout.
        TransitionManager.endTransitions(container)
        container?.let { frameLayout ->
            TransitionManager.beginDelayedTransition(frameLayout, slide)
            frameLayout.isClickable = true
            // Taps on the card itself do not reach this listener, because attach gives the card an
            // empty click listener that consumes them.
            frameLayout.setOnClickListener {
                dismiss()
            }
        }
        binding.aiAssistantCard.visibility = View.VISIBLE

        // Theming and focus need a live terminal fragment, because applyTheme reads that
        // fragment's session scheme.
        if (currentFragment?.invoke() != null) {
            applyTheme()
            // Posting defers the focus request until after the visibility change has been laid
            // out.
            binding.aiRequestField.post {
                binding.aiRequestField.requestFocus()
            }
        }
    }

    /**
     * Layout used for landscape phones, with tighter 10 and 5 margins, the error pinned to the
     * top-end corner, the script capped at 3 lines, Cancel hidden, and Run and Paste pinned beside
     * the script. Each ConstraintSet is cloned from the live layout, so only the constraints
     * listed here change.
     */
    private fun applyCompactLayout() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        val maxWidth = terminalActivity.resources.getDimensionPixelSize(
            R.dimen.ai_assistant_max_width
        )
        // Limits the card's width so it does not stretch across a wide landscape screen.
        constraintSet.constrainMaxWidth(binding.aiAssistantCard.id, maxWidth)
        constraintSet.applyTo(binding.root)
        binding.aiAssistantCard.background = ContextCompat.getDrawable(terminalActivity, R.drawable.activate_snippets_popup_background)

        val requestLayoutSet = ConstraintSet()
        requestLayoutSet.clone(binding.requestLayout)

        val margin = terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_margin_10)
        val margin5 = terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_margin_5)
        // Applies the margin on all four sides of the request flow.
        requestLayoutSet.setMargin(binding.aiAssistantFlow.id, TOP, margin)
        requestLayoutSet.setMargin(binding.aiAssistantFlow.id, BOTTOM, margin)
        requestLayoutSet.setMargin(binding.aiAssistantFlow.id, START, margin)
        requestLayoutSet.setMargin(binding.aiAssistantFlow.id, END, margin)
        binding.aiAssistantFlow.setVerticalGap(margin5)
        // Only the welcome text and the request row are in the flow here. The error label is
        // positioned separately by the constraints below.
        binding.aiAssistantFlow.referencedIds = intArrayOf(
            binding.aiAssistantWelcomeMessage.id, binding.aiRequestContainer.id
        )
        binding.aiRequestLayout.setPadding(margin5, margin5, margin5, margin5)
        // Pins the error label to the top-end corner of the request panel, so it overlaps the
        // corner instead of adding a row.
        requestLayoutSet.connect(binding.aiRequestError.id, END, ConstraintLayout.LayoutParams.PARENT_ID, END, 0)
        requestLayoutSet.connect(binding.aiRequestError.id, TOP, ConstraintLayout.LayoutParams.PARENT_ID, TOP, 0)
        requestLayoutSet.setMargin(binding.aiRequestError.id, TOP, margin)
        requestLayoutSet.setMargin(binding.aiRequestError.id, END, margin)
        val textSize = terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_text_size).toFloat()
        binding.aiRequestError.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.aiAssistantWelcomeMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.aiRequestField.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // The `?.` skips the placeholder text view inside the TextInputLayout when it is not
        // found.
        binding.aiRequestLayout.findViewById<TextView>(R.id.textinput_placeholder)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        requestLayoutSet.applyTo(binding.requestLayout)

        val submitButton = ConstraintSet()
        submitButton.clone(binding.aiRequestContainer)
        // The ratio comes from a string resource, so the submit button keeps its resource-defined
        // aspect ratio in both layouts.
        val actionButtonRatio = terminalActivity.resources.getString(R.string.ai_dialog_request_button_ratio)
        submitButton.setDimensionRatio(
            binding.aiRequestButtonLayout.id,
            actionButtonRatio
        )
        submitButton.applyTo(binding.aiRequestContainer)

        val resultLayoutSet = ConstraintSet()
        binding.aiRequestImmutable.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.aiResultScript.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // Three lines keeps the result panel short enough for the limited height of a landscape
        // phone.
        binding.aiResultScript.maxLines = 3
        binding.aiResultScriptLayout.findViewById<TextView>(R.id.textinput_placeholder)?.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)

        resultLayoutSet.clone(binding.resultLayout)

        binding.aiAssistantResultFlow.setVerticalGap(margin5)
        binding.aiAssistantResultFlow.referencedIds = intArrayOf(
            binding.aiRequestImmutable.id, binding.aiResultScriptLayout.id
        )
        resultLayoutSet.setMargin(binding.aiAssistantResultFlow.id, START, margin)
        resultLayoutSet.setMargin(binding.aiAssistantResultFlow.id, TOP, margin)
        // The result flow ends at the Paste button's start, leaving room on the right for the
        // Paste and Run buttons.
        resultLayoutSet.connect(
            binding.aiAssistantResultFlow.id,
            END,
            binding.aiPasteSnippet.id,
            START,
            margin5
        )
        resultLayoutSet.setMargin(binding.aiAssistantResultFlow.id, BOTTOM, margin)

        // The edit icon is connected at both top and bottom, and then the bottom is cleared, so
        // only its top stays aligned with the request text.
        resultLayoutSet.connect(binding.aiRequestImmutableEdit.id, BOTTOM, binding.aiRequestImmutable.id, BOTTOM)
        resultLayoutSet.connect(binding.aiRequestImmutableEdit.id, END, ConstraintLayout.LayoutParams.PARENT_ID, END, margin)
        resultLayoutSet.connect(binding.aiRequestImmutableEdit.id, TOP, binding.aiRequestImmutable.id, TOP)
        resultLayoutSet.clear(binding.aiRequestImmutableEdit.id, BOTTOM)
        resultLayoutSet.constrainWidth(
            binding.aiRequestImmutableEdit.id,
            terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_magic_wand_size)
        )
        resultLayoutSet.constrainHeight(
            binding.aiRequestImmutableEdit.id,
            terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_magic_wand_size)
        )
        resultLayoutSet.setMargin(binding.aiRequestImmutableEdit.id, TOP, 0)
        // Converts a padding of 1 dp into pixels for the current screen density.
        binding.aiRequestImmutableEdit.setPadding(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f,
                terminalActivity.resources.displayMetrics
            ).toInt()
        )


        binding.aiResultScriptLayout.setPadding(margin5, margin5, margin5, margin5)

        // The action flow is emptied here, so the buttons are placed by the direct constraints
        // below instead.
        binding.aiActionsFlow.referencedIds = intArrayOf()
        resultLayoutSet.constrainWidth(binding.aiActionsFlow.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        resultLayoutSet.setVisibility(binding.aiCancel.id, View.GONE)


        // action buttons constraints
        resultLayoutSet.connect(binding.aiRunSnippet.id, BOTTOM, binding.aiResultScriptLayout.id, BOTTOM)
        // Run sits at the parent's end, centred vertically on the script field, and Paste is
        // chained to Run's start.
        resultLayoutSet.connect(binding.aiRunSnippet.id, END, ConstraintLayout.LayoutParams.PARENT_ID, END, margin)
        resultLayoutSet.connect(binding.aiRunSnippet.id, TOP, binding.aiResultScriptLayout.id, TOP)

        resultLayoutSet.connect(binding.aiPasteSnippet.id, END, binding.aiRunSnippet.id, START, margin)
        resultLayoutSet.connect(binding.aiPasteSnippet.id, TOP, binding.aiRunSnippet.id, TOP)

        resultLayoutSet.applyTo(binding.resultLayout)
        // Ensures the card is still visible after its constraints have been rebuilt.
        binding.aiAssistantCard.visibility = View.VISIBLE
    }

    /**
     * Layout used in portrait and on larger screens, with 20 and 10 margins, the error placed
     * inside the flow, the script allowed up to 10 lines, and Cancel and Run placed by a
     * full-width action flow. It undoes each compact-only constraint explicitly, because the sets
     * are cloned from whatever layout is currently applied.
     */
    private fun applyWideLayout() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        val maxWidth = terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_max_width)
        constraintSet.constrainMaxWidth(binding.aiAssistantCard.id, maxWidth)
        constraintSet.applyTo(binding.root)
        binding.aiAssistantCard.background = ContextCompat.getDrawable(terminalActivity, R.drawable.activate_snippets_popup_background)

        val requestLayoutSet = ConstraintSet()
        requestLayoutSet.clone(binding.requestLayout)

        val margin = terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_margin_20)
        val margin5 = terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_margin_10)
        requestLayoutSet.setMargin(binding.aiAssistantFlow.id, TOP, margin)
        requestLayoutSet.setMargin(binding.aiAssistantFlow.id, BOTTOM, margin)
        requestLayoutSet.setMargin(binding.aiAssistantFlow.id, START, margin)
        requestLayoutSet.setMargin(binding.aiAssistantFlow.id, END, margin)
        binding.aiAssistantFlow.setVerticalGap(margin)
        // The error label's visibility is captured before the label is added to the flow and
        // applied again after the next frame, so it keeps the state it had before the rebuild.
        val visibility = binding.aiRequestError.visibility
        binding.aiAssistantFlow.referencedIds = intArrayOf(
            binding.aiAssistantWelcomeMessage.id, binding.aiRequestContainer.id, binding.aiRequestError.id
        )
        binding.aiRequestError.post {
            binding.aiRequestError.visibility = visibility
        }
        binding.aiRequestLayout.setPadding(margin5, margin5, margin5, margin5)
        // Removes the corner pins set by the compact layout, so the flow alone positions the error
        // label.
        requestLayoutSet.clear(binding.aiRequestError.id, END)
        requestLayoutSet.clear(binding.aiRequestError.id, TOP)
        requestLayoutSet.setMargin(binding.aiRequestError.id, TOP, 0)
        requestLayoutSet.setMargin(binding.aiRequestError.id, END, 0)
        val textSize = terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_text_size).toFloat()
        binding.aiRequestError.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.aiAssistantWelcomeMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.aiRequestField.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.aiRequestLayout.findViewById<TextView?>(R.id.textinput_placeholder)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        requestLayoutSet.applyTo(binding.requestLayout)

        val submitButton = ConstraintSet()
        submitButton.clone(binding.aiRequestContainer)
        val actionButtonRatio = terminalActivity.resources.getString(R.string.ai_dialog_request_button_ratio)
        submitButton.setDimensionRatio(
            binding.aiRequestButtonLayout.id,
            actionButtonRatio
        )
        submitButton.applyTo(binding.aiRequestContainer)

        val resultLayoutSet = ConstraintSet()
        binding.aiRequestImmutable.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.aiResultScript.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // In the wide layout there is room for up to 10 lines of script.
        binding.aiResultScript.maxLines = 10
        binding.aiResultScriptLayout.findViewById<TextView?>(R.id.textinput_placeholder)?.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)

        resultLayoutSet.clone(binding.resultLayout)

        binding.aiAssistantResultFlow.setVerticalGap(margin)
        binding.aiAssistantResultFlow.referencedIds = intArrayOf(
            binding.aiRequestImmutable.id, binding.aiResultScriptLayout.id, binding.aiActionsFlow.id
        )
        resultLayoutSet.setMargin(binding.aiAssistantResultFlow.id, START, margin)
        resultLayoutSet.setMargin(binding.aiAssistantResultFlow.id, TOP, margin)
        // The result flow reaches the parent's end, because here the action buttons sit below the
        // script rather than beside it.
        resultLayoutSet.connect(
            binding.aiAssistantResultFlow.id,
            END,
            ConstraintLayout.LayoutParams.PARENT_ID,
            END,
            margin
        )
        resultLayoutSet.setMargin(binding.aiAssistantResultFlow.id, BOTTOM, margin)
        resultLayoutSet.connect(binding.aiRequestImmutableEdit.id, TOP, binding.aiRequestImmutable.id, TOP)
        resultLayoutSet.connect(binding.aiRequestImmutableEdit.id, END, ConstraintLayout.LayoutParams.PARENT_ID, END, margin5)
        resultLayoutSet.clear(binding.aiRequestImmutableEdit.id, BOTTOM)
        resultLayoutSet.constrainWidth(
            binding.aiRequestImmutableEdit.id,
            terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_magic_wand_size)
        )
        resultLayoutSet.constrainHeight(
            binding.aiRequestImmutableEdit.id,
            terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_magic_wand_size)
        )
        // Moves the edit icon down by a dimension resource so it lines up with the first line of
        // the request text.
        resultLayoutSet.setMargin(
            binding.aiRequestImmutableEdit.id,
            TOP,
            terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_edit_icon_top_offset)
        )
        binding.aiRequestImmutableEdit.setPadding(margin5)


        binding.aiResultScriptLayout.setPadding(margin5, margin5, margin5, margin5)

        // Cancel and Run go into the action flow, and Cancel becomes visible again after the
        // compact layout hid it.
        binding.aiActionsFlow.referencedIds = intArrayOf(binding.aiCancel.id, binding.aiRunSnippet.id)
        // A width of 0 means MATCH_CONSTRAINT, so the action flow spans the space its constraints
        // allow.
        resultLayoutSet.constrainWidth(binding.aiActionsFlow.id, 0)
        resultLayoutSet.setVisibility(binding.aiCancel.id, View.VISIBLE)


        // action buttons constraints
        resultLayoutSet.clear(binding.aiRunSnippet.id, BOTTOM)
        // Clears Run's compact-mode anchors so that the action flow positions it.
        resultLayoutSet.clear(binding.aiRunSnippet.id, END)
        resultLayoutSet.clear(binding.aiRunSnippet.id, TOP)
        resultLayoutSet.setMargin(binding.aiRunSnippet.id, END, 0)

        resultLayoutSet.connect(binding.aiPasteSnippet.id, END, binding.aiRunSnippet.id, START, margin5)
        resultLayoutSet.connect(binding.aiPasteSnippet.id, TOP, binding.aiRunSnippet.id, TOP)

        resultLayoutSet.applyTo(binding.resultLayout)
        binding.aiAssistantCard.visibility = View.VISIBLE
    }


    /**
     * Trims the request and writes the trimmed text back into the field, with the cursor at the
     * end. For example, "  ls -la " becomes "ls -la". A request that is blank after trimming shows
     * the empty-field error and returns false.
     */
    private fun validateRequest(text: String): Boolean {
        val trimmed = text.trim()
        // The text is rewritten only when trimming changed it, so typing in a field that needs no
        // trimming is not disturbed.
        if (trimmed != text) {
            binding.aiRequestField.setText(trimmed)
            binding.aiRequestField.setSelection(trimmed.length)
        }
        showError(emptyString())
        // The error is cleared first, so a successful check also removes any error left from an
        // earlier attempt.
        if (trimmed.isBlank()) {
            val message = terminalActivity.getString(R.string.ai_request_field_empty_error)
            showError(message)
            binding.aiRequestContainer.isEnabled = false
            return false
        }
        return true
    }

    /**
     * Suspends until at least REQUEST_TIME_DELAY has passed since the request was sent. For
     * example, with a send at 1000 and a call at 1300, diff is 300 and the wait is 200 ms. When
     * lastRequestTime is already 0, diff is huge and there is no wait.
     */
    private suspend fun waitMinimumDelay() {
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - lastRequestTime
        // A diff of 500 or more skips the delay entirely.
        if (diff < REQUEST_TIME_DELAY) {
            delay(REQUEST_TIME_DELAY - diff)
        }
        // The time is reset so that any later call does not wait on a request that has already
        // been answered.
        lastRequestTime = 0L
    }

    /**
     * When enabled, the button gets a ripple background in the active colour with a field-coloured
     * ripple. When disabled, it is only tinted with the field colour. Until applyTheme sets the
     * tints, only isEnabled changes.
     */
    private fun updateSubmitButton(isEnabled: Boolean) {
        if (isEnabled) {
            binding.aiRequestButtonLayout.isEnabled = true
            // Enabling also reads primaryTint, so both tints must have been set by applyTheme
            // before this branch does any drawing.
            secondaryTint?.let { secondary ->
                applyRippleBackground(
                    binding.aiRequestButtonLayout,
                    secondary.defaultColor,
                    ColorStateList.valueOf(primaryTint!!.defaultColor),
                    R.dimen.cornerRadius5
                )
                binding.aiRequestButtonLayout.backgroundTintList = secondary
            }
        } else {
            // Disabling the button and tinting it with the field colour makes it blend into the
            // input field.
            binding.aiRequestButtonLayout.isEnabled = false
            primaryTint?.let {
                binding.aiRequestButtonLayout.backgroundTintList = it
            }
        }
    }

    /**
     * Wires the request field and the submit button. Submission requires non-empty text and no
     * progress animation running. The IME Send action is consumed whenever the button is enabled,
     * but isSubmitKey then submits only on an event-less action or on Enter key-up.
     */
    private fun bindRequestField() {
        // Returning true for Send stops the default IME behaviour even when isSubmitKey rejects a
        // key-down event, so one Enter press submits once.
        binding.aiRequestField.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND && binding.aiRequestButtonLayout.isEnabled) {
                if (isSubmitKey(actionId, event)) {
                    onSubmitRequested()
                }
                return@setOnEditorActionListener true
            }
            false
        }

        binding.aiRequestField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Recomputes the enabled state on every edit, so clearing the field or starting a
            // request greys the button out.
            override fun afterTextChanged(text: Editable?) {
                val enabled = text.isNullOrEmpty().not() &&
                    binding.aiLottieProgress.visibility != View.VISIBLE
                updateSubmitButton(enabled)
            }
        })

        // Sets the initial state with the same rule as the text watcher, so a popup that is
        // attached again starts consistent with its current text.
        binding.aiRequestButtonLayout.apply {
            isClickable = true
            isEnabled = binding.aiRequestField.text.isNullOrEmpty().not() &&
                binding.aiLottieProgress.visibility != View.VISIBLE
        }
        updateSubmitButton(binding.aiRequestField.text.isNullOrEmpty().not() &&
            binding.aiLottieProgress.visibility != View.VISIBLE)

        // Tapping the button goes through the same availability check as the keyboard Send action.
        binding.aiRequestButtonLayout.setOnClickListener {
            onSubmitRequested()
        }

        binding.aiRequestButtonLayout.apply {
            setRoundedOutline(
                terminalActivity.resources.getDimension(R.dimen.cornerRadius5)
            )
        }
    }

    /**
     * Cancel gives haptic feedback and hides the card, but leaves the request and result text in
     * place.
     */
    private fun bindCancelButton() {
        binding.aiCancel.setRoundedOutline(
            terminalActivity.resources.getDimension(R.dimen.materialButtonCornerRadius)
        )
        binding.aiCancel.setOnClickListener {
            vibrate()
            dismissCard()
        }
    }

    /**
     * Removes the TextInputLayout outline in both the normal and focused states, so only the
     * tinted background marks each field.
     */
    private fun clearBoxStrokes() {
        binding.aiRequestLayout.setBoxStrokeWidth(0)
        binding.aiRequestLayout.setBoxStrokeWidthFocused(0)
        binding.aiResultScriptLayout.setBoxStrokeWidth(0)
        binding.aiResultScriptLayout.setBoxStrokeWidthFocused(0)
    }

    /**
     * Paste sends the script without a trailing return, so it waits at the shell prompt for the
     * user to review it.
     */
    private fun bindPasteButton() {
        binding.aiPasteSnippet.setRoundedOutline(
            terminalActivity.resources.getDimension(R.dimen.materialButtonCornerRadius)
        )
        binding.aiPasteSnippet.setOnClickListener {
            runScriptInTerminal()
        }
    }

    /**
     * The edit button goes back to the request panel with the previous request still in the field
     * (onSuccess copied it there) and the cursor at its end, ready to be revised.
     */
    private fun bindRegenerateButton() {
        binding.aiRequestImmutableEdit.setRoundedOutline(
            terminalActivity.resources.getDimension(R.dimen.materialButtonCornerRadius)
        )
        binding.aiRequestImmutableEdit.setOnClickListener {
            // An edit starts a new requestId, so analytics count the revised request separately.
            requestId = UUID.randomUUID().toString()
            analytics.reportAiRequestEdit(requestId)
            container?.let {
                TransitionManager.beginDelayedTransition(it)
            }
            // clearText is false so the request text is kept for editing.
            resetRequestPanel(clearText = false)
            binding.aiRequestField.requestFocus()
            binding.aiRequestField.setSelection(binding.aiRequestField.textOf().length)
        }
    }

    /**
     * Run sends the script followed by a carriage return, so the shell executes it right away.
     */
    private fun bindRunButton() {
        binding.aiRunSnippet.setRoundedOutline(
            terminalActivity.resources.getDimension(R.dimen.materialButtonCornerRadius)
        )
        binding.aiRunSnippet.setOnClickListener {
            runScript(paste = false)
        }
    }

    /**
     * Sets up both text fields. The request field gets a Send action without the fullscreen
     * extract UI. The result script switches to terminal-style multi-line input as soon as the
     * user touches it or types in it.
     */
    private fun setupResultInput() {
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from covering the terminal with a fullscreen
        // editor in landscape.
        binding.aiRequestField.imeOptions = EditorInfo.IME_ACTION_SEND or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        binding.aiRequestField.setRawInputType(InputType.TYPE_CLASS_TEXT)
        val textSize =  binding.aiRequestField.textSize
        binding.aiRequestLayout.findViewById<TextView>(R.id.textinput_placeholder)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.aiResultScriptLayout.findViewById<TextView>(R.id.textinput_placeholder)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.aiResultScript.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Returning false lets the normal touch handling run as well, so the cursor is still
        // placed where the user taps.
        binding.aiResultScript.setOnTouchListener { _, _ ->
            restoreTerminalInput()
            binding.aiResultScript.isCursorVisible = true
            return@setOnTouchListener false
        }
        binding.aiResultScript.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Only insertions (count > 0) switch the input mode, so deletions keep the current
            // Done behaviour.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count > 0) {
                    restoreTerminalInput()
                    binding.aiResultScript.isCursorVisible = true
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    /**
     * Returns true for a Send action with no key event, or for the release of an Enter key. For
     * example, an Enter key-down returns false, and the matching key-up returns true.
     */
    private fun isSubmitKey(actionId: Int, event: KeyEvent?): Boolean {
        return (event == null && actionId == EditorInfo.IME_ACTION_SEND) ||
            (event != null &&
                event.keyCode == KeyEvent.KEYCODE_ENTER &&
                event.action == KeyEvent.ACTION_UP)
    }

    /**
     * Records the current orientation as a side effect, then checks for landscape with a smallest
     * width under 600 dp. For example, a phone at 411 dp in landscape returns true, while a tablet
     * at 800 dp or any portrait screen returns false.
     */
    private fun isCompactLandscape(): Boolean {
        val configuration = terminalActivity.resources.configuration
        orientation = configuration.orientation
        return orientation == ORIENTATION_LANDSCAPE &&
            configuration.smallestScreenWidthDp < 600
    }

    /**
     * Gives the result field a single-line Done action, so Done or Enter runs the script right
     * away. runScript is called with paste set to true, but that flag only reaches analytics; the
     * script is still sent with a carriage return.
     */
    private fun enableResultInput() {
        binding.aiResultScript.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        binding.aiResultScript.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Both the IME Done action and a hardware Enter key trigger the run.
        binding.aiResultScript.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                runScript(paste = true)
                return@setOnEditorActionListener true
            }
            false
        }
    }
    /**
     * Removes the Done handler and allows multi-line input, so after the user starts editing,
     * Enter inserts a newline instead of running the script.
     */
    private fun restoreTerminalInput() {
        binding.aiResultScript.setOnEditorActionListener(null)
        binding.aiResultScript.imeOptions = EditorInfo.IME_NULL or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        binding.aiResultScript.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    /**
     * Reads the field text and sends it only if validateRequest accepts it.
     */
    private fun submitRequest() {
        val requestText = binding.aiRequestField.textOf()
        if (validateRequest(requestText)) {
            sendRequest(requestText)
        }
    }

    /**
     * Puts the card into its waiting state (wand hidden, button disabled, progress animation
     * playing) and records the send time. It then asks the requester for a script, passing the
     * active session's OS, transport and shell type, each of which becomes an empty string when
     * there is no fragment or session.
     */
    private fun sendRequest(text: String) {
        // Cancels any request still running, so only the newest launch is held in pendingJob.
        pendingJob?.cancel()
        pendingJob = terminalActivity.launchWhenStarted {
            analytics.reportAiRequestSent(requestId)
            vibrate()
            showError(emptyString())
            binding.aiMagicWand.visibility = View.GONE
            binding.aiRequestButtonLayout.isEnabled = false
            primaryTint?.let {
                binding.aiRequestButtonLayout.backgroundTintList = it
            }
            binding.aiLottieProgress.apply {
                visibility = View.VISIBLE
                playAnimation()
            }
            lastRequestTime = System.currentTimeMillis()

            // The fragment is looked up when the request is sent, so the request reflects the
            // session that is active at that moment.
            val fragment = currentFragment?.invoke()
            val connection = fragment?.let {
                SessionManager.getInstance().getTerminalSession(it.terminalSessionId)
            }
            // Enum values are sent by name, and missing data is sent as an empty string rather
            // than null.
            val osType = connection?.getOSType()?.name ?: ""
            val transportType = connection?.transportType2?.name ?: ""
            val shellType = connection?.shellType2 ?: ""
            aiRepository.sendRequest(
                request = text,
                osType = osType,
                transportType = transportType,
                shellType = shellType
            )
        }
    }

    /**
     * Sends the edited script to the active session and then always closes the card, even when no
     * fragment is available.
     */
    private fun runScript(paste: Boolean) {
        vibrate()
        val fragment = currentFragment?.invoke()
        if (fragment != null) {
            val connection = SessionManager.getInstance().getTerminalSession(fragment.terminalSessionId)
            // The comparison is made against the unescaped field text, so analytics see the user's
            // edits and not the escaping added below.
            val isEdited = lastResult != binding.aiResultScript.textOf()
            analytics.reportAiSnippetRun(isEdited, requestId, paste)
            // Each newline is prefixed with a backslash, so the shell reads the script as one
            // continued command line.
            val script = binding.aiResultScript.textOf().replace("\n", "\\\n")
            // The trailing carriage return acts as pressing Enter, so the command runs right away.
            connection?.sendString("$script\r")
        }
        // The card is closed whether or not a session received the script.
        dismissCard()
    }

    /**
     * Works like runScript, but sends no carriage return, so the script is left at the prompt
     * without running, and it reports a paste event instead of a run.
     */
    private fun runScriptInTerminal() {
        vibrate()
        val fragment = currentFragment?.invoke()
        if (fragment != null) {
            val connection = SessionManager.getInstance().getTerminalSession(fragment.terminalSessionId)
            analytics.reportAiSnippetPasted(
                lastResult != binding.aiResultScript.textOf(),
                requestId
            )
            val script = binding.aiResultScript.textOf().replace("\n", "\\\n")
            // No trailing return is added, so the user must press Enter to run the pasted text.
            connection?.sendString(script)
        }
        dismissCard()
    }

    /**
     * Hides the card and removes the outside-tap handler. Focus goes back to the terminal view so
     * keystrokes reach the session again.
     */
    private fun dismissCard() {
        // The handler is removed before the visibility check, so the host stops catching taps even
        // when the card is already hidden.
        container?.setOnClickListener(null)
        container?.isClickable = false
        if (binding.aiAssistantCard.visibility == View.VISIBLE) {
            binding.aiAssistantCard.visibility = View.GONE
            // This reads the terminal fragment's own binding, not the popup binding.
            val activityBinding = currentFragment?.invoke()?.binding
            val terminalView = activityBinding?.terminalView
            terminalView?.requestFocus()
        }
    }

    /**
     * Repeats attach with the stored host and fragment supplier. It does nothing before the first
     * attach or after release, because currentFragment is null then.
     */
    private fun attachIfReady() {
        val target = container
        val fragment = currentFragment
        if (target == null || fragment == null) return
        attach(target, fragment)
    }

    /**
     * Defers the re-attach to a later pass of the message loop instead of running it inside
     * onConfigurationChanged.
     */
    private fun postAttachLayout() {
        container?.postDelayed({ attachIfReady() }, 1)
    }

    /**
     * Plays a short predefined tick through VibratorManager, which exists only from API 31. On
     * older devices no feedback is given.
     */
    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vm = terminalActivity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val combined = CombinedVibration.createParallel(
                VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
            )
            vm.vibrate(combined)
        }
    }

    /**
     * Derives the card colours from the current session's terminal color scheme and stores the two
     * tints that updateSubmitButton uses later. It returns early without changing anything when
     * any link in the chain is missing: fragment, session, terminal or settings.
     */
    fun applyTheme() {
        // Each `?: return` stops the method at the first missing piece, so a partly themed card
        // cannot happen within one call.
        val fragment = currentFragment?.invoke() ?: return
        val sessionId = fragment.terminalSessionId
        val connection = SessionManager.getInstance().getTerminalSession(sessionId) ?: return
        val terminal = connection.terminal ?: return
        val settings = terminal.sessionSettings ?: return
        val scheme = terminalThemeProvider.getSchemeOrFallback(settings.name)
        val textColor = scheme.getDefaultForegroundColor(false)
        val background = scheme.getBackgroundColor()
        val cursorColor = scheme.getCursorColor()
        // The scheme's background and text colours are passed to AiDialogColorProvider, and the
        // four colours it returns are used below.
        val colors = AiDialogColorProvider.instance.createColors(background, textColor)

        val tintColor = colors.placeholderColor
        val cardBackground = colors.dialogBackground
        val fieldBackground = colors.fieldBackground
        val actionActiveColor = colors.activeButtonBackground
        // These two tints are read again by updateSubmitButton, so the submit button follows the
        // theme on later edits.
        primaryTint = ColorStateList.valueOf(fieldBackground)
        secondaryTint = ColorStateList.valueOf(actionActiveColor)

        binding.aiAssistantCard.backgroundTintList = ColorStateList.valueOf(cardBackground)
        binding.aiRequestLayout.setPlaceholderTextColor(ColorStateList.valueOf(tintColor))
        // The Lottie key path "**" matches every layer, so every colour in the progress animation
        // becomes the placeholder colour.
        binding.aiLottieProgress.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR
        ) {
            tintColor
        }

        binding.aiRequestError.setTextColor(textColor)
        binding.aiRequestError.compoundDrawableTintList = ColorStateList.valueOf(textColor)
        binding.aiRequestLayout.setBackgroundResource(R.drawable.terminal_ai_request_field_background)
        binding.aiRequestLayout.backgroundTintList = ColorStateList.valueOf(fieldBackground)
        binding.aiRequestButtonLayout.setBackgroundResource(R.drawable.terminal_ai_request_field_background)
        binding.aiRequestButtonLayout.backgroundTintList = ColorStateList.valueOf(fieldBackground)
        binding.aiMagicWand.imageTintList = ColorStateList.valueOf(textColor)
        binding.aiRequestField.setTextColor(textColor)
        binding.aiRequestImmutable.setTextColor(textColor)
        tintCursor(cursorColor)

        binding.aiResultScriptLayout.setBackgroundResource(R.drawable.terminal_ai_request_field_background)
        binding.aiResultScriptLayout.backgroundTintList = ColorStateList.valueOf(fieldBackground)
        binding.aiResultScript.setTextColor(textColor)

        binding.aiAssistantWelcomeMessage.setTextColor(textColor)
        binding.aiCancel.setTextColor(textColor)
        binding.aiRunSnippet.setTextColor(textColor)
        binding.aiPasteSnippet.setTextColor(textColor)
        binding.aiRequestImmutableEdit.imageTintList = ColorStateList.valueOf(textColor)

        // Cards and text buttons get a card-coloured fill with a ripple in the field colour.
        primaryTint?.let { tint ->
            applyRippleBackground(
                binding.aiRequestImmutableEdit,
                cardBackground,
                tint,
                R.dimen.materialButtonCornerRadius
            )

            applyRippleBackground(
                binding.aiCancel,
                cardBackground,
                tint,
                R.dimen.materialButtonCornerRadius
            )
            applyRippleBackground(
                binding.aiPasteSnippet,
                cardBackground,
                tint,
                R.dimen.materialButtonCornerRadius
            )
            applyRippleBackground(
                binding.aiRunSnippet,
                cardBackground,
                tint,
                R.dimen.materialButtonCornerRadius
            )
        }
    }

    /**
     * Submits only when TermiusStorage reports the assistant as available. Otherwise the activity
     * handles the unavailable case, and the card is left unchanged.
     */
    fun onSubmitRequested() {
        if (app.isAiAssistantAvailable()) {
            binding.aiRequestContainer.apply {
                isEnabled = false
            }
            submitRequest()
        } else {
            terminalActivity.onAiAssistantUnavailable()
        }
    }

    /**
     * Only orientation is compared. Other configuration changes keep the current layout.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        val newOrientation = newConfig.orientation
        if (newOrientation != orientation) {
            orientation = newOrientation
            postAttachLayout()
        }
    }

    /**
     * Cancels the pending request so its late answer is ignored, then hides the card and empties
     * the request field.
     */
    fun dismiss() {
        container?.isClickable = false
        // Cancelling here makes a late onSuccess or onFailure return at its isCancelled check.
        pendingJob?.cancel()
        terminalActivity.launchWhenStarted {
            dismissCard()
            resetRequestPanel(true)
        }
    }

    /**
     * Shows the soft keyboard for the request field through FocusUtils once the field has focus.
     */
    fun showKeyboard() {
        val editText = binding.aiRequestField
        FocusUtils.showKeyboardWhenFocused(editText)
    }

    /**
     * When the card is showing, keeps the current binding and only rebuilds the compact or wide
     * layout. Otherwise it drops any old popup, stores the host and fragment supplier, and
     * inflates a fresh popup, which keeps the layout from its XML. Both paths then bind every
     * listener again.
     */
    fun attach(
        attachRoot: FrameLayout,
        currentTerminalFragment: () -> TerminalFragment?
    ) {
        // This path is taken when the card is re-attached after a rotation while showing, so the
        // user's text and result are kept.
        if (_binding != null && binding.aiAssistantCard.visibility == View.VISIBLE) {
            if (isCompactLandscape()) {
                applyCompactLayout()
            } else {
                applyWideLayout()
            }
        } else {
            // Removes the previous popup view from the new host before replacing it, so no second
            // card is left behind in attachRoot.
            _binding?.let {
                attachRoot.removeView(it.root)
                _binding = null
            }

            container = attachRoot
            currentFragment = currentTerminalFragment
            orientation = terminalActivity.resources.configuration.orientation
            // Inflating with attachToParent false, followed by addView, gives the popup the host's
            // layout params while it is added explicitly.
            _binding = AiAssistantPopupBinding.inflate(
                LayoutInflater.from(terminalActivity),
                attachRoot,
                false
            )

            // The popup is added as the host's last child, so it draws above the views already in
            // the host.
            attachRoot.addView(binding.root)
        }

        // The bindings run on both paths, so a re-attached card gets fresh listeners that use the
        // current fields.
        setupResultInput()
        // The empty listener consumes taps on the card, so they do not fall through to the host's
        // dismiss listener.
        binding.aiAssistantCard.setOnClickListener { }
        clearBoxStrokes()
        bindCancelButton()
        bindRunButton()
        bindPasteButton()
        bindRegenerateButton()
        bindRequestField()
    }


    /**
     * Ignored after dismiss or release has cancelled the request. Otherwise it shows the service's
     * message, stops the progress animation, restores the wand and enables submit again if the
     * field still has text.
     */
    override fun onFailure(message: String) {
        // A null pendingJob (already handled) does not return here, so the callback is processed.
        if (pendingJob?.isCancelled == true) return
        pendingJob = null
        terminalActivity.launchWhenStarted {
            lastRequestTime = 0
            showError(message)
            binding.aiLottieProgress.cancelAnimation()
            binding.aiLottieProgress.visibility = View.GONE
            binding.aiMagicWand.visibility = View.VISIBLE
            // The button is enabled again only if there is text to resend.
            binding.aiRequestButtonLayout.isEnabled = !binding.aiRequestField.text.isNullOrEmpty()
        }
    }

    /**
     * Ignored after cancellation. Otherwise it stores the result, waits out the minimum progress
     * time, then switches to the result panel with a 100 ms AutoTransition. The script is filled
     * in with the cursor at its end but hidden, and Done is set to run the script.
     */
    override fun onSuccess(result: String, request: String) {
        if (pendingJob?.isCancelled == true) return
        pendingJob = null
        terminalActivity.launchWhenStarted {
            lastResult = result
            analytics.reportAiResponseReceived(requestId)
            // The wait happens before the progress animation is hidden, so the animation stays on
            // screen for at least REQUEST_TIME_DELAY.
            waitMinimumDelay()

            binding.aiLottieProgress.visibility = View.GONE
            binding.aiMagicWand.visibility = View.VISIBLE

            // The transition is started before the visibility swap, so the panel change is
            // animated.
            val transition = AutoTransition().apply { duration = 100L }
            container?.let {
                TransitionManager.beginDelayedTransition(it, transition)
            }
            binding.requestLayout.visibility = View.GONE
            binding.resultLayout.visibility = View.VISIBLE
            // The cursor stays hidden until the user touches or types, which the listeners in
            // setupResultInput handle.
            binding.aiResultScript.apply {
                setText(result)
                setSelection(result.length)
                isCursorVisible = false
                enableResultInput()
            }
            showError(emptyString())
            // The request is echoed into both the read-only label and the editable field, so the
            // edit button returns to the request the result was produced for.
            binding.aiRequestImmutable.setText(request)
            binding.aiRequestField.setText(request)
            binding.aiResultScript.requestFocus()
            vibrate()
        }
    }


    /**
     * Checks for null before touching `binding`, so it can be called safely before attach or after
     * release without throwing.
     */
    fun isAssistantShowing(): Boolean {
        return (currentFragment != null && _binding != null
            && (binding.aiAssistantCard.visibility == View.VISIBLE))
    }

    /**
     * Opening starts a new requestId and reports the open, with the connection's UUID when a
     * fragment is available. Closing only hides the card, without clearing text or cancelling a
     * pending request.
     */
    fun toggleAssistant() {
        terminalActivity.launchWhenStarted {
            if (binding.aiAssistantCard.visibility == View.VISIBLE) {
                dismissCard()
            } else {
                // A new id is created only when the card opens, not when it closes.
                requestId = UUID.randomUUID().toString()
                analytics.reportAiAssistantOpen(currentFragment?.invoke()?.connection?.uuid)
                showAssistantCard()
            }
        }
    }

    /**
     * Cancels the pending request and drops the binding and fragment supplier. After this,
     * `binding` throws and attachIfReady does nothing, until attach is called again.
     */
    fun release() {
        pendingJob?.cancel()
        _binding = null
        currentFragment = null
    }
}
