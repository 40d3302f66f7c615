package com.server.auditor.ssh.client.navigation.ui.compose

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable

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

    /** A fragment the screen shows in a panel drops its background too. */
    fun applyPanelMode(view: View, arguments: Bundle?, isInPanel: Boolean) {
        if (isInPanel) view.setBackgroundColor(Color.TRANSPARENT) else setupNestedLayout(view, arguments)
    }

    /** The welcome screens' system bars, as the Java screens call it: see [ConfigureSystemBars]. */
    @JvmStatic
    @Composable
    fun configure(drawBehindBars: Boolean) = ConfigureSystemBars(drawBehindBars)
}
