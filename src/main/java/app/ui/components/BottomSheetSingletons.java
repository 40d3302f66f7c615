/*
 * Holds three Compose lambdas, each created once when the class loads and reused. The lambda
 * exposed by both getters draws the bottom sheet's drag handle. Another lambda shows a sample
 * bottom sheet. It calls the bottom sheet composable with a remembered no-op dismiss callback, a
 * freshly remembered sheet state and the content lambda. That content lambda draws the text
 * "Sample Bottom Sheet" with 16 dp padding in the theme's primary text color. Each lambda either
 * skips its group when its flags report no change, or draws between optional trace events keyed by
 * the same number as the lambda.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.ModalBottomSheetKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

public final class BottomSheetSingletons {
    /**
     * Shared singleton through which callers reach the cached lambdas via the getters.
     */
    public static final BottomSheetSingletons INSTANCE = new BottomSheetSingletons();
    /**
     * Drag-handle lambda, built once at class load with tracking turned off (second argument
     * false), so every caller gets the same instance.
     */
    private static Function2 lambda1700613322 = ComposableLambdaKt.composableLambdaInstance(1700613322, false,
            (Function2) (composer, changed) -> lambda$1700613322$lambda$0((Composer) composer, (Integer) changed));
    /**
     * Column-scoped content lambda. It is passed as the content argument of the sample sheet,
     * which runs it on every composition of that sheet.
     */
    private static Function3 lambda_1238304742 = ComposableLambdaKt.composableLambdaInstance(-1238304742, false,
            (Function3) (scope, composer, changed) -> lambda$_1238304742$lambda$1((ColumnScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Sample sheet lambda that wires the dismiss callback, sheet state and the content lambda
     * together.
     */
    private static Function2 lambda644888617 = ComposableLambdaKt.composableLambdaInstance(644888617, false,
            (Function2) (composer, changed) -> lambda$644888617$lambda$3((Composer) composer, (Integer) changed));

    public static final Unit lambda$1700613322$lambda$0(Composer composer, int changed) {
        // Bits 0 and 1 of the change flags decide whether to draw. The body is skipped only when
        // the low two bits equal 2 and the force bit is clear.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1700613322, changed, -1, "com.server.auditor.ssh.client.ui.components.ComposableSingletons$TermiusBottomSheetKt.lambda$1700613322.<anonymous> (TermiusBottomSheet.kt:44)");
            }
            // Draws the drag handle with BottomSheetDefaults as its receiver. The flag 6 marks
            // that receiver as unchanged, since it is a singleton.
            TermiusBottomSheetKt.TermiusDragHandle(BottomSheetDefaults.INSTANCE, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$644888617$lambda$3(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(644888617, changed, -1, "com.server.auditor.ssh.client.ui.components.ComposableSingletons$TermiusBottomSheetKt.lambda$644888617.<anonymous> (TermiusBottomSheet.kt:70)");
            }
            // The dismiss callback is cached in the composition slot and created only on the first
            // pass. Later recompositions then pass the same instance, so the sheet does not see a
            // new callback each time.
            Object onDismissRequest = composer.rememberedValue();
            if (onDismissRequest == Composer.Companion.getEmpty()) {
                onDismissRequest = (Function0) () -> lambda$644888617$lambda$3$lambda$2();
                composer.updateRememberedValue(onDismissRequest);
            }
            // Defaults mask 4090 has bits 1 and 3 to 11 set. Only the dismiss callback (0), the
            // sheet state (2) and the content lambda (12) are supplied, so every other zero or
            // null argument is replaced by its default. The state call's mask 3 likewise leaves
            // both of its leading arguments at their defaults.
            TermiusBottomSheetKt.TermiusBottomSheet((Function0) onDismissRequest, null, ModalBottomSheetKt.rememberModalBottomSheetState(false, null, composer, 0, 3), 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, lambda_1238304742, composer, 6, 384, 4090);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismiss callback that does nothing, so a dismiss request leaves the sample sheet as it is.
     */
    public static final Unit lambda$644888617$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    public static final Unit lambda$_1238304742$lambda$1(ColumnScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$TermiusBottomSheet");
        // This lambda has a scope receiver, so its flags are tested on bits 0 and 4. It skips only
        // when they read exactly 16.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1238304742, changed, -1, "com.server.auditor.ssh.client.ui.components.ComposableSingletons$TermiusBottomSheetKt.lambda$-1238304742.<anonymous> (TermiusBottomSheet.kt:74)");
            }
            // The color is read from the theme during composition, so a theme change recomposes
            // this text with the new primary color.
            long textColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextPrimary();
            TextKt.Text_Nvy7gAk("Sample Bottom Sheet", PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16)), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 262136);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the same drag-handle lambda as the getter below.
     */
    public final Function2 getLambda$1700613322$components_commonMain() {
        return lambda1700613322;
    }

    /** The default drag handle of TermiusBottomSheet. */
    public final Function2 getIconContent() {
        return lambda1700613322;
    }
}
