package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.runtime.r_2;
import androidx.compose.runtime.w0_2;

import aw.t_2;

import lv.m0_2;

import nw.n0_2;

import qv.j_2;

import u.y2_2;

import w.e1_2;

public abstract class IOSOverscrollEffectKt {
    public static final y2_2 rememberIOSOverScrollEffect(e1_2 orientation, n0_2 coroutineScope, zv.l_2 onDelta, r_2 composer, int changed, int defaults) {
        t_2.g(orientation, "orientation");
        // Bit 2 of defaults means no scope was passed; a scope is remembered once per call site
        // and kept across recompositions.
        if ((defaults & 2) != 0) {
            Object rememberedScope = composer.C();
            if (rememberedScope == r_2.a.a()) {
                rememberedScope = w0_2.k(j_2.a, composer);
                composer.t(rememberedScope);
            }
            coroutineScope = (n0_2) rememberedScope;
        }
        // With no callback given, one no-op callback is cached so its identity stays the same and
        // the effect is not rebuilt.
        if ((defaults & 4) != 0) {
            Object rememberedCallback = composer.C();
            if (rememberedCallback == r_2.a.a()) {
                rememberedCallback = (zv.l_2) delta -> ignoreDelta((Float) delta);
                composer.t(rememberedCallback);
            }
            onDelta = (zv.l_2) rememberedCallback;
        }
        if (androidx.compose.runtime.t_2.k()) {
            androidx.compose.runtime.t_2.p(1977365177, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.rememberIOSOverScrollEffect (IOSOverscrollEffect.kt:225)");
        }
        // The effect is rebuilt when the scope, orientation or callback changes; a flag already
        // proving a change (4 or 256) skips the comparison.
        boolean invalid = composer.V(coroutineScope)
                | ((((changed & 14) ^ 6) > 4 && composer.c(orientation.ordinal())) || (changed & 6) == 4)
                | ((((changed & 896) ^ 384) > 256 && composer.V(onDelta)) || (changed & 384) == 256);
        Object rememberedEffect = composer.C();
        // An empty slot means first composition; otherwise the cached effect is kept.
        if (invalid || rememberedEffect == r_2.a.a()) {
            rememberedEffect = new IOSOverscrollEffect(coroutineScope, orientation, onDelta);
            composer.t(rememberedEffect);
        }
        IOSOverscrollEffect effect = (IOSOverscrollEffect) rememberedEffect;
        if (androidx.compose.runtime.t_2.k()) {
            androidx.compose.runtime.t_2.o();
        }
        return effect;
    }

    private static final m0_2 ignoreDelta(float delta) {
        return m0_2.a;
    }
}
