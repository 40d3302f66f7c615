package com.server.auditor.ssh.client.navigation.ui.compose

import android.os.Bundle
import android.view.View
import com.google.android.material.color.MaterialColors

/** A fragment's root shown in a tablet panel ([isInPanel], or "isInPanel" in [arguments]) takes the panel's colour. */
fun View.setupPanelLayout(arguments: Bundle?, isInPanel: Boolean) {
    if (isInPanel || arguments?.getBoolean("isInPanel") == true) {
        setBackgroundColor(MaterialColors.getColor(this, com.google.android.material.R.attr.colorSurfaceContainer))
    }
}

/** The package editor's name: a view shown in a tablet's side panel drops its background, so the panel's colour shows. */
fun View.applyPanelLayout(arguments: Bundle?, isInPanel: Boolean) {
    ComposeLayoutHelper.applyPanelMode(this, arguments, isInPanel)
}
