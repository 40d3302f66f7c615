package com.server.auditor.ssh.client.navigation

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * An activity whose content draws under a transparent status bar.
 */
open class TransparentStatusBarActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        applyStatusBarColor(window, Color.TRANSPARENT, false)
    }

    companion object {
        /** Colours the status bar; with [lightBar] its icons are dark, for a light colour. */
        @JvmStatic
        fun applyStatusBarColor(window: Window, color: Int, lightBar: Boolean) {
            window.statusBarColor = color
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightBar
        }
    }
}
