package com.server.auditor.ssh.client.navigation.ui.compose

import android.graphics.Color
import android.os.Bundle
import android.view.View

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
}
