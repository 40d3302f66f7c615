/*
 * Keeps two composable lambdas in static fields, each built once when the class loads and returned
 * by a getter, so every caller gets the same instance. The dismiss lambda passes the vector from
 * CloseKt.a and the content_description_dismiss_action_mode string to IconKt.e. The edit lambda
 * does the same with EditKt.a and the edit string. Neither lambda reads outside state, so one
 * shared instance can serve every caller.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.material.icons.Icons;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.EditKt;

public final class ActionModeTopAppBarComposableSingletons {
    public static final ActionModeTopAppBarComposableSingletons INSTANCE = new ActionModeTopAppBarComposableSingletons();
    /**
     * Built once at class load. The boxed invoke unwraps the Integer, runs the int overload, then
     * returns Unit.
     */
    private static Function2 dismissLambda = ComposableLambdaKt.b(1969106741, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // p receives (changed & 3) != 2, which is false for changed values such as 2 or 6,
            // along with changed & 1. When p returns false, the icon call is skipped and only K
            // runs.
            if (composer.p((changed & 3) != 2, changed & 1)) {
                if (ComposerKt.k()) {
                    ComposerKt.p(1969106741, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$ActionModeTopAppBarKt.lambda$1969106741.<anonymous> (ActionModeTopAppBar.kt:57)");
                }
                IconKt.e(CloseKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.b(R.string.content_description_dismiss_action_mode, composer, 6), null, 0L, composer, 0, 12);
                if (ComposerKt.k()) {
                    ComposerKt.o();
                    return;
                }
                return;
            }
            composer.K();
        }
    });
    /**
     * Same shape as the dismiss lambda but with the Edit vector and the edit string. Here the int
     * overload is declared first and the boxed bridge after it.
     */
    private static Function2 editLambda = ComposableLambdaKt.b(122896173, false, new Function2<Composer, Integer, Unit>() {
        public final void invoke(Composer composer, int changed) {
            if (composer.p((changed & 3) != 2, changed & 1)) {
                if (ComposerKt.k()) {
                    ComposerKt.p(122896173, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$ActionModeTopAppBarKt.lambda$122896173.<anonymous> (ActionModeTopAppBar.kt:78)");
                }
                IconKt.e(EditKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.b(R.string.edit, composer, 6), null, 0L, composer, 0, 12);
                if (ComposerKt.k()) {
                    ComposerKt.o();
                    return;
                }
                return;
            }
            composer.K();
        }

        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }
    });

    public final Function2 getEditLambda() {
        return editLambda;
    }

    public final Function2 getDismissLambda() {
        return dismissLambda;
    }
}
