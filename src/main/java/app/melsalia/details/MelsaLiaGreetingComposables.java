/*
 * Holds four composable lambdas, each built once in the static initializer around a private render
 * method. The four render: a back-arrow icon in the theme accent colour, the greeting screen
 * content in the Primary state, the same content in the Secondary state, and a padded column
 * holding one skeleton item. Each render method takes the same path: a branch on $composer.p
 * decides between emitting and the else call to $composer.K(). Trace calls are made only when
 * ComposerKt.k() is true. Every method returns Unit.INSTANCE so it fits Function2.
 */
package app.melsalia.details;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.ui.melsalia.presentation.viewmodels.MelsaLiaGreetingViewModel;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;

public final class MelsaLiaGreetingComposables {
    /**
     * Created eagerly at class load, but the lambdas are static, so none of them depends on this
     * instance.
     */
    public static final MelsaLiaGreetingComposables instance = new MelsaLiaGreetingComposables();
    /**
     * Only iconLambda has a getter here; the other three fields are assigned in the static block
     * and not read anywhere in this class.
     */
    private static Function2 iconLambda;
    private static Function2 greetingScreenLambda;
    private static Function2 secondaryScreenLambda;
    private static Function2 columnLambda;

    public final Function2 getIconComposable() {
        return iconLambda;
    }

    private static final Unit icon(Composer $composer, int $changed) {
        // The first argument is false only when the low two bits of $changed equal 2; for example
        // $changed = 6 (binary 110) gives 6 & 3 = 2 and so false, while $changed = 0 gives true.
        // Bit 0 goes in as the second argument.
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                // The key 3588663 matches the key given to ComposableLambdaKt.b in the static
                // block, and the closing ComposerKt.o() below sits behind the same ComposerKt.k()
                // check, so the two calls stay paired.
                ComposerKt.p(3588663, $changed, -1, "com.server.auditor.ssh.client.ui.melsalia.presentation.screens.ComposableSingletons$MelsaLiaGreetingScreenKt.lambda$3588663.<anonymous> (MelsaLiaGreetingScreen.kt:131)");
            }

