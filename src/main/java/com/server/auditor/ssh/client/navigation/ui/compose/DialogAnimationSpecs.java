/*
 * Holds one fade-in and one fade-out transition for dialogs, both built once when the class loads.
 * The instance getters and the static methods return those same two objects, so every caller
 * shares them.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

public final class DialogAnimationSpecs {
    public static final DialogAnimationSpecs INSTANCE = new DialogAnimationSpecs();
    /**
     * Both fades run for 100 ms with no delay. They differ only in direction and in the EasingKt
     * easing they are given.
     */
    private static final EnterTransition enterAnimation = EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween$default(100, 0, EasingKt.c(), 2, null), 0.0f, 2, null);
    private static final ExitTransition exitAnimation = EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween$default(100, 0, EasingKt.d(), 2, null), 0.0f, 2, null);

    /**
     * The constructor is private, so INSTANCE stays the only instance.
     */
    private DialogAnimationSpecs() {
    }

    public final EnterTransition getEnterAnimation() {
        return enterAnimation;
    }

    public final ExitTransition getExitAnimation() {
        return exitAnimation;
    }

    /** The fade in, for Kotlin destinations' transitions. */
    public static EnterTransition enterTransition() {
        return enterAnimation;
    }

    /** The fade out, for Kotlin destinations' transitions. */
    public static ExitTransition exitTransition() {
        return exitAnimation;
    }
}
