/*
 * Keeps an IOSOverscrollEffect across recompositions, and supplies a coroutine scope and a delta
 * callback when the caller omits them. Each default is created only when composer.C() returns
 * Composer.Companion.a(), and is then stored with composer.t. The effect is rebuilt from the
 * current scope, orientation and callback whenever any of them is flagged as changed, or when
 * nothing has been stored yet.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.foundation.OverscrollEffect;

import androidx.compose.foundation.gestures.Orientation;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.ComposerKt;

public abstract class IOSOverscrollEffectKt {
    /**
     * orientation must not be null. Bits 1 and 2 of defaults mark coroutineScope and onDelta as
     * omitted, and each is then replaced by a stored default before the effect is checked.
     */
    public static final OverscrollEffect rememberIOSOverScrollEffect(Orientation orientation, CoroutineScope coroutineScope, Function1 onDelta, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        if ((defaults & 2) != 0) {
            Object rememberedScope = composer.C();
            if (rememberedScope == Composer.Companion.a()) {
                rememberedScope = EffectsKt.k(EmptyCoroutineContext.INSTANCE, composer);
                composer.t(rememberedScope);
            }
            coroutineScope = (CoroutineScope) rememberedScope;
        }
        if ((defaults & 4) != 0) {
            Object rememberedCallback = composer.C();
            if (rememberedCallback == Composer.Companion.a()) {
                // The default callback ignores every delta it receives.
                rememberedCallback = (Function1) delta -> ignoreDelta((Float) delta);
                composer.t(rememberedCallback);
            }
            onDelta = (Function1) rememberedCallback;
        }
        if (ComposerKt.k()) {
            ComposerKt.p(1977365177, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.rememberIOSOverScrollEffect (IOSOverscrollEffect.kt:225)");
        }
        // The orientation slot has mask 14. A value of 4 forces a rebuild. A value of 0 gives 0 ^
        // 6 = 6, which is above 4, so composer.c is asked about the ordinal; 2 gives 4 and skips
        // that check. onDelta's slot under mask 896 follows the same rule with 256 and 384. The
        // non-short-circuit | means the scope check runs on every call.
        boolean invalid = composer.V(coroutineScope)
                | ((((changed & 14) ^ 6) > 4 && composer.c(orientation.ordinal())) || (changed & 6) == 4)
                | ((((changed & 896) ^ 384) > 256 && composer.V(onDelta)) || (changed & 384) == 256);
        Object rememberedEffect = composer.C();
        if (invalid || rememberedEffect == Composer.Companion.a()) {
            rememberedEffect = new IOSOverscrollEffect(coroutineScope, orientation, onDelta);
            composer.t(rememberedEffect);
        }
        IOSOverscrollEffect effect = (IOSOverscrollEffect) rememberedEffect;
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return effect;
    }

    private static final Unit ignoreDelta(float delta) {
        return Unit.INSTANCE;
    }
}
