/*
 * Holds two composable lambdas that are created once and shared. One is the close button content:
 * a 24 dp Material close icon whose content description is the close string resource. The other is
 * a preview that calls TransparentSimpleCloseButton with a remembered no-op click. Each lambda is
 * wrapped by composableLambdaInstance under a fixed key, so the runtime can track it across
 * compositions.
 */
package app.ui.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.compose.material.icons.filled.CloseKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

public final class TransparentSimpleCloseButtonSingletons {
    public static final TransparentSimpleCloseButtonSingletons INSTANCE = new TransparentSimpleCloseButtonSingletons();

    /**
     * Being static, every close button receives this same lambda instance, so its identity never
     * changes between compositions.
     */
    private static Function3 closeButtonContent = ComposableLambdaKt.composableLambdaInstance(1680130792, false,
            (Function3) (obj, obj2, obj3) -> closeButtonIcon$lambda$0((RowScope) obj, (Composer) obj2, (Integer) obj3));

    private static Function2 closeButtonPreview = ComposableLambdaKt.composableLambdaInstance(-1103087223, false,
            (Function2) (obj, obj2) -> closeButtonPreview$lambda$3((Composer) obj, (Integer) obj2));

    public final Function3 getCloseButtonContent() {
        return closeButtonContent;
    }

    private static final Unit closeButtonIcon$lambda$0(RowScope buttonScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TransparentTermiusButton");
        // The icon is skipped only when the flags equal 16 and the force bit is clear.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1680130792, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposableSingletons$TransparentSimpleCloseButtonKt.lambda$1680130792.<anonymous> (TransparentSimpleCloseButton.kt:43)");
            }
            // Default mask 8 leaves the tint, passed as 0L, at the Icon default, so the icon takes
            // the ambient content colour set around it.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.close, $composer, 6), SizeKt.p(Modifier.Companion, Dp.constructor_impl(24)), 0L, $composer, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit closeButtonPreview$lambda$3(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1103087223, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposableSingletons$TransparentSimpleCloseButtonKt.lambda$-1103087223.<anonymous> (TransparentSimpleCloseButton.kt:56)");
            }
            // The no-op click handler is stored in the composer's remembered slot on first
            // composition. Later recompositions get the same instance, so the button's
            // changedInstance check sees no change.
            Object it$iv = $composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0) () -> closeButtonPreview$lambda$3$lambda$2();
                $composer.updateRememberedValue(it$iv);
            }
            // Flag 6 marks onClick as static. Default mask 30 sets bits 2, 4, 8 and 16, so
            // enabled, colors, interactionSource and modifier are resolved inside the button as
            // its defaults, and the values passed for them here are not used.
            TransparentSimpleCloseButtonKt.TransparentSimpleCloseButton((Function0) it$iv, false, null, null, null, $composer, 6, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit closeButtonPreview$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }
}
