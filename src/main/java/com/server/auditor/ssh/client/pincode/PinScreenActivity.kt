/*
 * Shows the app-lock screen as a themed pop-up window that swaps between unlock fragments and
 * reports the outcome to whatever started it. onCreate applies orientation and the screen-capture
 * flag, inflates the layout, and passes the intent action to PinScreenViewModel. The view model
 * then drives the screen through the LockScreenListener callbacks implemented here. Each show
 * callback replaces the one navigation container with a new fragment. A biometric prompt lives in
 * a single nullable field: onRetry creates it, and onPause or a final callback clears it. On
 * tablets running API 31 or later, the window background turns transparent whenever cross-window
 * blur is enabled.
 */
package com.server.auditor.ssh.client.pincode

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage as AppStorage
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import app.applock.LockScreenListener
import app.applock.PinLockFragment
import app.applock.PinScreenFragment
import app.applock.UnderAttackFragment
import app.applock.ActivityTransitionKt.disableActivityTransition
import app.applock.ActivityTransitionKt.resetActivityTransition
import app.auth.BiometricPromptFactory
import app.auth.PatternUnlockFragment
import app.auth.PinFragment
import app.ui.binding.PinScreenBinding
import lifecycle.launchWhenStarted
import java.util.function.Consumer

class PinScreenActivity : TransparentStatusBarActivity(), LockScreenListener {

    private lateinit var binding: PinScreenBinding
    /**
     * Non-null only while a prompt may be active. It is cleared before cancelling and on error or
     * success, so a later onPause finds nothing to cancel.
     */
    private  var biometricPrompt: BiometricPrompt? = null
    private val viewModel: PinScreenViewModel by viewModels()
    /**
     * Lazy, so setupWindowBackground and applyBlur share one mutated instance; changing its alpha
     * changes what the window draws.
     */
    private val backgroundDrawable: Drawable by lazy { createBackgroundDrawable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These window settings run before super.onCreate and setContentView, so they are in place
        // before the layout is attached.
        applyOrientation()
        applySecureFlag()
        setFinishOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Termius_PopUpWhenLarge_Protected)
        binding = PinScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindowBackground()
        resetActivityTransition(this)
        // Back presses go to the view model instead of finishing the activity by default.
        onBackPressedDispatcher.addCallback(this) { viewModel.onBackPressed() }

