package com.server.auditor.ssh.client.ui.auth.welcome.data

/**
 * The welcome intro's animation stages. Each stage holds the values the intro animates towards
 * (the shine's radius in dp and horizontal scale, the title's alpha and offset in dp, the grid's
 * alpha, whether "get started" shows); the intro's animation moves to [next] once its progress
 * reaches the next stage's [since].
 */
sealed class WelcomeIntroStages(
    val since: Float,
    val shineRadius: Float,
    val shineXScale: Float,
    val textAlpha: Float,
    val textYOffset: Float,
    val gridAlpha: Float,
    val isButtonVisible: Boolean
) {
    abstract val next: WelcomeIntroStages?

    /** The animation plays: no title, no button, the shine small. */
    data object Initial : WelcomeIntroStages(0f, 60f, 1f, 0f, 24f, 0f, false) {
        override val next: WelcomeIntroStages get() = Final
    }

    /** Most of the animation played: the title, the grid and "get started" show. */
    data object Final : WelcomeIntroStages(0.8f, 250f, 1f, 1f, 0f, 0.08f, true) {
        override val next: WelcomeIntroStages? get() = null
    }

    /** "Get started" was pressed: the content fades out and the shine widens. */
    data object Exiting : WelcomeIntroStages(1f, 250f, 1.5f, 0f, 0f, 0.08f, false) {
        override val next: WelcomeIntroStages? get() = null
    }
}
