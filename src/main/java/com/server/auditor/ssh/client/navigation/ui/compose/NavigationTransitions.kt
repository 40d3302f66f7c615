package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/**
 * The transitions of the pickers' destinations: the navigation host's own cross-fade.
 */
object NavigationTransitions {

    fun enterTransition(): EnterTransition = fadeIn(animationSpec = tween(700))

    fun exitTransition(): ExitTransition = fadeOut(animationSpec = tween(700))
}
