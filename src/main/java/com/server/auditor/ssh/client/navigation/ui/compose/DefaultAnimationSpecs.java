/*
 * Holds one enter transition and one exit transition. Both are built once when the class loads and
 * are returned by getters, so every caller shares the same objects.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.AnimationSpecKt;

public final class DefaultAnimationSpecs {
    public static final DefaultAnimationSpecs INSTANCE = new DefaultAnimationSpecs();
    /**
     * Both specs are built from identical animation spec arguments. The lambda casts each value to
     * Integer and passes it through enterValue unchanged, which makes it an identity mapping.
     */
    private static final EnterTransition enterSpec = EnterExitTransitionKt.C(AnimationSpecKt.l(300, 0, EasingKt.d(), 2, null), value -> enterValue((Integer) value));
    private static final ExitTransition exitSpec = EnterExitTransitionKt.F(AnimationSpecKt.l(300, 0, EasingKt.d(), 2, null), value -> exitValue((Integer) value));

    private DefaultAnimationSpecs() {
    }

    private static final int enterValue(int value) {
        return value;
    }

    private static final int exitValue(int value) {
        return value;
    }

    public final EnterTransition getEnterSpec() {
        return enterSpec;
    }

    public final ExitTransition getExitSpec() {
        return exitSpec;
    }
}
