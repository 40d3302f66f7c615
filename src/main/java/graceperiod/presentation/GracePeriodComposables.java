/*
 * Holds the fixed composable pieces of the grace period screen: content for an accent button and
 * for a transparent button, and a footer that calls GracePeriodScreenKt.ShowGracePeriodContent
 * with three remembered click callbacks. Each piece is created once, in a static field, as a
 * composableLambdaInstance wrapping a static method, and the two button lambdas are handed out by
 * getters. Every body follows one pattern: ask the Composer whether to run, skip the group when
 * not, and otherwise emit content between optional trace calls that use the same key as the lambda
 * instance.
 */
package graceperiod.presentation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import app.icons.ExternalLinkKt;
import app.icons.IconPack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.unit.Dp;

public final class GracePeriodComposables {
    /**
     * The single instance through which the getters are reached.
     */
    public static final GracePeriodComposables INSTANCE = new GracePeriodComposables();

    /**
     * The integer key passed here is the same one passed to traceEventStart in
     * accentButtonContent, and each of the three lambdas pairs its key the same way.
     */
    private static Function3 accentButtonLambda = ComposableLambdaKt.composableLambdaInstance(-10744798, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object given0, Object given1, Object given2) { return GracePeriodComposables.accentButtonContent((RowScope) given0, (Composer) given1, ((Integer) given2).intValue()); }
    });
    private static Function3 transparentButtonLambda = ComposableLambdaKt.composableLambdaInstance(-369579989, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object given0, Object given1, Object given2) { return GracePeriodComposables.transparentButtonContent((RowScope) given0, (Composer) given1, ((Integer) given2).intValue()); }
    });
    /**
     * The footer takes no RowScope, so its lambda is a Function2 of the Composer and its change
     * flags.
     */
    private static Function2 footerLambda = ComposableLambdaKt.composableLambdaInstance(-1723277095, false, (Function2) new Function2() {
        @Override
        public final Object invoke(Object given0, Object given1) { return GracePeriodComposables.footerContent((Composer) given0, ((Integer) given1).intValue()); }
    });

    /**
     * Runs inside a button row, and buttonScope must be non-null or the Kotlin null check throws.
     */
    private static final Unit accentButtonContent(RowScope buttonScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentTermiusButton");
        // With $changed of 16, 16 & 17 gives 16, so the first argument is false, while with 0 it
        // is true. When shouldExecute returns false, skipToGroupEnd keeps what was composed
        // before.
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is in progress, and traceEventEnd is guarded by the
            // same check, so start and end calls pair up.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-10744798, $changed, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.ComposableSingletons$GracePeriodScreenKt.lambda$-10744798.<anonymous> (GracePeriodScreen.kt:192)");
            }
            // The order of the three emitting calls sets their order in the row: the
            // update_details text first, then the element sized with 10 dp, then the external link
            // icon sized with 14 dp.
            TextKt.j(StringResources_androidKt.stringResource(R.string.update_details, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            Modifier.Companion companion = Modifier.Companion;
            SpacerKt.a(SizeKt.u(companion, Dp.m(10)), $composer, 6);
            IconKt.e(ExternalLinkKt.getExternalLink(IconPack.instance), null, SizeKt.p(companion, Dp.m(14)), 0L, $composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit footerContent(Composer $composer, int $changed) {
        // With $changed of 2, 2 & 3 gives 2 and the first argument to shouldExecute is false; with
        // 0 it is true.
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1723277095, $changed, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.ComposableSingletons$GracePeriodScreenKt.lambda$-1723277095.<anonymous> (GracePeriodScreen.kt:248)");
            }
            // Each rememberedValue call reads the next remembered slot, and
            // Composer.Companion.getEmpty() marks the first composition, when the callback is
            // created and stored. Later compositions get the stored instance back, so
            // ShowGracePeriodContent receives the same objects each time. The three reads must
            // stay in this order, because slots are matched by position.
            Object it = $composer.rememberedValue();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function0) new Function0() {
                    @Override
                    public final Object invoke() {
                        return GracePeriodComposables.onPrimaryClick();
                    }
                };
                $composer.updateRememberedValue(it);
            }
            Function0 function0 = (Function0) it;
            Object it2 = $composer.rememberedValue();
            if (it2 == Composer.Companion.getEmpty()) {
                it2 = (Function0) new Function0() {
                    @Override
                    public final Object invoke() {
                        return GracePeriodComposables.onSecondaryClick();
                    }
                };
                $composer.updateRememberedValue(it2);
            }
            Function0 function02 = (Function0) it2;
            Object it3 = $composer.rememberedValue();
            if (it3 == Composer.Companion.getEmpty()) {
                it3 = (Function0) new Function0() {
                    @Override
                    public final Object invoke() {
                        return GracePeriodComposables.onTertiaryClick();
                    }
                };
                $composer.updateRememberedValue(it3);
            }
            // The callbacks go in primary, secondary, tertiary order, with the constant 438 passed
            // as the change flags.
            GracePeriodScreenKt.ShowGracePeriodContent(function0, function02, (Function0) it3, $composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Each of the three click handlers returns Unit and does nothing else.
     */
    private static final Unit onPrimaryClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onSecondaryClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onTertiaryClick() {
        return Unit.INSTANCE;
    }

    /**
     * Follows the same skip and trace pattern as accentButtonContent under its own key, but the
     * row holds only the do_it_later_btn_title text.
     */
    private static final Unit transparentButtonContent(RowScope buttonScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TransparentTermiusButton");
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-369579989, $changed, -1, "com.server.auditor.ssh.client.ui.graceperiod.presentation.ComposableSingletons$GracePeriodScreenKt.lambda$-369579989.<anonymous> (GracePeriodScreen.kt:214)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.do_it_later_btn_title, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the static accent button lambda, the same instance on every call.
     */
    public final Function3 getAccentButtonLambda() {
        return accentButtonLambda;
    }

    /**
     * Returns the static transparent button lambda, the same instance on every call.
     */
    public final Function3 getTransparentButtonLambda() {
        return transparentButtonLambda;
    }
}
