package com.server.auditor.ssh.client.navigation.ui.compose

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import insets.WindowInsetsBuilder

/**
 * Pads a fragment's view by the window insets as [builder] says; with no builder, a view shown in a
 * tablet's panel ([addBottomInset]) keeps clear of the navigation bar at its bottom.
 */
fun View.applyInsets(builder: WindowInsetsBuilder?, addBottomInset: Boolean) {
    if (builder != null) {
        ViewCompat.setOnApplyWindowInsetsListener(this, builder)
        return
    }
    if (!addBottomInset) return
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(bottom = bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
}
