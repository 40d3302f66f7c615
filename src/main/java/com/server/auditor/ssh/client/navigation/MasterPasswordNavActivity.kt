/*
 * Shows the master-password navigation flow in an activity whose window background is either
 * opaque or blurred, and blur is only used on tablets running Android 12 (API level S) or later.
 * onCreate sets the orientation before super.onCreate, inflates the layout, sets up the
 * background, then loads the masterPasswordFlow graph with the intent's extras as start arguments.
 * Blur state changes only the alpha of the shared mutated decor background.
 */
package com.server.auditor.ssh.client.navigation

import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.R.id as ViewIds
import app.ui.binding.MasterPasswordNavBinding
import java.util.function.Consumer

class MasterPasswordNavActivity : AppCompatActivity() {

    private lateinit var binding: MasterPasswordNavBinding

    /**
     * Blur needs both the SDK check and the tablet flag. Otherwise the background is forced
     * opaque.
     */
    private fun setupWindowBackground() {
        window.setBackgroundDrawable(backgroundDrawable)
        val isTablet = resources.getBoolean(R.bool.isTablet)
        if (blurSupported && isTablet) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            attachBlurListener()
        } else {
            applyBlurState(false)
        }
    }

    private fun updateOrientation() {
        requestedOrientation = if (!resources.getBoolean(R.bool.isTablet)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * mutate() lets alpha changes stay local to this window's drawable.
     */
    private val backgroundDrawable: Drawable by lazy {
        window.decorView.background.mutate()
    }

    /**
     * The system listener is registered only while the decor view is attached to a window.
     */
    private fun attachBlurListener() {
        window.decorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // The same instance must be passed to add and remove so the listener is actually unregistered
            private val blurEnabledListener = Consumer<Boolean> { applyBlurState(it) }

            override fun onViewAttachedToWindow(v: View) {
                windowManager.addCrossWindowBlurEnabledListener(blurEnabledListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                windowManager.removeCrossWindowBlurEnabledListener(blurEnabledListener)
            }
        })
    }

    /**
     * Alpha 0 hides the drawable so the blur radius of 20 shows through. A false value, or no blur
     * support, restores full opacity with 255.
     */
    private fun applyBlurState(blur: Boolean) {
        if (blur && blurSupported) {
            backgroundDrawable.alpha = 0
            window.setBackgroundBlurRadius(20)
        } else {
            backgroundDrawable.alpha = 255
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any views exist.
        updateOrientation()
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Touching outside the window does not close the activity.
        setFinishOnTouchOutside(false)
        binding = MasterPasswordNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindowBackground()
        val startDestArgs = intent.extras
        val navHost = supportFragmentManager.findFragmentById(
            ViewIds.main_navigation_container
        ) as NavHostFragment
        // The cast throws if the container holds no NavHostFragment.
        navHost.navController.setGraph(
            navHost.navController.masterPasswordFlow(), startDestArgs
        )
    }


    companion object {
        /**
         * Cross-window blur calls require API level S. This is computed once per process.
         */
        private val blurSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }
}
