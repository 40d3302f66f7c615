/*
 * Marks the current activity's window with FLAG_SECURE while this composable stays in composition,
 * which blocks screenshots and display on non-secure screens. applyScreenSecurityFlag reads the
 * composition's Context, remembers an effect lambda per context, and passes it to DisposableEffect
 * keyed on Unit. setSecureFlagEffect sets the flag only when the stored screen-security setting is
 * on, and always returns a ScreenFlagEffect that clears it on disposal.
 * applyScreenSecurityFlagInternal is the restart path that re-invokes the composable.
 */
package app.ui.common;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.server.auditor.ssh.client.app.TermiusStorage;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public abstract class ScreenSecurityKt {
    private static final Unit applyScreenSecurityFlagInternal(int i, Composer composer, int i2) {
        // The restart passes i | 1 through RecomposeScopeImplKt.a before calling the composable
        // again.
        applyScreenSecurityFlag(composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }

    public static final void applyScreenSecurityFlag(Composer composer, final int i) {
        Composer composer2;
        Composer startedComposer = composer.g(-1548193838);
        if (startedComposer.p(i != 0, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1548193838, i, -1, "com.server.auditor.ssh.client.ui.base.presentation.ApplyScreenSecurityFlag (ApplyScreenSecurityFlag.kt:15)");
            }
            final Context context = (Context) startedComposer.n(AndroidCompositionLocals_androidKt.c());
            Unit unit = Unit.INSTANCE;
            boolean contextChanged = startedComposer.E(context);
            Object remembered = startedComposer.C();
            // The lambda is rebuilt only when the context differs from the remembered one or
            // nothing has been stored yet, so an unchanged context keeps the same lambda across
            // recompositions.
            if (contextChanged || remembered == Composer.Companion.a()) {
                remembered = (Function1) scope -> setSecureFlagEffect(context, (DisposableEffectScope) scope);
                startedComposer.t(remembered);
            }
            // Keyed on Unit, the effect runs once on entering composition and disposes on leaving.
            // A later context change does not restart it.
            EffectsKt.DisposableEffect(unit, (Function1) remembered, startedComposer, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            composer2 = startedComposer;
        } else {
            composer2 = startedComposer;
            composer2.K();
        }
        ScopeUpdateScope updateScope = composer2.k();
        if (updateScope != null) {
            updateScope.a((restartComposer, changed) -> applyScreenSecurityFlagInternal(i, (Composer) restartComposer, (Integer) changed));
        }
    }

    /**
     * The disposer is returned even when the setting is off or the context is not an activity, so
     * disposal always runs and may clear a flag that was never set here.
     */
    private static final DisposableEffectResult setSecureFlagEffect(Context context, DisposableEffectScope scope) {
        if (TermiusStorage.getInstance().isScreenSecurityEnabled()) {
            AppCompatActivity appCompatActivity = null;
            if (context instanceof AppCompatActivity) {
                appCompatActivity = (AppCompatActivity) context;
            }
            if (appCompatActivity != null) {
                Window window = appCompatActivity.getWindow();
                if (window != null) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        }
        return new ScreenFlagEffect(context);
    }
}