            // Passes the auto-mirrored filled ArrowBack vector and the accent colour from
            // ExtendedMaterialTheme to IconKt.e, with null for the text and modifier arguments.
            IconKt.e(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), (String) null, (Modifier) null, ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getAccent(), $composer, 48, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }

        return Unit.INSTANCE;
    }

    private static final Unit greetingScreen(Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1567313458, $changed, -1, "com.server.auditor.ssh.client.ui.melsalia.presentation.screens.ComposableSingletons$MelsaLiaGreetingScreenKt.lambda$1567313458.<anonymous> (MelsaLiaGreetingScreen.kt:239)");
            }

            MelsaLiaGreetingViewModel.GreetingScreenState.Primary state = MelsaLiaGreetingViewModel.GreetingScreenState.Primary.INSTANCE;
            Object remembered = $composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            // A new no-op lambda is built only when the value read back equals
            // Composer.Companion.a(); otherwise the earlier object is reused. Either way, all
            // three callbacks do nothing when invoked.
            if (remembered == composerCompanion.a()) {
                remembered = (Function0) () -> Unit.INSTANCE;
                $composer.t(remembered);
            }

            Function0 leadingCallback = (Function0) remembered;
            remembered = $composer.C();
            if (remembered == composerCompanion.a()) {
                remembered = (Function0) () -> Unit.INSTANCE;
                $composer.t(remembered);
            }

            Function0 middleCallback = (Function0) remembered;
            remembered = $composer.C();
            if (remembered == composerCompanion.a()) {
                remembered = (Function0) () -> Unit.INSTANCE;
                $composer.t(remembered);
            }

            // Renders screenContent in the Primary state with a null modifier and the three
            // callbacks in leading, middle, last order.
            MelsaLiaGreetingScreenKt.screenContent(state, (Modifier) null, leadingCallback, middleCallback, (Function0) remembered, $composer, 28038, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }

        return Unit.INSTANCE;
    }

    private static final Unit secondaryScreen(Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1000054557, $changed, -1, "com.server.auditor.ssh.client.ui.melsalia.presentation.screens.ComposableSingletons$MelsaLiaGreetingScreenKt.lambda$-1000054557.<anonymous> (MelsaLiaGreetingScreen.kt:260)");
            }

            // Same steps as greetingScreen; only the Secondary state and the trace key differ.
            MelsaLiaGreetingViewModel.GreetingScreenState.Secondary state = MelsaLiaGreetingViewModel.GreetingScreenState.Secondary.INSTANCE;
            Object remembered = $composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.a()) {
                remembered = (Function0) () -> Unit.INSTANCE;
                $composer.t(remembered);
            }

            Function0 leadingCallback = (Function0) remembered;
            remembered = $composer.C();
            if (remembered == composerCompanion.a()) {
                remembered = (Function0) () -> Unit.INSTANCE;
                $composer.t(remembered);
            }

            Function0 middleCallback = (Function0) remembered;
            remembered = $composer.C();
            if (remembered == composerCompanion.a()) {
                remembered = (Function0) () -> Unit.INSTANCE;
                $composer.t(remembered);
            }

            MelsaLiaGreetingScreenKt.screenContent(state, (Modifier) null, leadingCallback, middleCallback, (Function0) remembered, $composer, 28038, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }

        return Unit.INSTANCE;
    }

    // Inlined Column layout holding a single skeleton item.
    private static final Unit column(Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, 1 & $changed)) {
            if (ComposerKt.k()) {
                ComposerKt.p(806964508, $changed, -1, "com.server.auditor.ssh.client.ui.melsalia.presentation.screens.ComposableSingletons$MelsaLiaGreetingScreenKt.lambda$806964508.<anonymous> (MelsaLiaGreetingScreen.kt:275)");
            }

            Modifier padding = PaddingKt.n(Modifier.Companion, Dp.m(10));
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), $composer, 0);
            // Long.hashCode folds the 64-bit value into an int as (int)(x ^ (x >>> 32)); for
            // example 0x1_00000002 becomes 1 ^ 2 = 3.
            int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap currentCompositionLocalMap = $composer.r();
            Modifier materializedModifier = ComposedModifierKt.e($composer, padding);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if ($composer.j() == null) {
                ComposablesKt.d();
            }

            // The node steps run in a fixed order: H(), then X(nodeFactory) when e() is true or
            // s() otherwise, then the Updater writes, the child, and finally v().
            $composer.H();
            if ($composer.e()) {
                $composer.X(nodeFactory);
            } else {
                $composer.s();
            }

            Composer nodeUpdater = Updater.c($composer);
            // The Updater writes set the measure policy, the composition locals, the key hash and
            // the materialized modifier, each paired with its own ComposeUiNode.Companion setter.
            Updater.i(nodeUpdater, columnMeasurePolicy, nodeCompanion.d());
            Updater.i(nodeUpdater, currentCompositionLocalMap, nodeCompanion.f());
            Updater.i(nodeUpdater, compositeKeyHash, nodeCompanion.c());
            Updater.g(nodeUpdater, nodeCompanion.a());
            Updater.i(nodeUpdater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The skeleton item is emitted after the node's Updater writes and before the closing
            // $composer.v().
            MelsaLiaGreetingScreenKt.skeletonItem($composer, 0);
            $composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }

        return Unit.INSTANCE;
    }

    static {
        // Each lambda is built once with the same numeric key that its render method passes to its
        // trace call, so changing a key in one place means changing it in the other.
        iconLambda = ComposableLambdaKt.b(3588663, false, (Function2<Composer, Integer, Unit>) MelsaLiaGreetingComposables::icon);
        greetingScreenLambda = ComposableLambdaKt.b(1567313458, false, (Function2<Composer, Integer, Unit>) MelsaLiaGreetingComposables::greetingScreen);
        secondaryScreenLambda = ComposableLambdaKt.b(-1000054557, false, (Function2<Composer, Integer, Unit>) MelsaLiaGreetingComposables::secondaryScreen);
        columnLambda = ComposableLambdaKt.b(806964508, false, (Function2<Composer, Integer, Unit>) MelsaLiaGreetingComposables::column);
    }
}
