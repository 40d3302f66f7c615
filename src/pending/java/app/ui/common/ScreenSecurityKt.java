package app.ui.common;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.t0_2;
import androidx.compose.runtime.w0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.server.auditor.ssh.client.app.AppStorage;

import functions.OneArgAction;

import lang.Unit;

public abstract class ScreenSecurityKt {
    private static final Unit applyScreenSecurityFlagInternal(int i, Composer composer, int i2) {
        applyScreenSecurityFlag(composer, g4_2.a(i | 1));
        return Unit.a;
    }

    public static final void applyScreenSecurityFlag(Composer composer, final int i) {
        Composer composer2;
        // Group key -1548193838 must stay the same for this call site, or the composer treats it
        // as a different group.
        Composer startedComposer = composer.g(-1548193838);
        // Skips the body when the caller reports nothing changed; the else branch then skips to
        // the end of the group.
        if (startedComposer.p(i != 0, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1548193838, i, -1, "com.server.auditor.ssh.client.ui.base.presentation.ApplyScreenSecurityFlag (ApplyScreenSecurityFlag.kt:15)");
            }
            final Context context = (Context) startedComposer.n(AndroidCompositionLocals_androidKt.c());
            Unit unit = Unit.a;
            boolean contextChanged = startedComposer.E(context);
            Object remembered = startedComposer.C();
            // The effect lambda is rebuilt only when the Context changes, so a new activity gets
            // its own effect.
            if (contextChanged || remembered == Composer.a.a()) {
                remembered = (OneArgAction) scope -> setSecureFlagEffect(context, (t0_2) scope);
                startedComposer.t(remembered);
            }
            // Keyed on Unit, so the effect runs once per entry into composition and is disposed on
            // leaving it.
            w0_2.c(unit, (OneArgAction) remembered, startedComposer, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            composer2 = startedComposer;
        } else {
            composer2 = startedComposer;
            composer2.K();
        }
        d5_2 updateScope = composer2.k();
        if (updateScope != null) {
            // Registers a restart so recomposition calls back into this function with the same
            // flags, with bit 1 forced on.
            updateScope.a((restartComposer, changed) -> applyScreenSecurityFlagInternal(i, (Composer) restartComposer, (Integer) changed));
        }
    }

    private static final s0_2 setSecureFlagEffect(Context context, t0_2 scope) {
        // The setting is checked only when the effect starts; changing it later has no effect
        // until the effect is recreated.
        if (AppStorage.getInstance().isScreenSecurityEnabled()) {
            AppCompatActivity appCompatActivity = null;
            if (context instanceof AppCompatActivity) {
                appCompatActivity = (AppCompatActivity) context;
            }
            if (appCompatActivity != null) {
                Window window = appCompatActivity.getWindow();
                if (window != null) {
                    // 8192 is WindowManager.LayoutParams.FLAG_SECURE
                    window.setFlags(8192, 8192);
                }
            }
        }
        // Returned even when nothing was set, so disposal always clears the flag, including one
        // set by other code.
        return new ScreenFlagEffect(context);
    }
}
