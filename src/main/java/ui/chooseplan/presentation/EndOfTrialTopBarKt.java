/*
 * Lays out the end-of-trial top bar as a padded box. The box optionally shows an icon button wired
 * to onBackClick and then always invokes a content lambda. EndOfTrialTopBar builds a dirty bitmask
 * from the changed and defaults flags and skips all layout when the mask test fails. It fills
 * defaulted arguments from EndOfTrialTopBarComposables. At the end it hands a lambda calling
 * topBarRecompose with the original arguments to the scope returned by restartComposer.k(), when
 * that scope is non-null.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.chooseplan.util.EndOfTrialFlowHelper;

public abstract class EndOfTrialTopBarKt {
    /**
     * Defaults bit 1 marks showBackButton as defaulted, which becomes true, and bit 4 marks
     * content as defaulted, which becomes the empty top-bar lambda. onBackClick has no default and
     * must not be null.
     */
    public static final void EndOfTrialTopBar(boolean showBackButton, Function0 onBackClick, Function2 content, Composer composer, int changed, int defaults) {
        boolean showBack;
        Function2 barContent;
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Composer restartComposer = composer.g(552158072);
        // Each argument owns two bits of dirty: 2 and 4 for showBackButton, 16 and 32 for
        // onBackClick, 128 and 256 for content. A defaulted argument gets both bits (6 or 384). An
        // argument whose bits in changed are zero gets the higher bit when restartComposer.a or E
        // returns true, and the lower bit otherwise.
        if ((defaults & 1) != 0) {
            dirty |= 6;
            showBack = showBackButton;
        } else if ((changed & 6) == 0) {
            showBack = showBackButton;
            dirty |= restartComposer.a(showBack) ? 4 : 2;
        } else {
            showBack = showBackButton;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onBackClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            barContent = content;
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            barContent = content;
            dirty |= restartComposer.E(barContent) ? 256 : 128;
        } else {
            barContent = content;
        }
        // 147 keeps bit 1 and the lower bit of each pair (2, 16, 128). Layout is skipped to
        // restartComposer.K() only when dirty & 147 equals 146, for example dirty 2|16|128.
        // Setting bit 1, or giving any argument only its higher bit (4 instead of 2), makes it
        // render.
        if (restartComposer.p((dirty & 147) != 146, dirty & 1)) {
            // Defaults are filled only on the rendering path, after the skip test, so the
            // replacement values exist only when they are about to be used.
            if ((defaults & 1) != 0) {
                showBack = true;
            }
            if ((defaults & 4) != 0) {
                barContent = EndOfTrialTopBarComposables.INSTANCE.getTopBarEmptyLambda();
            }
            if (ComposerKt.k()) {
                ComposerKt.p(552158072, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTopBar (EndOfTrialTopBar.kt:29)");
            }
            Alignment alignment = Alignment.Companion.o();
            Modifier fillWidth = SizeKt.h(Modifier.Companion, 0.0f, 1, (Object) null);
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            // The modifier starts from SizeKt.h on Modifier.Companion. Two padding calls then add
            // EndOfTrialFlowHelper's inner spacing and its small spacing, and the result is the
            // box's modifier.
            Modifier paddedModifier = PaddingKt.r(PaddingKt.p(fillWidth, endOfTrialFlowHelper.getInnerSpacing(), 0.0f, 2, (Object) null), 0.0f, endOfTrialFlowHelper.getSmallSpacing(), 0.0f, 0.0f, 13, (Object) null);
            MeasurePolicy measurePolicy = BoxKt.i(alignment, false);
            int hashCode = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materialized = ComposedModifierKt.e(restartComposer, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.b();
            // Node emission runs H(), then X(constructor) when e() is true or s() otherwise, then
            // the Updater calls. It is ended by v() after the content lambda, so anything meant
            // for the box must be emitted between these calls.
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(constructor);
            } else {
                restartComposer.s();
            }
            // The Updater steps attach, in this order, the measure policy, the composition local
            // map, the hash from ComposablesKt.b, the Updater.g step, and the materialized
            // modifier. Each step is keyed by a different ComposeUiNode.Companion member.
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, companion.d());
            Updater.i(updater, localMap, companion.f());
            Updater.i(updater, Integer.valueOf(hashCode), companion.c());
            Updater.g(updater, companion.a());
            Updater.i(updater, materialized, companion.e());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // The two branches open groups with different keys through restartComposer.W, and both
            // are followed by the shared restartComposer.Q() call.
            if (showBack) {
                restartComposer.W(-1741751022);
                // Shifting dirty right by 3 moves the onBackClick pair (16, 32) down to (2, 4),
                // and & 14 keeps only those bits. For example, dirty 32 gives 4, which is then
                // combined with the constant 0x180000.
                int shifted = dirty >> 3;
                IconButtonKt.c(onBackClick, null, false, null, null, null, EndOfTrialTopBarComposables.INSTANCE.getBackButtonLambda(), restartComposer, (shifted & 14) | 0x180000, 62);
            } else {
                restartComposer.W(-1743251484);
            }
            restartComposer.Q();
            // (dirty >> 6) & 14 moves the content pair (128, 256) down to (2, 4); for example,
            // dirty 384 from defaulted content gives 6. The content runs after the optional button
            // whatever showBack is.
            barContent.invoke(restartComposer, Integer.valueOf((dirty >> 6) & 14));
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The lambda captures showBack and barContent as they stand here, together with the
        // original changed and defaults rather than dirty.
        ScopeUpdateScope scopeUpdate = restartComposer.k();
        if (scopeUpdate != null) {
            boolean finalShowBack = showBack;
            Function2 finalContent = barContent;
            scopeUpdate.a((composer2, num) -> {
                return topBarRecompose(finalShowBack, onBackClick, finalContent, changed, defaults, (Composer) composer2, ((Number) num).intValue());
            });
        }
    }

    private static final Unit topBarRecompose(boolean showBackButton, Function0 onBackClick, Function2 content, int changed, int defaults, Composer composer, int recomposeChanged) {
        // Bit 1 is set on changed before it goes through RecomposeScopeImplKt.a. Defaults passes
        // through unchanged, so defaulted arguments are refilled on every re-run.
        EndOfTrialTopBar(showBackButton, onBackClick, content, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
