/*
 * Tracks the soft keyboard (IME) state of one window and publishes it as a StateFlow of
 * SoftKeyboardSnapshot. Every input becomes a SoftKeyboardEvent passed to updateState, which folds
 * it into the current snapshot through PagerStateReducer.reduce. The inputs are window insets, IME
 * animation callbacks, window focus, layout size changes, input-device changes and delayed
 * runnables. One observer is kept as a tag on the window's decor view. It registers its listeners
 * when that view attaches and removes them, along with pending runnables, on detach. An invisible
 * spacer child in the content view receives the insets and animation callbacks, and all delayed
 * work runs on the main looper.
 */
package app.keyboard

import android.hardware.input.InputManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.InputDevice
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.compose.ui.unit.Dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import app.pager.state.PagerStateReducer
import app.softkeyboard.ConfigKey
import app.softkeyboard.KeyboardState
import app.softkeyboard.SoftKeyboardEvent
import app.softkeyboard.SoftKeyboardSnapshot
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The constructor is private, so instances come from getOrCreate, which reuses the one already
 * stored in the decor view's tag; windowName is the simple class name of the window's context.
 */
class KeyboardStateObserver private constructor(
    private val anchorView: View,
    private val windowName: String
) {
    companion object {
        @JvmField
        val companion: Companion = this

        /**
         * Milliseconds after an IME animation is prepared before resetRunnable sends
         * AnimationEnded, unless onStart cancels it first.
         */
        private const val LEN_IME_ANIMATION_TIMEOUT = 1000L
        /**
         * Milliseconds after a size change before ConfirmationTimeout is sent, unless the snapshot
         * reports the height as confirmed before then.
         */
        private const val LEN_CONFIRMATION_TIMEOUT = 1000L
        /**
         * Milliseconds between floatingCandidateCount leaving zero and FloatingCandidateHeld being
         * sent.
         */
        private const val LEN_SHOW_DEBOUNCE = 200L

        /**
         * Reads the tag from the view's root view, so any view in a window whose decor view went
         * through getOrCreate finds the observer; otherwise returns null.
         */
        fun getObserver(view: View): KeyboardStateObserver? {
            return view.rootView.findObserver()
        }

        fun getOrCreate(window: Window): KeyboardStateObserver {
            var decorView = window.decorView
            var observer = decorView.findObserver()
            if (observer == null) {
                observer = KeyboardStateObserver(
                    decorView,
                    window.context.javaClass.simpleName
                )
                decorView.setTag(R.id.keyboard_state_observer, observer)
            }
            return observer
        }

        private fun View.findObserver(): KeyboardStateObserver? {
            return getTag(R.id.keyboard_state_observer) as? KeyboardStateObserver
        }

        /**
         * This is a bit test on the type mask, so an animation that moves the IME together with
         * other inset types still counts.
         */
        private fun isImeAnimation(animation: WindowInsetsAnimationCompat): Boolean {
            return (animation.typeMask and WindowInsetsCompat.Type.ime()) != 0
        }

        /**
         * Scans every input device and stops at the first match; with no devices or no match it
         * returns false.
         */
        fun hasExternalKeyboard(): Boolean {
            val deviceIds = InputDevice.getDeviceIds()
            for (id in deviceIds) {
                val device = InputDevice.getDevice(id)
                // Alphabetic keyboard that reports the keyboard input source
                if (device != null &&
                    id != -1 &&
                    device.keyboardType == 2 &&
                    (device.sources and 257) == 257
                ) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * All delayed runnables are posted to this main-looper handler, so they run on the UI thread
     * and removeCallbacks can cancel them.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Invisible zero-size view that receives window insets and IME animation callbacks
    private val spacerView: View = View(anchorView.context).apply {
        visibility = View.INVISIBLE
        layoutParams = FrameLayout.LayoutParams(0, 0)
    }

    /**
     * The initial snapshot is built at construction time, before any listener is attached.
     */
    private val state = MutableStateFlow(createState())

    val stateFlow: StateFlow<SoftKeyboardSnapshot> = state.asStateFlow()

    /**
     * Makes attach and detach idempotent, and lets refreshInsets skip work while detached.
     */
    private var attached = false

    private val hideRunnable = Runnable {
        updateState(SoftKeyboardEvent.ConfirmationTimeout.INSTANCE)
    }

    private val showRunnable = Runnable {
        updateState(SoftKeyboardEvent.FloatingCandidateHeld.INSTANCE)
    }

    private val resetRunnable = Runnable {
        updateState(SoftKeyboardEvent.AnimationEnded.INSTANCE)
    }

    /**
     * Focus changes are re-derived through createFocusEvent, so the event also carries whether the
     * IME is serving the focused view.
     */
    private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        updateState(createFocusEvent(hasFocus))
    }

    private val globalFocusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
        // Intentionally empty
    }

    /**
     * Only size changes matter; a pure move, such as top going from 0 to 10 with the height
     * unchanged, returns early.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if ((bottom - top) == (oldBottom - oldTop) &&
            (right - left) == (oldRight - oldLeft)
        ) {
            return@OnLayoutChangeListener
        }
        dispatchKeyboardMetrics()
    }

    private val inputDeviceListener = object : InputManager.InputDeviceListener {
        override fun onInputDeviceAdded(deviceId: Int) {
            onInputDevicesChanged()
        }

        override fun onInputDeviceRemoved(deviceId: Int) {
            onInputDevicesChanged()
        }

        override fun onInputDeviceChanged(deviceId: Int) {
            onInputDevicesChanged()
        }
    }

    /**
     * Every override ignores animations whose type mask lacks the IME type.
     */
    private val animationCallback = object : WindowInsetsAnimationCompat.Callback(
        WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
    ) {
        // Removing the callback before posting restarts the 1000 ms fallback on a repeated prepare
        // instead of queuing a second AnimationEnded.
        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            if (!isImeAnimation(animation)) {
                return
            }
            updateState(SoftKeyboardEvent.AnimationPrepared.INSTANCE)
            handler.removeCallbacks(resetRunnable)
            handler.postDelayed(resetRunnable, LEN_IME_ANIMATION_TIMEOUT)
        }

        override fun onStart(
            animation: WindowInsetsAnimationCompat,
            bounds: WindowInsetsAnimationCompat.BoundsCompat
        ): WindowInsetsAnimationCompat.BoundsCompat {
            // Starting cancels the prepare fallback; the flag is true when the animation has no
            // positive duration, for example 0 ms.
            if (isImeAnimation(animation)) {
                handler.removeCallbacks(resetRunnable)
                updateState(
                    SoftKeyboardEvent.AnimationStarted(
                        animation.durationMillis <= 0L
                    )
                )
            }
            return bounds
        }

        // Reports only the first running IME animation and returns the insets unconsumed.
        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: List<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat {
            if (runningAnimations.isEmpty()) {
                return insets
            }
            for (anim in runningAnimations) {
                if (isImeAnimation(anim)) {
                    updateState(
                        SoftKeyboardEvent.AnimationProgress(
                            isImeVisible(insets),
                            getImeHeight(insets).value,
                            getVisibleBottomInset(insets).value, null
                        )
                    )
                    return insets
                }
            }
            return insets
        }

        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            if (isImeAnimation(animation)) {
                updateState(SoftKeyboardEvent.AnimationEnded.INSTANCE)
            }
        }
    }

    /**
     * The spacer's detach triggers a deferred refresh that re-inserts it while the observer is
     * still attached. The explicit isAttachedToWindow check is needed because the listener only
     * fires for future attachments.
     */
    init {
        spacerView.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    scheduleRefresh()
                }
            }
        )
        if (anchorView.isAttachedToWindow) {
            attach()
        }
        anchorView.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    attach()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    detach()
                }
            }
        )
    }

    /**
     * Starts with both keyboard states Hidden, the current window focus, the external-keyboard
     * scan and whether the SDK is at least R; the remaining fields come from the current screen
     * metrics.
     */
    private fun createState(): SoftKeyboardSnapshot {
        return SoftKeyboardSnapshot(
            KeyboardState.Hidden.INSTANCE,
            KeyboardState.Hidden.INSTANCE,
            false,
            false,
            true,
            createMetrics(),
            getScreenHeight().value,
            anchorView.hasWindowFocus(), false,
            hasExternalKeyboard(),
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R, emptyMap<Any, Any>(), 0, false, null
        )
    }

    private fun getInputManager(): InputManager? {
        return anchorView.context.getSystemService(InputManager::class.java)
    }

    private fun isImeVisible(insets: WindowInsetsCompat): Boolean {
        return insets.isVisible(WindowInsetsCompat.Type.ime())
    }

    private fun onInputDevicesChanged() {
        updateState(
            SoftKeyboardEvent.HardwareKeyboardChanged(hasExternalKeyboard())
        )
    }

    /**
     * Sends the new metrics first and then restarts the confirmation timer; if the reducer already
     * marked the height confirmed, no timer is posted.
     */
    private fun dispatchKeyboardMetrics() {
        updateState(SoftKeyboardEvent.ConfigurationChanged(createMetrics(), getScreenHeight().value, null))
        handler.removeCallbacks(hideRunnable)
        if (!state.value.isHeightConfirmed) {
            handler.postDelayed(hideRunnable, LEN_CONFIRMATION_TIMEOUT)
        }
    }

    /**
     * For example, 840 px at density 2.625 gives 320 dp.
     */
    private fun pxToDp(px: Int): Dp {
        val density = anchorView.resources.displayMetrics.density
        return Dp(px / density)
    }

    /**
     * Acts only while the observer is attached but the spacer has been removed from the window. It
     * re-inserts the spacer and pushes the current root insets, because the spacer's listener may
     * not fire again by itself.
     */
    private fun refreshInsets() {
        if (!attached || spacerView.isAttachedToWindow) return
        attachSpacerView()
        ViewCompat.getRootWindowInsets(anchorView)?.let { insets ->
            updateState(createInsetsEvent(insets))
        }
    }

    /**
     * The spacer is inserted before its insets listener and animation callback are set. Focus and
     * insets are pushed at the end so the snapshot reflects the window immediately rather than
     * waiting for the first callback.
     */
    private fun attach() {
        if (attached) return
        attached = true
        attachSpacerView()

        ViewCompat.setOnApplyWindowInsetsListener(spacerView) { _, insets ->
            updateState(createInsetsEvent(insets))
            insets
        }
        ViewCompat.setWindowInsetsAnimationCallback(spacerView, animationCallback)
        anchorView.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
        anchorView.viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusListener)
        anchorView.addOnLayoutChangeListener(layoutChangeListener)
        getInputManager()?.registerInputDeviceListener(inputDeviceListener, handler)

        updateState(createFocusEvent(anchorView.hasWindowFocus()))
        ViewCompat.getRootWindowInsets(anchorView)?.let { insets ->
            updateState(createInsetsEvent(insets))
        }
    }

    private fun createInsetsEvent(insets: WindowInsetsCompat): SoftKeyboardEvent.InsetsApplied {
        return SoftKeyboardEvent.InsetsApplied(
            isImeVisible(insets),
            getImeHeight(insets).value,
            getVisibleBottomInset(insets).value, null
        )
    }

    private fun getImeHeight(insets: WindowInsetsCompat): Dp {
        return pxToDp(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
    }

    /**
     * servingIme is true only when the window is focused, a focused view exists and
     * InputMethodManager reports it active for that view.
     */
    private fun createFocusEvent(focused: Boolean): SoftKeyboardEvent.WindowFocusChanged {
        val focusView = if (focused) anchorView.findFocus() else null
        val inputMethodManager = anchorView.context.getSystemService(InputMethodManager::class.java)
        val servingIme = focusView != null &&
            inputMethodManager != null &&
            inputMethodManager.isActive(focusView)
        return SoftKeyboardEvent.WindowFocusChanged(
            focused,
            servingIme
        )
    }

    /**
     * Below Q the bottom of the first inset type is used as is. From Q on, the larger of it and
     * the mandatory-gesture bottom wins, so 48 px against 66 px gives 66 px in dp.
     */
    private fun getVisibleBottomInset(insets: WindowInsetsCompat): Dp {
        val baseInsets = insets.getInsets(WindowInsetsCompat.Type.g())
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return pxToDp(baseInsets.bottom)
        }
        val bottom = baseInsets.bottom
        val extraBottom = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures()).bottom
        return pxToDp(maxOf(bottom, extraBottom))
    }

    /**
     * Cancels all three runnables so that no timeout event reaches the snapshot after detaching.
     */
    private fun detach() {
        if (!attached) return
        attached = false
        (spacerView.parent as? ViewGroup)?.removeView(spacerView)

        anchorView.viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusListener)
        anchorView.viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusListener)
        anchorView.removeOnLayoutChangeListener(layoutChangeListener)
        getInputManager()?.unregisterInputDeviceListener(inputDeviceListener)

        handler.removeCallbacks(hideRunnable)
        handler.removeCallbacks(resetRunnable)
        handler.removeCallbacks(showRunnable)
    }

    /**
     * The snapshot is reassigned only when the reducer returns a different value. A confirmed
     * height cancels the confirmation timeout. The candidate timer is posted only on the
     * transition from zero: a count going 0→1 posts it, 1→2 leaves it running, and 2→0 cancels it.
     */
    private fun updateState(event: SoftKeyboardEvent) {
        val current = state.value
        val updated = PagerStateReducer.reduce(current, event)
        if (updated != current) {
            state.value = updated
        }
        if (updated.isHeightConfirmed) {
            handler.removeCallbacks(hideRunnable)
        }
        if (updated.floatingCandidateCount == 0) {
            handler.removeCallbacks(showRunnable)
        } else if (current.floatingCandidateCount == 0) {
            handler.postDelayed(showRunnable, LEN_SHOW_DEBOUNCE)
        }
    }

    /**
     * Prefers the anchor's laid-out size and falls back to the window bounds on R and later, or to
     * the real display metrics before that. It yields 0 to 0 when no WindowManager is available.
     */
    private fun getScreenSize(): Pair<Int, Int> {
        if (anchorView.width > 0 && anchorView.height > 0) {
            return anchorView.width to anchorView.height
        }
        val windowManager = anchorView.context.getSystemService(WindowManager::class.java)
            ?: return 0 to 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            return bounds.width() to bounds.height()
        }
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        return displayMetrics.widthPixels to displayMetrics.heightPixels
    }

    private fun getScreenHeight(): Dp {
        return pxToDp(getScreenSize().second)
    }

    /**
     * Orientation is 1 when height is at least width, so a square counts as 1, and 2 otherwise.
     * For example, 1080×2400 px at density 3 gives orientation 1 and width 360.
     */
    private fun createMetrics(): ConfigKey {
        val screenSize = getScreenSize()
        val width = screenSize.first
        val height = screenSize.second
        return ConfigKey(
            orientation = if (height >= width) 1 else 2,
            width = pxToDp(width).value.toInt()
        )
    }

    /**
     * The spacer is removed from any old parent first, since addView rejects a view that already
     * has a parent; index 0 makes it the first child of the content view.
     */
    private fun attachSpacerView() {
        (spacerView.parent as? ViewGroup)?.removeView(spacerView)
        val parent = anchorView.findViewById<ViewGroup>(android.R.id.content)
            ?: anchorView as ViewGroup
        parent.addView(spacerView, 0)
    }

    /**
     * Posting defers the refresh until the detach in progress has finished, so refreshInsets sees
     * the spacer as no longer attached.
     */
    private fun scheduleRefresh() {
        anchorView.post {
            refreshInsets()
        }
    }
}
