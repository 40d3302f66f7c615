/*
 * Holds the two fixed composable lambdas of the debug panel dialog's top bar, a title and a close
 * icon, as static fields built once when the class loads and shared through the INSTANCE getters.
 * Every caller gets the same lambda objects.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;

/**
 * The fixed composable lambdas of the debug panel dialog's top bar: its title and its close icon.
 */
public final class DebugPanelDialogSingletons {

    public static final DebugPanelDialogSingletons INSTANCE = new DebugPanelDialogSingletons();

    /**
     * Each lambda first decides whether it may be skipped. When changed has 2 in its low two bits
     * (for example 6, since 6 & 3 = 2), the first argument is false. The composer may then skip
     * the group and return without drawing anything.
     */
    private static Function2 titleContent = ComposableLambdaKt.composableLambdaInstance(-1473650214, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int changed = ((Number) obj2).intValue();
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Draws the fixed "Debug panel" title in the extended theme's header1 style.
            TextKt.Text("Debug panel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(), composer, 6, 0, 131070);
            return Unit.INSTANCE;
        }
    });

    private static Function2 closeIconContent = ComposableLambdaKt.composableLambdaInstance(-1182914120, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int changed = ((Number) obj2).intValue();
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // The default filled close icon carries the "Close debug panel" content description,
            // so it is announced to accessibility services.
            IconKt.Icon(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close debug panel", null, 0L, composer, 48, 12);
            return Unit.INSTANCE;
        }
    });

    /**
     * Private, so INSTANCE is the only instance.
     */
    private DebugPanelDialogSingletons() {
    }

    public final Function2 getTitleContent() {
        return titleContent;
    }

    public final Function2 getCloseIconContent() {
        return closeIconContent;
    }
}
