/*
 * Keeps one composable lambda in a static field, built once at class load and returned by
 * getSearchLambda. The lambda hands the vector from SearchKt.a and the search content description
 * to IconKt.e. It reads no outside state, so every caller shares the same instance.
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
import androidx.compose.material.icons.filled.SearchKt;

public final class CommonListPaneScreenBaseModeTopAppBarComposableSingletons {
    public static final CommonListPaneScreenBaseModeTopAppBarComposableSingletons INSTANCE = new CommonListPaneScreenBaseModeTopAppBarComposableSingletons();
    private static Function2 searchLambda = ComposableLambdaKt.b(-1541328970, false, new Function2<Composer, Integer, Unit>() {
        public final void invoke(Composer composer, int changed) {
            // p receives (changed & 3) != 2, which is false for changed values such as 2 or 6,
            // plus changed & 1. When p returns false, the icon call is skipped and only K runs.
            if (composer.p((changed & 3) != 2, changed & 1)) {
                if (ComposerKt.k()) {
                    ComposerKt.p(-1541328970, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$CommonListPaneScreenBaseModeTopAppBarKt.lambda$-1541328970.<anonymous> (CommonListPaneScreenBaseModeTopAppBar.kt:129)");
                }
                IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
                if (ComposerKt.k()) {
                    ComposerKt.o();
                    return;
                }
                return;
            }
            composer.K();
        }

        // Boxed entry point: it unwraps the Integer, runs the int overload, and returns Unit.
        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }
    });

    public final Function2 getSearchLambda() {
        return searchLambda;
    }
}
