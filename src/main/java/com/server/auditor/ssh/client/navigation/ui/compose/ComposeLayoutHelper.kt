package com.server.auditor.ssh.client.navigation.ui.compose

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalConfiguration

/** Lays out the views of fragments shown inside the Compose screens. */
object ComposeLayoutHelper {

    /**
     * A fragment shown in a tablet's side panel ("isInPanel") drops its own background, so the
     * panel's colour, drawn by the Compose frame, shows through.
     */
    fun setupNestedLayout(view: View, arguments: Bundle?) {
        if (arguments?.getBoolean("isInPanel", false) == true) {
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /** The FIDO key generator's name for [setupNestedLayout]. */
    fun setupLayout(view: View, arguments: Bundle?) = setupNestedLayout(view, arguments)

    /** A fragment the screen shows in a panel drops its background too. */
    fun applyPanelMode(view: View, arguments: Bundle?, isInPanel: Boolean) {
        if (isInPanel) view.setBackgroundColor(Color.TRANSPARENT) else setupNestedLayout(view, arguments)
    }

    /** The welcome screens' system bars, as the Java screens call it: see [ConfigureSystemBars]. */
    @JvmStatic
    @Composable
    fun configure(drawBehindBars: Boolean) = ConfigureSystemBars(drawBehindBars)

    /** The screen's metrics, from the configuration unless a screen provides its own. */
    @JvmStatic
    val LocalScreenMetrics: ProvidableCompositionLocal<TermiusScreenMetrics> =
        compositionLocalWithComputedDefaultOf {
            val isTablet = LocalConfiguration.currentValue.smallestScreenWidthDp >= 600
            if (isTablet) TermiusScreenMetrics(true, 200, 160) else TermiusScreenMetrics(false, 150, 110)
        }
}

/**
 * The screen's layout as the tab bar reads it: a tablet is 600dp wide or more at its narrowest; a
 * selected tab is wider than the others.
 */
val LocalScreenMetrics: ProvidableCompositionLocal<TermiusScreenMetrics>
    get() = ComposeLayoutHelper.LocalScreenMetrics