        // A missing intent or action reaches the view model as an empty string.
        val action = intent?.action ?: ""
        viewModel.onCreate(this, action)
    }

    override fun onDestroy() {
        // Clears the flag from applySecureFlag; clearing a flag that was never set has no effect.
        clearSecureFlag()
        super.onDestroy()
    }

    private fun setupWindowBackground() {
        window.setBackgroundDrawable(backgroundDrawable)

        val isTablet = resources.getBoolean(R.bool.isTablet)
        // Blur is used only on tablets with API 31 or later; everywhere else the background stays
        // fully opaque.
        if (SUPPORTS_BLUR && isTablet) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            attachBlurListener()
        } else {
            applyBlur(false)
        }
    }

    /**
     * Every key goes to the view model, whose boolean decides whether the event is consumed;
     * super.onKeyDown is never called.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = viewModel.onKeyDown(keyCode, event)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        resetActivityTransition(this)
    }

    override fun onPause() {
        // An open prompt is cancelled when the screen pauses; a new one only comes from onRetry.
        cancelBiometricPrompt()
        super.onPause()
    }

    override fun onRetry() {
        // Posted to the root view, so it runs on a later main-thread pass; showBiometricPrompt
        // re-checks finishing state because the activity may close in between.
        binding.root.post { showBiometricPrompt(this@PinScreenActivity) }
    }

    override fun onVisible() {
        // Only sets the result for the caller; the activity keeps running until close.
        setResult(RESULT_OK)
    }

    override fun onCanceled() {
        setResult(RESULT_CANCELED)
    }

    override fun showPin() {
        // Each show method replaces whatever is in mainNavigationContainer, so one unlock screen
        // is present at a time, always with the same fade animations.
        launchWhenStarted(this) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                .replace(binding.mainNavigationContainer.id, PinFragment())
                .commit()
        }
    }
    override fun showPinScreen() {
        launchWhenStarted(this) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                .replace(binding.mainNavigationContainer.id, PinScreenFragment())
                .commit()
        }
    }

    override fun showPatternUnlock() {
        launchWhenStarted(this) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                .replace(binding.mainNavigationContainer.id, PatternUnlockFragment())
                .commit()
        }
    }

    override fun showUnderAttack() {
        launchWhenStarted(this) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                .replace(binding.mainNavigationContainer.id, UnderAttackFragment())
                .commit()
        }
    }

    /**
     * Returns to PinLockFragment by replacement, not by popping a back stack; none of these
     * transactions add to one.
     */
    override fun onBack() {
        launchWhenStarted(this) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                .replace(binding.mainNavigationContainer.id, PinLockFragment())
                .commit()
        }
    }

    override fun close() {
        launchWhenStarted(this) {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish to suppress the closing animation; onCreate and onNewIntent call
        // resetActivityTransition.
        disableActivityTransition(this)
    }

    private fun cancelBiometricPrompt() {
        val prompt = biometricPrompt ?: return
        biometricPrompt = null
        prompt.cancelAuthentication()
    }

    private fun clearSecureFlag() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun applyBlur(enabled: Boolean) {
        if (enabled && SUPPORTS_BLUR) {
            // Alpha 0 hides the background so the blurred content behind shows through; 255
            // restores it when blur is unavailable or turned off.
            backgroundDrawable.alpha = 0
            window.setBackgroundBlurRadius(BLUR_RADIUS)
        } else {
            backgroundDrawable.alpha = 255
        }
    }

    private fun applyOrientation() {
        val isTablet = resources.getBoolean(R.bool.isTablet)
        // Phones are locked to portrait; on tablets UNSPECIFIED lets the system choose.
        requestedOrientation = if (isTablet) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun applySecureFlag() {
        val hideWhenInBackground = AppStorage.getInstance().isScreenSecurityEnabled()
        // With FLAG_SECURE the window cannot be captured in screenshots and is hidden in the
        // recent-apps view.
        if (hideWhenInBackground) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private fun attachBlurListener() {
        // The blur listener is registered only while the decor view is attached, so applyBlur is
        // not called for a detached window.
        window.decorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Same instance for add and remove, so detaching really unregisters it
            private val blurListener = Consumer<Boolean> { applyBlur(it) }

            override fun onViewAttachedToWindow(v: View) {
                windowManager.addCrossWindowBlurEnabledListener(blurListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                windowManager.removeCrossWindowBlurEnabledListener(blurListener)
            }
        })
    }

    private fun createBackgroundDrawable(): Drawable {
        val background = getDrawable(R.drawable.pop_up_when_large_protected_background)
        if (background != null) {
            // Mutating gives this activity its own drawable state, so alpha changes do not reach
            // other users of the same resource.
            val mutated = background.mutate()
            if (mutated != null) {
                return mutated
            }
        }
        // Fallback when the resource cannot be loaded: a plain rounded rectangle with no inset or
        // inner shape.
        return ShapeDrawable(RoundRectShape(CORNER_RADII, null, null))
    }

    private fun showBiometricPrompt(activity: PinScreenActivity) {
        // Needed because the call is posted and may run after the activity began finishing.
        if (activity.isFinishing || activity.isDestroyed) return
        val title = activity.getString(R.string.use_your_biometrics_to_continue)
        val executor = ContextCompat.getMainExecutor(activity)
        // Kept so cancelBiometricPrompt can cancel it on pause.
        activity.biometricPrompt =
            BiometricPromptFactory.INSTANCE
                .createPrompt(activity, title, executor, BiometricCallback(activity))
    }

    /**
     * Holds the activity for the prompt's lifetime; each callback checks isFinishing and
     * isDestroyed before touching the view model.
     */
    private class BiometricCallback(
        private val activity: PinScreenActivity
    ) : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // Error and success end the attempt, so the field is cleared even if the activity is
            // closing.
            activity.biometricPrompt = null
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.viewModel.onBiometricAuthenticationError()
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            activity.biometricPrompt = null
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.viewModel.onBiometricAuthenticationSuccess()
            }
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            // A rejected attempt leaves the prompt open and the field set, but the view model gets
            // the same error call as a final error.
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.viewModel.onBiometricAuthenticationError()
            }
        }
    }

    companion object {
        private val SUPPORTS_BLUR = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
        /**
         * Passed to setBackgroundBlurRadius, which takes pixels.
         */
        private const val BLUR_RADIUS = 20

        /**
         * Eight values: an x and y radius for each of the four corners, as RoundRectShape expects.
         */
        private val CORNER_RADII = floatArrayOf(1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f)

    }
}
