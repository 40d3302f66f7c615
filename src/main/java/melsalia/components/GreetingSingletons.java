/*
 * Provides two composable lambdas, each built once in a static field by ComposableLambdaKt.b under
 * a fixed key. One builds a single box node, padded with Dp.m(20), that holds
 * GreetingForMainMelsaLiaDevice with a null first argument and two do-nothing callbacks. The
 * other, run with a RowScope receiver, shows text read from the ssh_id_setup_button_title string
 * resource. Only the button-content lambda is exposed, through getAccentButtonLambda. Both bodies
 * first test changed and call composer.K() instead of their content when the test fails.
 */
package melsalia.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class GreetingSingletons {
    public static final GreetingSingletons INSTANCE = new GreetingSingletons();
    /**
     * Uses a three-argument lambda because the content runs with a RowScope receiver;
     * setupButtonContent only null-checks that receiver and never lays anything out against it.
     */
    private static Function3 accentButtonContentLambda = ComposableLambdaKt.b(-1108368839, false,
            (Function3) (rowScope, composer, changed) -> setupButtonContent((RowScope) rowScope, (Composer) composer,
            (Integer) changed));
    private static Function2 greetingLambda = ComposableLambdaKt.b(447640999, false,
            (Function2) (composer, changed) -> greetingContent((Composer) composer, (Integer) changed));

    private static final Unit greetingContent(Composer composer, int changed) {
        // Same test as the other singletons: changed = 2 gives a false first argument and skips to
        // composer.K(), while 0, 1 or 3 run the box and greeting.
        if (composer.p((changed & 3) != 2, 1 & changed)) {
            if (ComposerKt.k()) {
                ComposerKt.p(447640999, changed, -1,
                        "com.server.auditor.ssh.client.ui.melsalia.components.ComposableSingletons$GreetingForMainMelsaLiaDeviceKt.lambda$447640999.<anonymous> (GreetingForMainMelsaLiaDevice.kt:195)");
            }
            // The padding goes onto the empty Modifier.Companion, so the box carries no modifier
            // other than this padding.
            Modifier paddedModifier = PaddingKt.n(Modifier.Companion, Dp.m(20));
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            // The hash, the composition local map and the materialized modifier are gathered
            // before H() and are written into the box node by the Updater calls further down.
            int hash$iv$iv = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap currentCompositionLocalMap$iv$iv = composer.r();
            Modifier materializedModifier$iv$iv = ComposedModifierKt.e(composer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory$iv$iv = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            // When composer.e() is true the node factory from ComposeUiNode.Companion.b() is
            // passed to X; otherwise s() is called. The same five Updater writes follow in both
            // cases.
            if (composer.e()) {
                composer.X(factory$iv$iv);
            } else {
                composer.s();
            }
            Composer boxUpdater = Updater.c(composer);
            Updater.i(boxUpdater, measurePolicy, nodeCompanion.d());
            Updater.i(boxUpdater, currentCompositionLocalMap$iv$iv, nodeCompanion.f());
            Updater.i(boxUpdater, hash$iv$iv, nodeCompanion.c());
            Updater.g(boxUpdater, nodeCompanion.a());
            Updater.i(boxUpdater, materializedModifier$iv$iv, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Each callback comes from its own C() read, compared with Composer.Companion.a(); on
            // a match a new no-op lambda is built and handed to t. The two reads run in a fixed
            // order, with no condition around either one.
            Object firstValue = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (firstValue == composerCompanion.a()) {
                firstValue = (Function0) () -> emptyFirstCallback();
                composer.t(firstValue);
            }
            Function0 firstCallback = (Function0) firstValue;
            Object secondValue = composer.C();
            if (secondValue == composerCompanion.a()) {
                secondValue = (Function0) () -> emptySecondCallback();
                composer.t(secondValue);
            }
            // The null first argument comes with defaults = 1, the same bit that
            // PasskeysSectionHeader and SetupFlowHeader test with defaults & 1 to swap in
            // Modifier.Companion for a defaulted modifier.
            GreetingForMainMelsaLiaDeviceKt.GreetingForMainMelsaLiaDevice(null, firstCallback, (Function0) secondValue, composer,
                    432, 1);
            // The greeting is the only call between the H() above and this v(), so the box holds
            // just that one child.
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit emptyFirstCallback() {
        return Unit.INSTANCE;
    }

    private static final Unit emptySecondCallback() {
        return Unit.INSTANCE;
    }

    /**
     * The receiver is null-checked under its parameter name before anything else runs, so a null
     * RowScope fails here even when the rest of the body would be skipped.
     */
    private static final Unit setupButtonContent(RowScope $this$AccentTermiusButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        // This test masks with 0x11 (17) instead of 3. For example, changed = 16 gives 16 and
        // skips to composer.K(), while changed = 0 or 17 runs the text.
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1108368839, changed, -1,
                        "com.server.auditor.ssh.client.ui.melsalia.components.ComposableSingletons$GreetingForMainMelsaLiaDeviceKt.lambda$-1108368839.<anonymous> (GreetingForMainMelsaLiaDevice.kt:174)");
            }
            // Only the resource string and the composer get real values; every other argument is
            // null, 0, 0L or false, and the last three ints are passed through as given.
            TextKt.j(StringResources_androidKt.b(R.string.ssh_id_setup_button_title, composer, 6), null, 0L, null, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getAccentButtonLambda() {
        return accentButtonContentLambda;
    }
}
