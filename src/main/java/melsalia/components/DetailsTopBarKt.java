/*
 * Draws a header row holding an icon button and a title. The button gets onBackAction and content
 * from DetailsTopBarSingletons. The title is loaded from a string resource and styled with the
 * theme's header3 typography and textPrimary color. DetailsTopBar creates one layout node for the
 * row, writes its measure policy, composition locals, key hash and modifier into it, and then
 * emits both children inside that node. It then registers a restart lambda that runs the same
 * composable again with the same onBackAction.
 */
package melsalia.components;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class DetailsTopBarKt {

    public static final void DetailsTopBar(
            final Function0 onBackAction,
            Composer composer,
            final int changed
    ) {
        // dirty starts as the caller's changed and gains the bits for onBackAction: 4 when
        // restarted.E returns true for it, 2 otherwise. If changed & 6 is already nonzero, the
        // caller's bits are kept unchanged.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onBackAction, "onBackAction");
        Composer restarted = composer.g(-835080736);
        if ((changed & 6) == 0) {
            dirty = (restarted.E(onBackAction) ? 4 : 2) | changed;
        }
        // Worked case: with changed 0 and E false, dirty is 2, so dirty & 3 equals 2 and only
        // restarted.K() runs. With E true, dirty is 4, dirty & 3 is 0, and the row is built.
        if (restarted.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-835080736, dirty, -1, "com.server.auditor.ssh.client.ui.sshid.components.DetailsTopBar (DetailsTopBar.kt:28)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.i();
            // The row modifier starts from Modifier.Companion, not from a caller value, so the
            // caller cannot alter it; the 10 dp value is fixed here.
            Modifier rowModifier = PaddingKt.p(androidx.compose.foundation.layout.SizeKt.h(Modifier.Companion, 0.0f, 1, null), 0.0f, Dp.m(10), 1, null);
            // The measure policy, key hash, locals map and materialized modifier are all computed
            // before the node is started, because each is written into it through Updater right
            // after.
            MeasurePolicy measurePolicy = RowKt.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.h(), centerVertically, restarted, 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(restarted, 0));
            CompositionLocalMap localMap = restarted.r();
            Modifier materialized = ComposedModifierKt.e(restarted, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 nodeConstructor = uiNode.b();
            if (restarted.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            restarted.H();
            if (restarted.e()) {
                restarted.X(nodeConstructor);
            } else {
                restarted.s();
            }
            Composer updater = Updater.c(restarted);
            Updater.i(updater, measurePolicy, uiNode.d());
            Updater.i(updater, localMap, uiNode.f());
            Updater.i(updater, compositeKeyHash, uiNode.c());
            Updater.g(updater, uiNode.a());
            Updater.i(updater, materialized, uiNode.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // onBackAction is passed straight through with its own change bits (dirty & 14), so
            // the button receives the change information recorded above.
            IconButtonKt.c(onBackAction, null, false, null, null, null, DetailsTopBarSingletons.INSTANCE.getTopBarLambda(), restarted, (dirty & 14) | 1572864, 62);
            String title = androidx.compose.ui.res.StringResources_androidKt.b(R.string.ssh_id_details_screen_title, restarted, 6);
            ExtendedMaterialTheme materialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle textStyle = materialTheme.getTypography(restarted, 6).getHeader3();
            // The text gets only the title, the textPrimary color and the header3 style; every
            // other argument is left at zero or null.
            TextKt.j(title, null, materialTheme.getColors(restarted, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restarted, 0, 0, 131066);
            restarted.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // Taken when the test above fails; none of the row code runs in this pass.
            restarted.K();
        }
        ScopeUpdateScope scope = restarted.k();
        if (scope != null) {
            // The restart lambda ignores the integer it receives and rebuilds the flags from the
            // original changed, so each rerun starts from the caller's bits rather than from
            // dirty.
            scope.a((nextComposer, ignoredChanged) -> DetailsTopBar$lambda$1(onBackAction, changed, (Composer) nextComposer, (Integer) ignoredChanged));
        }
    }

    /**
     * Sets bit 0 of changed before passing it through RecomposeScopeImplKt.a; for example, changed
     * 4 becomes 5.
     */
    private static final Unit DetailsTopBar$lambda$1(Function0 onBackAction, int changed, Composer composer, int ignoredChanged) {
        DetailsTopBar(onBackAction, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}
