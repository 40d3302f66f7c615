/*
 * Holds two composable lambdas for a keychain import progress dialog, each built once into a
 * static field by ComposableLambdaKt.b. The first, dialogBodyLambda, emits a full-size box layout
 * node directly through the composer and places a circular progress indicator inside it. It is the
 * only one exposed through a getter. The second, dialogProgressLambda, renders
 * KeychainImportProgressDialogKt.KeychainImportProgressDialog with its first argument set to true.
 */
package keychain2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material3.ProgressIndicatorKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KeychainImportProgressComposables {
    public static final KeychainImportProgressComposables instance = new KeychainImportProgressComposables();

    /**
     * Body lambda; its key 67057942 is the same number progressDialogBody passes to ComposerKt.p.
     */
    private static Function2 dialogBodyLambda = ComposableLambdaKt.b(67057942, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit progressDialogBody;
            progressDialogBody = KeychainImportProgressComposables.progressDialogBody((Composer) obj, ((Integer) obj2).intValue());
            return progressDialogBody;
        }
    });

    /**
     * Progress lambda keyed -740282249, matching the key in progressIndicatorContent.
     */
    private static Function2 dialogProgressLambda = ComposableLambdaKt.b(-740282249, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit progressIndicatorContent;
            progressIndicatorContent = KeychainImportProgressComposables.progressIndicatorContent((Composer) obj, ((Integer) obj2).intValue());
            return progressIndicatorContent;
        }
    });

    /**
     * Builds a box by hand: it prepares the alignment, modifier, measure policy and key, opens a
     * node, sets its properties, emits the indicator, and closes the node.
     */
    private static final Unit progressDialogBody(Composer composer, int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(67057942, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$KeychainImportProgressDialogKt.lambda$67057942.<anonymous> (KeychainImportProgressDialog.kt:30)");
            }
            // Full-size box node holding a circular progress indicator
            Alignment center = Alignment.Companion.e();
            // The modifier is later passed through ComposedModifierKt.e with the composer before
            // it is stored on the node.
            Modifier fillModifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
            // The measure policy comes from the centered alignment, so the box's content is placed
            // at its center.
            MeasurePolicy measurePolicy = BoxKt.i(center, false);
            // The long value from ComposablesKt.b is folded to an int with Long.hashCode, because
            // the node stores the key as an int.
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, fillModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            // ComposablesKt.d() runs only when composer.j() returns null, before any node work
            // begins.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            // composer.H() opens the sequence that composer.v() closes after the indicator. The
            // node's properties and its content are emitted between these two calls.
            composer.H();
            // When composer.e() is true, the node factory from the companion is handed to
            // composer.X; otherwise composer.s() is called and no factory is passed.
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            // The five Updater calls write, in this order, the measure policy, the local map, the
            // key hash, a step with nodeCompanion.a(), and finally the modifier.
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The circular indicator is called with every parameter null or zero and a trailing
            // mask, so it appears inside the box opened above.
            ProgressIndicatorKt.p(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the import progress dialog with true as its first argument.
     */
    private static final Unit progressIndicatorContent(Composer composer, int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-740282249, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$KeychainImportProgressDialogKt.lambda$-740282249.<anonymous> (KeychainImportProgressDialog.kt:44)");
            }
            KeychainImportProgressDialogKt.KeychainImportProgressDialog(true, composer, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared body lambda; the same static object is returned on every call.
     */
    public final Function2 getDialogBodyLambda() {
        return dialogBodyLambda;
    }
}
